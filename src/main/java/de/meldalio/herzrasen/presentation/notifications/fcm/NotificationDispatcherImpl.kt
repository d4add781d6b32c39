/*
 * Reads title, body, image URL and the two ids from a push data map. It turns them into a
 * MatchNotificationPayload, which MatchNotification shows, but only when the app may post
 * notifications. Listeners are kept separately in a list.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationDispatcherImpl(private val context: Context) : NotificationDispatcher {
    /**
     * Holds each listener at most once, because register checks for it before adding.
     */
    private val notificationListeners = mutableListOf<NotificationListener>()

    override fun register(listener: NotificationListener) {
        if (!notificationListeners.contains(listener)) {
            notificationListeners.add(listener)
        }
    }

    override fun unregister(listener: NotificationListener) {
        if (notificationListeners.contains(listener)) {
            notificationListeners.remove(listener)
        }
    }

    override fun dispatch(payload: Map<String, String>) {
        val title = payload[KEY_NOTIFICATION_TITLE]
        val body = payload[KEY_NOTIFICATION_BODY]

        val imageUrl = payload[KEY_NOTIFICATION_IMAGE_URL]
        val matchId = payload[KEY_MATCH_ID]
        val competitionId = payload[KEY_COMPETITION_ID]

        // Messages missing a title or body are dropped silently; the image URL and both ids are
        // optional.
        if (title != null && body != null) {
            // When the user has turned notifications off, nothing is built or loaded.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                showNotification(
                    MatchNotificationPayload(
                        title,
                        body,
                        imageUrl,
                        matchId = matchId?.toInt(),
                        competitionId = competitionId?.toInt()
                    )
                )
            }
        }
    }

    override fun showNotification(notificationPayload: NotificationPayload) {
        // Only match payloads have a branch; any other payload shows nothing.
        when (notificationPayload) {
            is MatchNotificationPayload -> MatchNotification.show(context, notificationPayload)
        }
    }

    companion object {
        const val KEY_NOTIFICATION_TITLE = "title"
        const val KEY_NOTIFICATION_BODY = "body"
        const val KEY_NOTIFICATION_IMAGE_URL = "image_url"
        /**
         * The match id arrives under the "game_id" key.
         */
        const val KEY_MATCH_ID = "game_id"
        const val KEY_COMPETITION_ID = "competition_id"
    }
}
