/*
 * Read-only view of a loaded interstitial handed to listeners, with show, state and source.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public interface MelsalixInterstitialAdView {

    void show();

    boolean isLoaded();

    String getAdUnitId();

    AdManagerInterstitialAd getAdView();

    AdSourceInfo getAdSource();

}
