/*
 * Holds match and team topic IDs as two sets, each empty by default.
 */
package de.meldalio.herzrasen.data.preference

data class NotificationTopicIdData(
    val matchTopicIdList: Set<String> = hashSetOf(),
    val teamTopicIdList: Set<String> = hashSetOf()
)
