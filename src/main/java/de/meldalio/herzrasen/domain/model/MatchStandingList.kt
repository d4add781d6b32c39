/*
 * Groups standings and qualifications with the match's two team ids and refresh data.
 */
package de.meldalio.herzrasen.domain.model

data class MatchStandingList(
    val homeTeamId: Int,
    val awayTeamId: Int,
    val standings: List<Standing>,
    val qualifications: List<Qualification>,
    val refreshInterval: Int,
    val updatedAt: String
)
