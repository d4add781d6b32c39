/*
 * recordEvent appends timed events, and toString lists them under a header made of the ad type
 * and, once setAdUnit has run, the slot name and unit ID. Offsets are measured from the time
 * start() stored, so start() belongs before the first event.
 */
package com.melsalix.adIntegration.ReportingSession;

import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.ReportingSession.Events.SessionEvent;
import com.valrevik.ads.debugInfo.IDebugInfo;
import com.valrevik.utilities.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one ad load. It is logged once when stopped; events that come later are still
 * recorded. Its text is the ad's debug information in inspection mode.
 */
public class Session implements IDebugInfo {
    private final SessionAdType adType;
    private final List<SessionEvent> events = new ArrayList<>();
    private MelsalixAdUnit adUnit;
    /**
     * Stays 0 if start() never runs, and then each offset is the event's raw epoch time.
     */
    private long startTime;
    private boolean stopped = false;

    public Session(SessionAdType adType) {
        this.adType = adType;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void setAdUnit(MelsalixAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void recordEvent(SessionEvent event) {
        events.add(event);
    }

    public void stop() {
        // Only the first call logs; later calls do nothing.
        if (!stopped) {
            stopped = true;
            Logger.d("[Session] " + this);
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(adType.toString());
        if (adUnit != null) {
            text.append(' ').append(adUnit.getPublisherSlotName()).append(" (").append(adUnit.getDfpAdUnitId()).append(')');
        }
        for (SessionEvent event : events) {
            // E.g. a start at 1000 and an event at 1250 give the line "+250 ms GamRequested".
            text.append("\n+").append(event.getTime() - startTime).append(" ms ").append(event);
        }
        return text.toString();
    }
}
