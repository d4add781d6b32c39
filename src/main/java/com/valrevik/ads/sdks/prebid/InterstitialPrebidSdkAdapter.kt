/*
 * Interstitial Prebid adapter: it builds its Prebid ad unit with the converter's interstitial
 * conversion and reports an empty identifier.
 */
package com.valrevik.ads.sdks.prebid

import android.content.Context

class InterstitialPrebidSdkAdapter(context: Context, adUnitConverter: PrebidAdUnitConverter) :
    APrebidSdkAdapter(context, adUnitConverter) {

    override fun initPrebidAdUnit() {
        prebidAdUnit = adUnitConverter!!.convertToPrebidInterstitialAdUnit(adUnit!!)
    }

    override val identifier: String
        get() = ""
}
