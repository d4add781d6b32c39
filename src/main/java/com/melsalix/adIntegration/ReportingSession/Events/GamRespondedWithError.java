/*
 * A session event holding a LoadAdError; its text appends that error's toString() after the class
 * name.
 */
package com.melsalix.adIntegration.ReportingSession.Events;

import com.google.android.gms.ads.LoadAdError;

public class GamRespondedWithError extends SessionEvent {
    private final LoadAdError loadAdError;

    public GamRespondedWithError(LoadAdError loadAdError) {
        this.loadAdError = loadAdError;
    }

    @Override
    public String toString() {
        return super.toString() + " " + loadAdError;
    }
}
