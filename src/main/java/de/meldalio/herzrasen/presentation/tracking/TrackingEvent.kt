/*
 * An implementation picks which FirebaseTracker method to call and with which strings.
 */
package de.meldalio.herzrasen.presentation.tracking

import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker

interface TrackingEvent {
    fun trackFirebase(firebaseTracker: FirebaseTracker)
}
