/*
 * Identifies one competition by id and name, and carries its matches between untyped date bounds.
 */
package de.meldalio.herzrasen.domain.model

data class CompetitionMatchesDetails (
    val dateFrom: Any,
    val dateTo: Any,
    val id: Int,
    val name: String,
    val matches: List<Match>
)
