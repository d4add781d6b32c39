/*
 * Stores one match topic id through the repository's saveMatchTopicId; the string is not checked
 * here.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class SaveNotificationMatchTopicIdUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    suspend fun execute(param: String) = repository.saveMatchTopicId(param)
}
