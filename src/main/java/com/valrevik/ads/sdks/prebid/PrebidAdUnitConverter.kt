package com.valrevik.ads.sdks.prebid

import com.valrevik.ads.objects.AdUnit
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.InterstitialAdUnit

/**
 * Makes the Prebid ad unit of a slot from its Prebid config id (and first size, for banners).
 */
class PrebidAdUnitConverter {

    fun convertToPrebidInterstitialAdUnit(adUnit: AdUnit): InterstitialAdUnit {
        return InterstitialAdUnit(adUnit.prebidConfigId)
    }

    fun convertToPrebidBannerAdUnit(adUnit: AdUnit): BannerAdUnit {
        val size = adUnit.sizes.first()
        return BannerAdUnit(adUnit.prebidConfigId, size.width, size.height)
    }
}
