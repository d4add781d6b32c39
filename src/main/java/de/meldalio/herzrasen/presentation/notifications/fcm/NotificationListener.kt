/*
 * Callback for objects that want to know when a messaging notification arrives.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

interface NotificationListener {
    fun onMessagingNotificationReceived()
}
