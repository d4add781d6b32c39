/*
 * Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served here): only the members the
 * ad code calls. There is no Prebid Server here, so every demand request answers NO_BIDS.
 */
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

public abstract class AdUnit {
    private final String configId;

    AdUnit(String configId) {
        this.configId = configId;
    }

    /**
     * Answers on the main thread, as Prebid does.
     */
    public void fetchDemand(OnCompleteListener2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(ResultCode.NO_BIDS, null));
    }
}
