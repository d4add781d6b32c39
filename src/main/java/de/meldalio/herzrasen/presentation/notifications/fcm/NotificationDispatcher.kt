/*
 * Contract for turning a push data map into a shown notification and for registering listeners.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

interface NotificationDispatcher {
    fun dispatch(payload: Map<String, String>)
    fun register(notificationListener: NotificationListener)
    fun unregister(notificationListener: NotificationListener)
    fun showNotification(notificationPayload: NotificationPayload)
}
