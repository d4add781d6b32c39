/*
 * Groups standings with qualifications and a refresh interval; as a non-data class it compares by
 * reference.
 */
package de.meldalio.herzrasen.domain.model

class StandingList(
    val homeTeamId: Int?,
    val awayTeamId: Int?,
    val refreshInterval: Int,
    val standings: List<Standing>,
    val updatedAt: String,
    val qualifications: List<Qualification>,
    val message: String?
)
