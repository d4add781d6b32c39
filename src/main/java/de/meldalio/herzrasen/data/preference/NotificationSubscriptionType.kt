/*
 * Lists five notification subscription states, from both teams to can-subscribe.
 */
package de.meldalio.herzrasen.data.preference

enum class NotificationSubscriptionType {
    BOTH_TEAMS,
    HOME_TEAM,
    AWAY_TEAM,
    MATCH,
    CAN_SUBSCRIBE,
}
