package com.valrevik.ads.sdks

import com.valrevik.ads.objects.AdUnit

/**
 * A header bidding SDK asked for a bid before the Ad Manager request.
 */
interface ISdkAdapter {
    suspend fun prepare()

    suspend fun getBid(adUnit: AdUnit): SdkResult

    val identifier: String

    val name: String
}
