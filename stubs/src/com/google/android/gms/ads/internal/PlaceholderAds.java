/*
 * Stand-in for the Google Mobile Ads / Ad Manager SDK (play-services-ads; its public API is not
 * served here): only the members the app and its ad code call. No ad network is asked: every
 * request for a valid ad unit is served a plain placeholder ad.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;

/**
 * What the stand-in's ad formats share: the placeholder ad view, the check of the ad unit id, the
 * full-screen placeholder, and answers on the main thread as the SDK gives them.
 */
public final class PlaceholderAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private PlaceholderAds() {
    }

    /**
     * Null for a valid ad unit id, else the error its request is answered with.
     */
    public static LoadAdError checkAdUnitId(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", DOMAIN);
        }
        return null;
    }

    public static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static TextView createView(Context context, String adUnitId) {
        TextView view = new TextView(context);
        view.setText("Advertisement\n" + adUnitId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /**
     * Shows the placeholder over the whole screen; tapping it closes it.
     */
    public static void showFullScreen(Activity activity, String adUnitId, Runnable onShown, Runnable onDismissed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = createView(activity, adUnitId);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
        onShown.run();
    }
}
