/*
 * Declares loading the team notification list as a Flow of ActionState, through a method that does
 * not suspend.
 */
package de.meldalio.herzrasen.domain.repository

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.NotificationList
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {

    fun getNotificationsTeams(): Flow<ActionState<NotificationList, String>>

}
