/*
 * Classifies a network failure by checking locally for an active network and then pinging an
 * external host, and reports either no internet or a general error. The ping starts a process and
 * blocks until it exits, so both checks run on the IO dispatcher.
 */
package de.meldalio.herzrasen.util

import android.content.Context
import android.net.ConnectivityManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper object to check network availability
 */
object NetworkUtil {
    fun isConnectedToNetworkInterface(context: Context): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val activeNetwork = connectivityManager.activeNetwork
        return activeNetwork != null
    }

    suspend fun determineError(context: Context): NetworkError = withContext(Dispatchers.IO) {
        // The && short-circuits, so the ping only runs when an active network exists; a failure of
        // either check yields NoInternet.
        if (isConnectedToNetworkInterface(context) && hasNetworkConnection()) {
            NetworkError.GeneralError
        } else {
            NetworkError.NoInternet
        }
    }

    private suspend fun hasNetworkConnection(): Boolean = withContext(Dispatchers.IO) {
        try {
            val pingProcess = Runtime.getRuntime().exec("ping -c 1 www.google.com")
            // An exit code of 0 means a reply arrived; any thrown error, such as the command being
            // unavailable, is caught and counts as no connection.
            pingProcess.waitFor() == 0
        } catch (e: Throwable) {
            false
        }
    }

    sealed class NetworkError {
        object NoInternet : NetworkError()
        object GeneralError : NetworkError()
    }
}
