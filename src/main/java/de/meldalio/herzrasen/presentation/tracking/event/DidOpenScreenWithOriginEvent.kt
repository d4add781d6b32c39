/*
 * Forwards an event name and an origin to FirebaseTracker.didOpenScreenWithOrigin, handing
 * eventName over under the parameter name "name".
 */
package de.meldalio.herzrasen.presentation.tracking.event

import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.presentation.tracking.TrackingEvent
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

/**
 * Event class to track opening more screens from another screen.
 */
class DidOpenScreenWithOriginEvent(
    private val eventName: String,
    private val origin: String = String.empty(),
) : TrackingEvent {
    /**
     * When no origin is given, the String.empty() default set at construction is the value passed.
     */
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        firebaseTracker.didOpenScreenWithOrigin(name = eventName, origin = origin)
    }
}
