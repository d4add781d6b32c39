package com.melsalix.adIntegration.exceptions;

/**
 * The context given to an ad cannot show it, e.g. it is not an Activity.
 */
public class ContextException extends MelsalixException {
    public ContextException(String message) {
        super(message);
    }
}
