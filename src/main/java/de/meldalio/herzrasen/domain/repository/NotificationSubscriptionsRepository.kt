/*
 * Stores and reads subscription topic IDs for matches and teams as string sets, plus team
 * subscription flags keyed by Int. Every method suspends, and none wraps its result in a Flow.
 */
package de.meldalio.herzrasen.domain.repository

interface NotificationSubscriptionsRepository {

    suspend fun saveMatchTopicIdList(topicIdList: Set<String>)

    suspend fun getMatchTopicIdList(): Set<String>

    suspend fun saveMatchTopicId(topicId: String)

    suspend fun removeMatchTopicId(topicId: String)

    suspend fun saveTeamTopicIdList(topicIdList: Set<String>)

    suspend fun getTeamTopicIdList(): Set<String>

    suspend fun saveTeamSubscriptions(subscriptions: Map<Int, Boolean>): Map<Int, Boolean>?

    suspend fun getTeamSubscriptions(): Map<Int, Boolean>

}
