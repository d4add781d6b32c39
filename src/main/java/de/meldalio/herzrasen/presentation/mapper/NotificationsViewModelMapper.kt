/*
 * Turns notification competitions and teams into selectable items, and turns team items back into
 * a subscription map keyed by team id.
 */
package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.NotificationCompetition
import de.meldalio.herzrasen.domain.model.NotificationTeam
import de.meldalio.herzrasen.presentation.model.NotificationCompetitionItem
import de.meldalio.herzrasen.presentation.model.NotificationTeamItem

interface NotificationsViewModelMapper {
    fun mapNotificationCompetitionsToPresentation(
        notificationCompetitions: List<NotificationCompetition>,
        notificationTeamSubscriptions: Map<Int, Boolean>
    ): List<NotificationCompetitionItem>

    fun mapNotificationTeamsToPresentation(
        notificationTeams: List<NotificationTeam>,
        notificationTeamsSubscriptions: MutableMap<Int, Boolean>
    ): List<NotificationTeamItem>

    /**
     * Works in the reverse direction of mapNotificationTeamsToPresentation. It returns the same
     * Int-to-Boolean map shape that method reads, so the two signatures can round-trip.
     */
    fun mapNotificationTeamItemsToData(
        notificationTeamItems: List<NotificationTeamItem>
    ): MutableMap<Int, Boolean>
}
