/*
 * Reads the stored set of team topic ids from the subscriptions repository and returns it
 * unchanged.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class GetNotificationTeamTopicIdListUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    suspend fun execute(): Set<String> = repository.getTeamTopicIdList()
}
