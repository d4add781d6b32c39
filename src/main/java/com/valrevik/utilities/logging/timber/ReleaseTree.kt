/*
 * Timber tree that passes only INFO and above, so VERBOSE and DEBUG calls are dropped before log
 * runs, and sends the rest to Log.println.
 */
package com.valrevik.utilities.logging.timber

import android.util.Log
import timber.log.Timber

class ReleaseTree : Timber.Tree() {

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
        priority >= Log.INFO
}
