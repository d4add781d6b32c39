/*
 * Holds Competition lists split into future, past and present, with an optional refresh interval
 * and an update time.
 */
package de.meldalio.herzrasen.domain.model

data class CompetitionMatches (
    val futureMatches: List<Competition>?,
    val pastMatches: List<Competition>?,
    val presentMatches: List<Competition>?,
    val refreshInterval: Int?,
    val updatedAt: String
)
