/*
 * Forwards an event name and a tab name to FirebaseTracker.didOpenTab; TabName holds the tab
 * strings.
 */
package de.meldalio.herzrasen.presentation.tracking.event

import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.presentation.tracking.TrackingEvent
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

/**
 * Event class to track opening another tab on a page.
 */
class DidOpenTabEvent(
    private val eventName: String,
    private val tabName: String = String.empty(),
) : TrackingEvent {
    /**
     * A tab name left out falls back to String.empty() and is still passed along.
     */
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        firebaseTracker.didOpenTab(name = eventName, tab = tabName)
    }
}
