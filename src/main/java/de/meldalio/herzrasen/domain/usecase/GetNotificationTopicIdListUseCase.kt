/*
 * Bundles both stored topic id sets, match first and then team, into one NotificationTopicIdData,
 * so callers need only one call.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.data.preference.NotificationTopicIdData
import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject

class GetNotificationTopicIdListUseCase @Inject constructor(private val repository: NotificationSubscriptionsRepository) {
    suspend fun execute(): NotificationTopicIdData {
        // The two reads run one after the other in the same coroutine, not in parallel.
        val matchTopicIdList = repository.getMatchTopicIdList()
        val teamTopicIdList = repository.getTeamTopicIdList()
        return NotificationTopicIdData(matchTopicIdList, teamTopicIdList)
    }
}
