/*
 * Groups notification teams under one competition; only sortingIndex is var and can change after
 * creation.
 */
package de.meldalio.herzrasen.domain.model

data class NotificationCompetition(
    val id: Int,
    val name: String,
    val image: String?,
    val darkImage: String?,
    val teams: List<NotificationTeam>,
    var sortingIndex: Int
)
