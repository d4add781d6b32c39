/*
 * Passes a whole set of team topic ids to the repository in one call, the counterpart of
 * GetNotificationTeamTopicIdListUseCase.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class SaveNotificationTeamTopicIdListUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    suspend fun execute(params: Set<String>) = repository.saveTeamTopicIdList(params)
}
