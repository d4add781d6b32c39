/*
 * Banner variant of the Prebid adapter: initPrebidAdUnit builds a BannerAdUnit from the stored
 * slot through the converter, and identifier is empty.
 */
package com.valrevik.ads.sdks.prebid

import android.content.Context

class BannerPrebidSdkAdapter(context: Context, adUnitConverter: PrebidAdUnitConverter) :
    APrebidSdkAdapter(context, adUnitConverter) {

    override fun initPrebidAdUnit() {
        prebidAdUnit = adUnitConverter!!.convertToPrebidBannerAdUnit(adUnit!!)
    }

    override val identifier: String
        get() = ""
}
