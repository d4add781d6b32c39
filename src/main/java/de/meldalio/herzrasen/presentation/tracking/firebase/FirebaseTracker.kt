/*
 * Declares the analytics calls the presentation layer makes; each takes an event name and, for
 * most, one optional context string.
 */
package de.meldalio.herzrasen.presentation.tracking.firebase

interface FirebaseTracker {

    fun trackAppLaunch(name: String)

    fun trackScreenView(name: String, origin: String)

    fun trackPageView(name: String, origin: String)

    fun trackAction(name: String)

    fun didOpenScreenWithOrigin(name: String, origin: String)

    fun didOpenTab(name: String, tab: String)

    fun didOpenScreen(eventName: String, screenName: String)
}
