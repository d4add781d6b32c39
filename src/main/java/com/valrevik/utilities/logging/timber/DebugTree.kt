/*
 * Timber tree that drops VERBOSE calls, because isLoggable passes only DEBUG and above, and sends
 * each remaining message to Log.println with Timber's tag.
 */
package com.valrevik.utilities.logging.timber

import android.util.Log
import timber.log.Timber

class DebugTree : Timber.Tree() {

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        Log.println(priority, tag, message)
    }

    override fun isLoggable(
        tag: String?,
        priority: Int
    ): Boolean =
        priority >= Log.DEBUG
}
