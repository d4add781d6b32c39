/*
 * Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served here): only the members the
 * ad code calls. There is no Prebid Server here, so every demand request answers NO_BIDS.
 */
package org.prebid.mobile;

public class InterstitialAdUnit extends AdUnit {
    public InterstitialAdUnit(String configId) {
        super(configId);
    }
}
