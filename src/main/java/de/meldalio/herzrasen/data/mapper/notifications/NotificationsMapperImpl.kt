/*
 * Converts the notification settings tree, made of competitions that each hold teams, into domain
 * objects. The list overload is the entry point: it maps each competition, and each competition
 * maps its teams through the team overload, so one call converts the whole tree. Order is kept at
 * every level, and sortingIndex is copied but not used for sorting.
 */
package de.meldalio.herzrasen.data.mapper.notifications

import de.meldalio.herzrasen.data.remote.dto.notifications.NotificationCompetitionResource
import de.meldalio.herzrasen.data.remote.dto.notifications.NotificationListResource
import de.meldalio.herzrasen.data.remote.dto.notifications.NotificationTeamResource
import de.meldalio.herzrasen.domain.model.NotificationCompetition
import de.meldalio.herzrasen.domain.model.NotificationList
import de.meldalio.herzrasen.domain.model.NotificationTeam
import javax.inject.Inject

/**
 * [NotificationsMapper] implementation.
 */
class NotificationsMapperImpl @Inject constructor() : NotificationsMapper {


    /**
     * This is a plain field copy, and image and darkImage stay separate values.
     */
    override fun mapToDomain(notificationTeamResource: NotificationTeamResource): NotificationTeam {
        return NotificationTeam(
            id = notificationTeamResource.id,
            name = notificationTeamResource.name,
            image = notificationTeamResource.image,
            darkImage = notificationTeamResource.darkImage
        )
    }

    /**
     * The method reference ::mapToDomain resolves to the NotificationTeamResource overload from
     * the element type of teams, and an empty teams list gives an empty list.
     */
    override fun mapToDomain(notificationCompetitionResource: NotificationCompetitionResource): NotificationCompetition {
        return NotificationCompetition(
            id = notificationCompetitionResource.id,
            name = notificationCompetitionResource.name,
            image = notificationCompetitionResource.image,
            darkImage = notificationCompetitionResource.darkImage,
            teams = notificationCompetitionResource.teams.map(::mapToDomain),
            sortingIndex = notificationCompetitionResource.sortingIndex
        )
    }

    /**
     * Competitions keep the order they arrive in, because nothing here sorts them.
     */
    override fun mapToDomain(notificationListResource: NotificationListResource): NotificationList {
        return NotificationList(
            competitions = notificationListResource.competitions.map(::mapToDomain)
        )
    }
}
