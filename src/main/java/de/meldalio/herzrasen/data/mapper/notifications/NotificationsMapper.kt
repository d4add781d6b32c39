package de.meldalio.herzrasen.data.mapper.notifications

import de.meldalio.herzrasen.data.remote.dto.notifications.NotificationCompetitionResource
import de.meldalio.herzrasen.data.remote.dto.notifications.NotificationListResource
import de.meldalio.herzrasen.data.remote.dto.notifications.NotificationTeamResource
import de.meldalio.herzrasen.domain.model.NotificationCompetition
import de.meldalio.herzrasen.domain.model.NotificationList
import de.meldalio.herzrasen.domain.model.NotificationTeam

/**
 * Mapper for notification entities.
 */
interface NotificationsMapper {

    /**
     * Maps [NotificationListResource] into [NotificationList].
     */
    fun mapToDomain(notificationListResource: NotificationListResource): NotificationList

    /**
     * Maps [NotificationCompetitionResource] into [NotificationCompetition].
     */
    fun mapToDomain(notificationCompetitionResource: NotificationCompetitionResource): NotificationCompetition

    /**
     * Maps [NotificationTeamResource] to [NotificationTeam].
     */
    fun mapToDomain(notificationTeamResource: NotificationTeamResource): NotificationTeam

}
