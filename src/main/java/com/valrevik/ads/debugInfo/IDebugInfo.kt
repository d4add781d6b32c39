package com.valrevik.ads.debugInfo

/**
 * Debug information of an ad, shown by its toString() in inspection mode.
 */
interface IDebugInfo
