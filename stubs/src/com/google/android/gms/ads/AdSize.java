/*
 * Stand-in for the Google Mobile Ads / Ad Manager SDK (play-services-ads; its public API is not
 * served here): only the members the app and its ad code call. No ad network is asked: every
 * request for a valid ad unit is served a plain placeholder ad.
 */
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    /**
     * In density-independent pixels.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
