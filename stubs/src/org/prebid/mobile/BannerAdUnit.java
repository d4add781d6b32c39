/*
 * Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served here): only the members the
 * ad code calls. There is no Prebid Server here, so every demand request answers NO_BIDS.
 */
package org.prebid.mobile;

public class BannerAdUnit extends AdUnit {
    private final int width;
    private final int height;

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        this.width = width;
        this.height = height;
    }
}
