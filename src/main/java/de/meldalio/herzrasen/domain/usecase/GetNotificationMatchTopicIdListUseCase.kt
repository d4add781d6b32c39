/*
 * Reads the stored set of match topic ids from the subscriptions repository and returns it
 * unchanged.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class GetNotificationMatchTopicIdListUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    suspend fun execute(): Set<String> = repository.getMatchTopicIdList()
}
