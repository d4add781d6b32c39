/*
 * Stand-in for the Google Mobile Ads / Ad Manager SDK (play-services-ads; its public API is not
 * served here): only the members the app and its ad code call. No ad network is asked: every
 * request for a valid ad unit is served a plain placeholder ad.
 */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.PlaceholderAds;

/**
 * A loaded interstitial; it can be shown once.
 */
public class AdManagerInterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean immersiveMode;
    private boolean shown;

    private AdManagerInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest adManagerAdRequest,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        LoadAdError error = PlaceholderAds.checkAdUnitId(adUnitId);
        PlaceholderAds.onMainThread(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void setImmersiveMode(boolean immersiveModeEnabled) {
        immersiveMode = immersiveModeEnabled;
    }

    /**
     * The callback is read when each event happens, so one set after show() still hears the
     * dismissal.
     */
    public void show(Activity activity) {
        if (shown) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                        new AdError(3, "The ad has already been shown.", PlaceholderAds.DOMAIN));
            }
            return;
        }
        shown = true;
        PlaceholderAds.showFullScreen(activity, adUnitId, () -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        }, () -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
