/*
 * Sends each tracking call to Firebase Analytics as one logged event named by the given name. The
 * FirebaseAnalytics instance is fetched once from the application context when the tracker is
 * built, and every method then shares it. trackAppLaunch and trackAction log an empty bundle; each
 * other method adds at most one string parameter, under the Tab, Screen or Origin key.
 */
package de.meldalio.herzrasen.presentation.tracking.firebase

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class FirebaseTrackerImpl @Inject constructor(@ApplicationContext val context: Context) : FirebaseTracker {

    companion object {
        const val KEY_TAB = "Tab"
        const val KEY_SCREEN = "Screen"
        const val KEY_ORIGIN = "Origin"
    }

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackAppLaunch(name: String) {
        firebaseAnalytics.logEvent(name, Bundle())
    }

    override fun trackScreenView(name: String, origin: String) {
        val bundle = Bundle()
        // An empty origin is left out, so the event then carries no Origin key at all rather than
        // an empty value.
        if (origin.isNotEmpty()) {
            bundle.putString(KEY_ORIGIN, origin)
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun trackPageView(name: String, origin: String) {
        val bundle = Bundle()
        if (origin.isNotEmpty()) {
            bundle.putString(KEY_ORIGIN, origin)
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun trackAction(name: String) {
        val bundle = Bundle()
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun didOpenScreenWithOrigin(name: String, origin: String) {
        val bundle = Bundle()
        if (origin.isNotEmpty()) {
            bundle.putString(KEY_ORIGIN, origin)
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun didOpenTab(name: String, tab: String) {
        val bundle = Bundle()
        // An empty tab is treated the same way: no Tab key is added.
        if (tab.isNotEmpty()) {
            bundle.putString(KEY_TAB, tab)
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun didOpenScreen(name: String, screenName: String) {
        val bundle = Bundle()
        if (screenName.isNotEmpty()) {
            bundle.putString(KEY_SCREEN, screenName)
        }
        firebaseAnalytics.logEvent(name, bundle)
    }
}
