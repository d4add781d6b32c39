package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.exceptions.MelsalixException;

/**
 * The load result of a banner, then the events of its Ad Manager view.
 */
public interface MelsalixBannerAdListener {
    AdManagerAdRequest.Builder onAdRequestBuild();

    void onAdLoaded(MelsalixBannerAdView adView);

    void onAdFailedToLoad(MelsalixBannerAdView adView, MelsalixException exception);

    void onAdImpression(MelsalixBannerAdView adView);

    void onAdClicked(MelsalixBannerAdView adView);

    void onAdOpened(MelsalixBannerAdView adView);

    void onAdClosed(MelsalixBannerAdView adView);
}
