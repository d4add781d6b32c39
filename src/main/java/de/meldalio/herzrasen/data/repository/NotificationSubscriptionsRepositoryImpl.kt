/*
 * Stores notification topic ids and per-team subscription flags in PrefsStorage: team and match
 * topic ids as string sets, and team flags as a Gson JSON string. Each read takes only the first
 * current value of the matching preference flow. Single match-id changes read the whole stored
 * set, modify a copy and write the full set back.
 */
package de.meldalio.herzrasen.data.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import timber.log.Timber

@Singleton
class NotificationSubscriptionsRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    val gson: Gson,
    private val preferences: PrefsStorage
) : NotificationSubscriptionsRepository {
    override suspend fun saveTeamTopicIdList(topicIdList: Set<String>) {
        preferences.saveTeamNotificationTopicIdList(topicIdList)
    }

    override suspend fun getTeamTopicIdList(): Set<String> {
        val list = preferences.getTeamNotificationTopicIdList.first()
        Timber.d("Topic id list: $list")
        return list
    }

    override suspend fun saveMatchTopicIdList(topicIdList: Set<String>) {
        preferences.saveMatchNotificationTopicIdList(topicIdList)
    }

    override suspend fun saveMatchTopicId(topicId: String) {
        // Copies the stored set into a mutable one; adding an id that is already present leaves it
        // unchanged, so the same set is rewritten.
        val list = preferences.getMatchNotificationTopicIdList.first().toMutableSet()
        list.add(topicId)
        preferences.saveMatchNotificationTopicIdList(list)
    }

    override suspend fun getMatchTopicIdList(): Set<String> {
        val list = preferences.getMatchNotificationTopicIdList.first()
        Timber.d("Match id list: $list")
        return list
    }


    override suspend fun removeMatchTopicId(topicId: String) {
        val list = preferences.getMatchNotificationTopicIdList.first().toMutableSet()
        // Removing an id that is not stored still rewrites the unchanged set.
        list.remove(topicId)
        preferences.saveMatchNotificationTopicIdList(list)
    }

    /**
     * Returns the given map when serialization and saving succeed, or an empty map if either
     * throws, so callers can tell from the result whether it was stored.
     */
    override suspend fun saveTeamSubscriptions(subscriptions: Map<Int, Boolean>): Map<Int, Boolean> {
        return try {
            val json = gson.toJson(subscriptions)
            preferences.saveTeamNotificationSubscriptionList(json)
            subscriptions
        } catch (e: Exception) {
            Timber.e(e, "Error saving team subscriptions")
            HashMap()
        }
    }

    override suspend fun getTeamSubscriptions(): Map<Int, Boolean> {
        return try {
            // JSON object keys are strings; this TypeToken has Gson turn them back into Int keys
            // and the values into Boolean.
            val type = object : TypeToken<Map<Int, Boolean>>() {}.type
            val list: Map<Int, Boolean> = gson.fromJson(
                preferences.getTeamNotificationSubscriptionList.first(), type
            )
            // Keeps only entries set to true, in parsed order; for example, stored {1: true, 2:
            // false} returns {1: true}.
            LinkedHashMap<Int, Boolean>().apply {
                list.forEach {
                    if (it.value) {
                        put(it.key, it.value)
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse or read failure gives an empty map rather than an exception.
            Timber.e(e, "Error getting team subscriptions")
            HashMap()
        }
    }
}
