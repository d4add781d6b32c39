/*
 * Sealed base for payloads, each carrying the id later passed to notify.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm

sealed class NotificationPayload(val notificationId: Int)
