/*
 * A MelsalixException with a fixed message, taking no arguments or cause.
 */
package com.melsalix.adIntegration.exceptions;

public class PreviousAdLoadIsInProgressException extends MelsalixException {
    public PreviousAdLoadIsInProgressException() {
        super("A previous ad load is still in progress");
    }
}
