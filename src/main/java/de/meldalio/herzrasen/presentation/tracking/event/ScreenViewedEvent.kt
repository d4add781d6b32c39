/*
 * Same shape as PageViewedEvent, but it calls FirebaseTracker.trackScreenView. Choosing between
 * the two classes decides which tracker method receives the name and origin.
 */
package de.meldalio.herzrasen.presentation.tracking.event

import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.presentation.tracking.TrackingEvent
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

/**
 * Event class to track a user viewing a screen.
 */
class ScreenViewedEvent(
    private val eventName: String,
    private val origin: String = String.empty(),
) : TrackingEvent {
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackScreenView(name = eventName, origin = origin)
    }
}
