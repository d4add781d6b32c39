package com.melsalix.adIntegration.ReportingSession.Events;

/**
 * Something that happened while an ad loaded, with the time it was recorded.
 */
public abstract class SessionEvent {
    private final long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
