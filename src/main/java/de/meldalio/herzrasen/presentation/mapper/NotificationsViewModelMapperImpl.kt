/*
 * Maps notification competitions and teams to items that carry each team's subscription state,
 * read from a map keyed by Int team id. It also turns team items back into such a map.
 */
package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.NotificationCompetition
import de.meldalio.herzrasen.domain.model.NotificationTeam
import de.meldalio.herzrasen.presentation.model.NotificationCompetitionItem
import de.meldalio.herzrasen.presentation.model.NotificationTeamItem

class NotificationsViewModelMapperImpl : NotificationsViewModelMapper {
    override fun mapNotificationCompetitionsToPresentation(
        notificationCompetitions: List<NotificationCompetition>,
        notificationTeamSubscriptions: Map<Int, Boolean>
    ): List<NotificationCompetitionItem> {
        // teams keeps every team of the competition, and subscribedTeams keeps only those whose
        // id maps to true. Ids missing from the map count as not subscribed.
        return notificationCompetitions.map {
            NotificationCompetitionItem(
                id = it.id,
                name = it.name,
                image = it.image,
                darkImage = it.darkImage,
                teams = it.teams,
                subscribedTeams = it.teams.filter { team ->
                    notificationTeamSubscriptions.getOrDefault(team.id, false)
                })
        }
    }

    override fun mapNotificationTeamsToPresentation(
        notificationTeams: List<NotificationTeam>,
        notificationTeamsSubscriptions: MutableMap<Int, Boolean>
    ): List<NotificationTeamItem> {
        // A team whose id is absent from the map starts unchecked. The result is sorted by name,
        // so its order can differ from the input list.
        return notificationTeams.map {
            NotificationTeamItem(
                id = it.id,
                name = it.name,
                image = it.image,
                darkImage = it.darkImage,
                isChecked = notificationTeamsSubscriptions[it.id] ?: false
            )
        }.sortedBy { it.name }
    }

    override fun mapNotificationTeamItemsToData(notificationTeamItems: List<NotificationTeamItem>): MutableMap<Int, Boolean> {
        // Each item contributes its id and its isChecked flag. If two items share an id, the later
        // one wins. Unchecked items stay in the map as false entries rather than being dropped.
        return notificationTeamItems.associateBy({ it.id }, { it.isChecked }).toMutableMap()
    }

}
