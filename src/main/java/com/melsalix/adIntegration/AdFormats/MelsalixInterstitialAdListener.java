package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.exceptions.MelsalixException;

public interface MelsalixInterstitialAdListener {
    /**
     * The publisher's request, which the ad code adds its targeting to.
     */
    AdManagerAdRequest.Builder onAdRequestBuild();

    void onAdLoaded(MelsalixInterstitialAdView interstitialAdView);

    void onAdFailedToLoad(MelsalixInterstitialAdView interstitialAdView, MelsalixException exception);
}
