/*
 * Stand-in for a type of the Gravite backfill ad network plugin, which can't be had here: only what
 * the ad code uses.
 */
package com.valrevik.plugins.backfill;

import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdListener;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;

/**
 * The interstitial of a backfill network plugin.
 */
public interface IBackFillInterstitial {
    void loadInterstitial(MelsalixAdUnit adUnit, MelsalixInterstitialAdListener listener);

    boolean isInterstitialAvailable(MelsalixAdUnit adUnit);

    void showInterstitial(MelsalixAdUnit adUnit);
}
