/*
 * Each action on the settings screen is a singleton object with Unit as its Event payload.
 * SettingsFragment matches these objects to pick what to do.
 */
package de.meldalio.herzrasen.presentation.settings

import de.meldalio.herzrasen.presentation.Event

sealed class SettingsEvent : Event<Unit>(Unit) {
    object PushNotificationItemClicked : SettingsEvent()
    object DarkModeSwitched : SettingsEvent()
    object WhatsNewItemClicked : SettingsEvent()
    object FeedbackItemClicked : SettingsEvent()
    object ImpressumItemClicked : SettingsEvent()
    object TermsConditionsItemClicked : SettingsEvent()
    object PrivacyItemClicked : SettingsEvent()
}
