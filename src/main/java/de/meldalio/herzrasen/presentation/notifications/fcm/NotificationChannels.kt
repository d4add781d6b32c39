/*
 * Registers the default-importance channel that match notifications use; on Android 8 and later,
 * notifications posted to a channel that does not exist are not shown.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

class NotificationChannels(private val context: Context) {

    fun setup() {
        val channel = NotificationChannel(
            MATCH_NOTIFICATION_CHANNEL_ID,
            "Herzrasen Notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists changes nothing important, so setup may run
        // repeatedly.
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        const val MATCH_NOTIFICATION_CHANNEL_ID = "match_notification_channel_id"
    }
}
