/*
 * getBid records the slot, has the subclass turn it into prebidAdUnit through initPrebidAdUnit,
 * and suspends until Prebid's fetchDemand callback delivers keywords. prepare only hands Prebid
 * the context.
 */
package com.valrevik.ads.sdks.prebid

import android.content.Context
import com.valrevik.ads.objects.AdUnit
import com.valrevik.ads.sdks.ISdkAdapter
import com.valrevik.ads.sdks.SdkResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.prebid.mobile.PrebidMobile

/**
 * Asks Prebid for a bid on the ad unit that initPrebidAdUnit makes from adUnit; the bid's
 * targeting keywords become the SdkResult.
 */
abstract class APrebidSdkAdapter(
    private val context: Context,
    protected var adUnitConverter: PrebidAdUnitConverter?
) : ISdkAdapter {

    protected var prebidAdUnit: org.prebid.mobile.AdUnit? = null

    protected var adUnit: AdUnit? = null

    abstract fun initPrebidAdUnit()

    override suspend fun prepare() {
        PrebidMobile.setApplicationContext(context)
    }

    override suspend fun getBid(adUnit: AdUnit): SdkResult {
        // Assigned before initPrebidAdUnit because subclasses read adUnit there.
        this.adUnit = adUnit
        initPrebidAdUnit()
        // The result code is ignored; null keywords give an empty SdkResult, the same as a bid
        // with no targeting.
        return suspendCoroutine { continuation ->
            prebidAdUnit!!.fetchDemand { _, keywords ->
                continuation.resume(SdkResult(keywords ?: emptyMap()))
            }
        }
    }

    override val name: String
        get() = "Prebid"
}
