/*
 * Exposes the teams' notification list as a flow of ActionState values by delegating to the
 * notification repository.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.model.NotificationList
import de.meldalio.herzrasen.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNotificationsUseCase @Inject constructor(private val notificationRepository: NotificationRepository) :
    BaseSuspendUseCase<Flow<ActionState<NotificationList, String>>> {
    /**
     * Builds nothing itself: every state a collector sees, with String as the error type, comes
     * from the repository's flow.
     */
    override suspend fun execute(): Flow<ActionState<NotificationList, String>> = notificationRepository.getNotificationsTeams()
}
