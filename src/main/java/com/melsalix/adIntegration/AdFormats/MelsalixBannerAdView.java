/*
 * Lets listeners reach a banner's Ad Manager view and its session, which doubles as the debug
 * info.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.valrevik.ads.debugInfo.IDebugInfo;

/**
 * Banner handle passed to listeners.
 */
public interface MelsalixBannerAdView {

    AdManagerAdView getAdView();

    IDebugInfo getDebugInfo();

}
