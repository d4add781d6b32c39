/*
 * Writes the per-team subscription map back through the repository, mirroring
 * GetNotificationTeamsSubscriptionUseCase.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class SaveNotificationTeamsSubscriptionUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    /**
     * Each key is a team id and each value is that team's subscription flag; the map is passed on
     * as given.
     */
    suspend fun execute(params: Map<Int, Boolean>) =
        repository.saveTeamSubscriptions(params)
}
