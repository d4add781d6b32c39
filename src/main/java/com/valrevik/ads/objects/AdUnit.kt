package com.valrevik.ads.objects

import com.google.android.gms.ads.AdSize

/**
 * What a bidding adapter needs to know of a slot's ad unit.
 */
interface AdUnit {
    val isInterstitial: Boolean
    val prebidConfigId: String
    val sizes: List<AdSize>
}
