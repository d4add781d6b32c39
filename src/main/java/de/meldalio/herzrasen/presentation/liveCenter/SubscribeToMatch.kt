/*
 * Subscribes asynchronously to the Firebase messaging topic named by the match id.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import com.google.firebase.messaging.FirebaseMessaging

import timber.log.Timber

fun subscribeToMatch(matchId: String, onFailure: () -> Unit) {
  FirebaseMessaging.getInstance().subscribeToTopic(matchId).addOnCompleteListener {
    // The callback runs only on failure, once the task has finished. Success is only logged.
    if (it.isSuccessful) {
      Timber.d("Subscribed to match with id: $matchId")
    } else {
      onFailure()
    }
  }
}
