/*
 * Takes no arguments; every instance reports the same fixed name through
 * FirebaseTracker.trackAppLaunch, because that name lives in a private companion constant.
 */
package de.meldalio.herzrasen.presentation.tracking.event

import de.meldalio.herzrasen.presentation.tracking.TrackingEvent
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

/**
 * Event class to track app start.
 */
class AppLaunchEvent : TrackingEvent {
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackAppLaunch(name = EVENT_NAME)
    }

    companion object {
        private const val EVENT_NAME = "DidStartApp"
    }
}
