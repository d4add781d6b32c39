/*
 * Forwards a page name, such as a Page constant, and an origin to FirebaseTracker.trackPageView.
 */
package de.meldalio.herzrasen.presentation.tracking.event

import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.presentation.tracking.TrackingEvent
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

/**
 * Event class to track a user viewing a page.
 */
class PageViewedEvent(
    private val eventName: String,
    private val origin: String = String.empty(),
) : TrackingEvent {
    /**
     * Without an origin argument, the String.empty() default is passed.
     */
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackPageView(name = eventName, origin = origin)
    }
}
