/*
 * Unsubscribes asynchronously from the match's messaging topic, with no failure callback.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import com.google.firebase.messaging.FirebaseMessaging

import timber.log.Timber

fun unsubscribeFromMatch(matchId: String) {
  FirebaseMessaging.getInstance().unsubscribeFromTopic(matchId).addOnCompleteListener {
    // isComplete is true for failed and successful tasks alike, so this logs on either outcome.
    if (it.isComplete) {
      Timber.d("Unscribed match with id: $matchId")
    }
  }
}
