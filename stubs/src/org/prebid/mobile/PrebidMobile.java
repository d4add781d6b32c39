/*
 * Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served here): only the members the
 * ad code calls. There is no Prebid Server here, so every demand request answers NO_BIDS.
 */
package org.prebid.mobile;

import android.content.Context;

public class PrebidMobile {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
