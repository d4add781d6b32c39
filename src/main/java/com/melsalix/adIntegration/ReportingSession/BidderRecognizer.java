package com.melsalix.adIntegration.ReportingSession;

import com.melsalix.adIntegration.SdkAdapters.SdkAdapter;
import com.melsalix.adIntegration.SdkAdapters.prebid.PrebidSdkAdapter;

public class BidderRecognizer {
    private static final String PREBID = "Prebid";
    private static final String UNKNOWN_BIDDER = "unknownBidder";

    /**
     * Null or any adapter other than PrebidSdkAdapter yields "unknownBidder", since instanceof is
     * false for null.
     */
    public static String getBidderName(SdkAdapter adapter) {
        if (adapter instanceof PrebidSdkAdapter) {
            return PREBID;
        } else {
            return UNKNOWN_BIDDER;
        }
    }
}
