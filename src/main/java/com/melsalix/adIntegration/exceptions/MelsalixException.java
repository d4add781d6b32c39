package com.melsalix.adIntegration.exceptions;

/**
 * Base of the errors the ad library hands to its listeners.
 */
public class MelsalixException extends Exception {
    public MelsalixException(String message) {
        super(message);
    }

    public MelsalixException(String message, Throwable cause) {
        super(message, cause);
    }
}
