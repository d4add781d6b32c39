/*
 * Holds a reassignable list of competitions, plus when it was updated and its refresh interval.
 */
package de.meldalio.herzrasen.domain.model

class CompetitionList(
    var competitionsList: List<Competition>,
    val updatedAt: String,
    val refreshInterval: Int
)
