/*
 * Extends the interstitial listener with callbacks for clicks, impressions and full-screen show,
 * dismiss and show-failure events.
 */
package com.melsalix.adIntegration.AdFormats;

public interface MelsalixInterstitialAdFullListener extends MelsalixInterstitialAdListener{
    void onAdClicked(MelsalixInterstitialAdView ad);
    void onAdDismissedFullScreenContent(MelsalixInterstitialAdView ad);
    void onAdFailedToShowFullScreenContent(Exception adError);
    void onAdImpression(MelsalixInterstitialAdView ad);
    void onAdShowedFullScreenContent(MelsalixInterstitialAdView ad);
}
