/*
 * Pairs one fact message with its match id and competition name.
 */
package de.meldalio.herzrasen.domain.model

data class MatchFact(
    val id: Int,
    val messageText: String,
    val matchId: Int,
    val competitionName: String
)
