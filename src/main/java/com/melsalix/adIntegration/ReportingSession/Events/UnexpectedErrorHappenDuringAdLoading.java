/*
 * A session event holding an exception; its text appends the exception's toString(), class and
 * message, after the class name.
 */
package com.melsalix.adIntegration.ReportingSession.Events;

public class UnexpectedErrorHappenDuringAdLoading extends SessionEvent {
    private final Exception exception;

    public UnexpectedErrorHappenDuringAdLoading(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return super.toString() + " " + exception;
    }
}
