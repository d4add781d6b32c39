package com.melsalix.adIntegration.exceptions;

/**
 * Wraps an error the ad library did not expect while loading an ad.
 */
public class UnexpectedRuntimeException extends MelsalixException {
    public UnexpectedRuntimeException(Exception cause) {
        super("Unexpected error while loading the ad: " + cause, cause);
    }
}
