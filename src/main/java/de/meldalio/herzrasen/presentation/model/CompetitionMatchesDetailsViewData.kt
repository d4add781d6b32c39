/*
 * Groups one game day's label with its matches, held as untyped entries.
 */
package de.meldalio.herzrasen.presentation.model

data class CompetitionMatchesDetailsViewData(
    val gameDay: String,
    val dayMatches: List<Any>
)
