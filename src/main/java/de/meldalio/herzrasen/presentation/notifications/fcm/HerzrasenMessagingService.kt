/*
 * Receives Firebase Cloud Messaging pushes, logs the sender and data map, and hands only the data
 * map to the injected dispatcher, which decides whether and how a notification is shown.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class HerzrasenMessagingService : Hilt_HerzrasenMessagingService() {

    /**
     * Hilt fills this when the service is created, before any message callback uses it.
     */
    @Inject
    lateinit var dispatcher: NotificationDispatcher

    override fun onNewToken(token: String) {
        // The new token is not forwarded anywhere
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.d("Received message from: %s \nbundle: %s", message.from, message.data.toString())
        dispatcher.dispatch(message.data)
    }

    companion object {
        /**
         * Returns a pending Task, so callers must add a listener to get the token string.
         */
        fun getToken(): Task<String> = FirebaseMessaging.getInstance().token
    }
}
