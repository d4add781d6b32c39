/*
 * Stand-in for the Google Mobile Ads / Ad Manager SDK (play-services-ads; its public API is not
 * served here): only the members the app and its ad code call. No ad network is asked: every
 * request for a valid ad unit is served a plain placeholder ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
