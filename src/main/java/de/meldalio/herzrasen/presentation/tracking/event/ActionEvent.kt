/*
 * Wraps one action name and, when tracked, passes it unchanged to FirebaseTracker.trackAction;
 * Action holds the fixed names.
 */
package de.meldalio.herzrasen.presentation.tracking.event

import de.meldalio.herzrasen.presentation.tracking.TrackingEvent
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

/**
 * Event class to track a user action.
 */
class ActionEvent(
    private val action: String,
) : TrackingEvent {
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackAction(name = action)
    }
}
