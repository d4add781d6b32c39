/*
 * Builds a notification on the match channel from a payload and posts it under the payload's id,
 * so a later payload with the same id replaces the earlier notification. Without an image URL it
 * posts at once. With one, Glide loads the image as a bitmap in the background and the
 * notification is posted only from the load callback: with the bitmap as large icon on success,
 * without it on failure. Tapping opens match details only when the payload carries both a match id
 * and a competition id.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity

object MatchNotification {
    fun show(context: Context, payload: MatchNotificationPayload) {
        val builder = NotificationCompat.Builder(
            context,
            NotificationChannels.MATCH_NOTIFICATION_CHANNEL_ID
        )
            .setAutoCancel(true)
            .setContentTitle(payload.title)
            .setContentText(payload.body)
            .setSmallIcon(R.drawable.ic_app_foreground)
            .setContentIntent(createContentIntent(context, payload))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Both null and an empty string skip the image load and post immediately.
        if (!payload.imageUrl.isNullOrEmpty()) {
            Glide
                .with(context)
                .asBitmap()
                .load(payload.imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        builder.setLargeIcon(resource)
                        NotificationManagerCompat.from(context)
                            .notify(payload.notificationId, builder.build())
                    }

                    // Clearing posts nothing; only the ready and failed callbacks post the
                    // notification.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // A failed image load still shows the text notification, just without a large
                    // icon.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        NotificationManagerCompat.from(context)
                            .notify(payload.notificationId, builder.build())
                    }
                })
        } else {
            NotificationManagerCompat.from(context).notify(payload.notificationId, builder.build())
        }
    }

    private fun createContentIntent(
        context: Context,
        payload: MatchNotificationPayload
    ): PendingIntent? {
        // Without both ids there is no target screen, so null is returned and the notification has
        // no tap action.
        return if (payload.matchId != null && payload.competitionId != null) {
            // The parent stack gives back navigation from match details a parent screen. The
            // notification id serves as request code, which keeps intents of different
            // notifications apart. FLAG_UPDATE_CURRENT refreshes the extras when the same id comes
            // again.
            TaskStackBuilder.create(context).addNextIntentWithParentStack(
                MatchDetailsActivity.getMatchNotificationIntent(context, payload)
            ).getPendingIntent(payload.notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else null
    }
}
