/*
 * Forwards each ISdkAdapter call to a delegate picked per bid request. getBid builds an
 * interstitial or banner Prebid adapter from the ad unit's flag and stores it, so prepare,
 * identifier and name throw until getBid has run once, and each later getBid replaces the
 * delegate.
 */
package com.valrevik.ads.sdks.prebid

import com.valrevik.ads.config.ConfigurationManager
import com.valrevik.ads.objects.AdUnit
import com.valrevik.ads.sdks.ISdkAdapter
import com.valrevik.ads.sdks.SdkResult

class PrebidSdkAdapter() : ISdkAdapter {
    private var prebidSdkAdapter: ISdkAdapter? = null

    override suspend fun prepare() {
        prebidSdkAdapter!!.prepare()
    }

    override suspend fun getBid(adUnit: AdUnit): SdkResult {
        val converter = PrebidAdUnitConverter()
        // This must already be set, since the !! calls below throw if it is null.
        val context = ConfigurationManager.getInstance().applicationContext
        if (adUnit.isInterstitial) {
            prebidSdkAdapter = InterstitialPrebidSdkAdapter(context!!, converter)
        } else {
            prebidSdkAdapter = BannerPrebidSdkAdapter(context!!, converter)
        }
        return (prebidSdkAdapter as ISdkAdapter).getBid(adUnit)
    }

    override val identifier: String
        get() = prebidSdkAdapter!!.identifier

    override val name: String
        get() = prebidSdkAdapter!!.name
}
