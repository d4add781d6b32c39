/*
 * Navigation events for the notifications screens, each built on Event with Unit as its content.
 */
package de.meldalio.herzrasen.presentation.notifications

import de.meldalio.herzrasen.presentation.Event

sealed class NotificationsEvent : Event<Unit>(Unit) {

    object CompetitionItemClicked : NotificationsEvent()
}
