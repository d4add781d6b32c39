/*
 * Top-level payload of competitions plus a refresh delay in seconds; the snake_case names double
 * as the JSON keys.
 */
package de.meldalio.herzrasen.data.remote.dto.notifications

data class NotificationListResource(
    val competitions: List<NotificationCompetitionResource>,
    val seconds_until_refresh: Int,
    val updated_at: String
)
