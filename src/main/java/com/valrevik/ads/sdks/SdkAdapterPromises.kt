@file:JvmName("SdkAdapterPromises")

package com.valrevik.ads.sdks

import com.melsalix.androidpromise.Promise
import com.valrevik.ads.objects.AdUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The adapters' suspend functions as promises, for the Java promise chain of the ad formats.
 * They run on the main thread and settle the promise there.
 */
fun prepare(adapter: ISdkAdapter): Promise<Void> = promiseOf { adapter.prepare(); null }

fun getBid(adapter: ISdkAdapter, adUnit: AdUnit): Promise<SdkResult> = promiseOf { adapter.getBid(adUnit) }

private fun <T> promiseOf(block: suspend () -> T?): Promise<T> = Promise { promise ->
    MainScope().launch {
        val result = try {
            block()
        } catch (e: Exception) {
            promise.reject(e)
            return@launch
        }
        promise.resolve(result)
    }
}
