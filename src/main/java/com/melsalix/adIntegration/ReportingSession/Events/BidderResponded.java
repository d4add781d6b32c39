/*
 * Records one bidder's answer in a session; its text adds the bidder name and then either the
 * key-values or "failed".
 */
package com.melsalix.adIntegration.ReportingSession.Events;

import com.valrevik.ads.sdks.SdkResult;

/**
 * A bidder's answer; result is null when the bidder failed.
 */
public class BidderResponded extends SessionEvent {
    private final String bidderName;
    private final SdkResult result;

    public BidderResponded(String bidderName, SdkResult result) {
        this.bidderName = bidderName;
        this.result = result;
    }

    @Override
    public String toString() {
        // E.g. "BidderResponded Prebid failed" when result is null.
        return super.toString() + " " + bidderName + " " + (result == null ? "failed" : result.keyValues);
    }
}
