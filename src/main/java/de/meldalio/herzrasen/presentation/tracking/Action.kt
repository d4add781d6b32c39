/*
 * Holds fixed action-name strings; ActionEvent accepts any string and forwards it unchanged to
 * FirebaseTracker.trackAction.
 */
package de.meldalio.herzrasen.presentation.tracking

object Action {
    const val NOTIFICATION_ON = "Action_NotificationTurnedOn"
    const val NOTIFICATION_OFF = "Action_NotificationTurnedOff"
    const val DARK_MODE = "Action_DarkMode"
    const val EDIT_COMPETITIONS = "Action_Edit"
    const val OPEN_NEWS_ARTICLE = "Action_OpenNewsArticle"
    const val SUBSCRIBE_MATCH = "DidSubscribeMatch"
    const val SUBSCRIBE_TEAM = "DidSubscribeTeam"
}
