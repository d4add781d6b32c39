/*
 * Sorts competitions into future, past and present lists, with an optional refresh interval.
 */
package de.meldalio.herzrasen.domain.model

class MatchList(
    val futureMatches: List<Competition>,
    val pastMatches: List<Competition>,
    val presentMatches: List<Competition>,
    val refreshInterval: Int?
)
