/*
 * Stand-in for the loader of the Gravite backfill ad network plugin, which can't be had here. The plugin is never
 * started: there is no interstitial loader and nothing is forced, so every ad comes from Ad Manager.
 */
package com.valrevik.plugins.backfill.gravite;

import com.melsalix.adIntegration.AdFormats.AdSourceInfo;
import com.valrevik.plugins.backfill.IBackFillInterstitial;

public class GraviteLoader {
    private static final GraviteLoader INSTANCE = new GraviteLoader();
    private static final AdSourceInfo SOURCE = new AdSourceInfo("Gravite");

    public static GraviteLoader getInstance() {
        return INSTANCE;
    }

    public boolean isGraviteStarted() {
        return false;
    }

    public IBackFillInterstitial getInterstitialLoader() {
        return null;
    }

    public AdSourceInfo getAdSource() {
        return SOURCE;
    }

    public boolean isForceToExecute() {
        return false;
    }
}
