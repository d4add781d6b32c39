/*
 * Holds the full list of notification competitions in one value.
 */
package de.meldalio.herzrasen.domain.model

data class NotificationList(val competitions: List<NotificationCompetition>)
