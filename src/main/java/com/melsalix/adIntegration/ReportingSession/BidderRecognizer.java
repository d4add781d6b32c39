/*
 * Maps an ad SDK adapter to a bidder label: Prebid adapters, including subclasses, give "Prebid",
 * and any other adapter or null gives "unknownBidder".
 */
package com.melsalix.adIntegration.ReportingSession;

import com.valrevik.ads.sdks.ISdkAdapter;
import com.valrevik.ads.sdks.prebid.PrebidSdkAdapter;

public class BidderRecognizer {
    private static final String PREBID = "Prebid";
    private static final String UNKNOWN_BIDDER = "unknownBidder";

    public static String getBidderName(ISdkAdapter adapter) {
        if (adapter instanceof PrebidSdkAdapter) {
            return PREBID;
        } else {
            return UNKNOWN_BIDDER;
        }
    }
}
