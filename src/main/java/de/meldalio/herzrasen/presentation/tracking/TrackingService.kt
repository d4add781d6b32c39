/*
 * Receives a FirebaseTracker by injection and hands it to whatever event is tracked, so the event
 * chooses the call.
 */
package de.meldalio.herzrasen.presentation.tracking

import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

import javax.inject.Inject

class TrackingService @Inject constructor(
    private val firebaseTracker: FirebaseTracker
) {
    fun track(event: TrackingEvent) {
        event.trackFirebase(firebaseTracker = firebaseTracker)
    }
}
