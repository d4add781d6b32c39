/*
 * Pairs one game day's label with that day's matches, held as untyped elements.
 */
package de.meldalio.herzrasen.data.remote.dto.competition_details

data class CompetitionMatchesDetails(
    val gameDay: String,
    val dayMatches: List<Any>
)
