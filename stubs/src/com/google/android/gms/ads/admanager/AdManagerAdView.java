/*
 * Stand-in for the Google Mobile Ads / Ad Manager SDK (play-services-ads; its public API is not
 * served here): only the members the app and its ad code call. No ad network is asked: every
 * request for a valid ad unit is served a plain placeholder ad.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.PlaceholderAds;

/**
 * A banner: loadAd shows the placeholder in the first of its sizes.
 */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        LoadAdError error = PlaceholderAds.checkAdUnitId(adUnitId);
        if (error == null && (adSizes == null || adSizes.length == 0)) {
            error = new LoadAdError(1, "The ad size must be set before loadAd is called.", PlaceholderAds.DOMAIN);
        }
        LoadAdError loadError = error;
        PlaceholderAds.onMainThread(() -> {
            if (loadError != null) {
                adListener.onAdFailedToLoad(loadError);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(PlaceholderAds.createView(getContext(), adUnitId), new LayoutParams(
                    Math.round(adSizes[0].getWidth() * density), Math.round(adSizes[0].getHeight() * density)));
            setOnClickListener(v -> adListener.onAdClicked());
            adListener.onAdLoaded();
            if (isAttachedToWindow()) {
                adListener.onAdImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            adListener.onAdImpression();
        }
    }
}
