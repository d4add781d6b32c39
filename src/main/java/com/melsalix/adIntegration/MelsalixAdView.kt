package com.melsalix.adIntegration

import android.content.Context
import android.util.AttributeSet
import com.valrevik.ads.ui.ValrevikAdView

/**
 * The container the app lays out for a banner: the ad view with its inspection-mode gesture.
 */
class MelsalixAdView(context: Context, attrs: AttributeSet?) : ValrevikAdView(context, attrs)
