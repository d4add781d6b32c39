/*
 * Reads the saved per-team subscription flags, keyed by an Int team id, and returns the map as the
 * repository gives it.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class GetNotificationTeamsSubscriptionUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    suspend fun execute(): Map<Int, Boolean> = repository.getTeamSubscriptions()
}
