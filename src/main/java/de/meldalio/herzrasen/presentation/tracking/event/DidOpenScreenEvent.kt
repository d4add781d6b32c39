/*
 * Forwards an event name and a screen name to FirebaseTracker.didOpenScreen. The event name
 * defaults to Screen.DID_OPEN_SCREEN. Because that parameter comes first, callers relying on the
 * default must pass screenName by name.
 */
package de.meldalio.herzrasen.presentation.tracking.event

import de.meldalio.herzrasen.presentation.tracking.Screen
import de.meldalio.herzrasen.presentation.tracking.TrackingEvent
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

/**
 * Event class to track opening a screen.
 */
class DidOpenScreenEvent(
    private val eventName: String = Screen.DID_OPEN_SCREEN,
    private val screenName: String,
) : TrackingEvent {
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        firebaseTracker.didOpenScreen(eventName = eventName, screenName = screenName)
    }
}
