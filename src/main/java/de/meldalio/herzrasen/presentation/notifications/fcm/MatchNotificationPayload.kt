/*
 * Carries one match push; its notification id is the title's hash, so equal titles share an id.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

data class MatchNotificationPayload(
    val title: String,
    val body: String,
    val imageUrl: String?,
    val matchId: Int?,
    val competitionId: Int?
) : NotificationPayload(title.hashCode())
