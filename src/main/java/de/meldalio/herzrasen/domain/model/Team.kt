package de.meldalio.herzrasen.domain.model

/**
 * past and future matches, competitions and details of a team
 */
data class Team(
    val pastMatches: List<Match> = emptyList(),
    val futureMatches: List<Match> = emptyList(),
    val competitions: List<Competition> = emptyList(),
    val teamDetails: TeamDetails?,
    val refreshInterval: Int = 60,
    val updatedAt: String?
)
