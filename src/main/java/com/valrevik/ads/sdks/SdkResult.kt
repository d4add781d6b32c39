package com.valrevik.ads.sdks

/**
 * A bid as the targeting key-values merged into the Ad Manager request (empty without a bid).
 */
class SdkResult(@JvmField val keyValues: Map<String, String>)
