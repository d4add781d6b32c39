/*
 * Removes one match topic id through the repository; the return type is whatever
 * removeMatchTopicId returns.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class RemoveNotificationMatchTopicIdUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    suspend fun execute(topicId: String) = repository.removeMatchTopicId(topicId)
}
