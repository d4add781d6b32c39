/*
 * Holds one team's row in a competition standing, with every statistic kept as a string in three
 * variants: total, home and away. The accessor methods take a CompetitionStandingFilter and return
 * the matching variant, so callers can render a table for the selected filter without branching on
 * it themselves.
 */
package de.meldalio.herzrasen.domain.model

import de.meldalio.herzrasen.data.remote.dto.competition_details.CompetitionStandingFilter

/**
 * Counts and positions are stored as strings, and this class does no arithmetic on them.
 * gradientColor is the only var, so it can be set after construction.
 */
data class StandingDetails(
    val awayAgainst: String,
    val awayDrawn: String,
    val awayFor: String,
    val awayLost: String,
    val awayPlayed: String,
    val awayPoints: String,
    val awayPosition: String,
    val awayWon: String,
    val competition: Int,
    val gameDay: String,
    val homeAgainst: String,
    val homeDrawn: String,
    val homeFor: String,
    val homeLost: String,
    val homePlayed: String,
    val homePoints: String,
    val homePosition: String,
    val homeWon: String,
    val id: Int,
    val roundType: String?,
    val season: String,
    val seasonId: Int,
    val standingType: String,
    val startDayPosition: String,
    val team: StandingTeam,
    val totalAgainst: String,
    val totalDrawn: String,
    val totalFor: String,
    val totalLost: String,
    val totalPlayed: String,
    val totalPoints: String,
    val totalPosition: String,
    val totalWon: String,
    val qualificationId: Int?,
    var gradientColor: String?
) {
    /**
     * Every accessor below uses the same mapping: ALL reads the total field, HOME reads the home
     * field, and any other value, null included, falls through to the away field.
     */
    fun playedCount(type: CompetitionStandingFilter?): String = when (type) {
        CompetitionStandingFilter.ALL -> totalPlayed
        CompetitionStandingFilter.HOME -> homePlayed
        else -> awayPlayed
    }

    fun wins(type: CompetitionStandingFilter?): String = when (type) {
        CompetitionStandingFilter.ALL -> totalWon
        CompetitionStandingFilter.HOME -> homeWon
        else -> awayWon
    }

    fun draws(type: CompetitionStandingFilter?): String = when (type) {
        CompetitionStandingFilter.ALL -> totalDrawn
        CompetitionStandingFilter.HOME -> homeDrawn
        else -> awayDrawn
    }

    fun losses(type: CompetitionStandingFilter?): String = when (type) {
        CompetitionStandingFilter.ALL -> totalLost
        CompetitionStandingFilter.HOME -> homeLost
        else -> awayLost
    }

    /**
     * No subtraction happens here: goals for and against are joined with a hyphen, so totalFor
     * "12" and totalAgainst "5" give "12-5" under ALL.
     */
    fun goalsDifference(type: CompetitionStandingFilter?): String = when (type) {
        CompetitionStandingFilter.ALL -> "$totalFor-$totalAgainst"
        CompetitionStandingFilter.HOME -> "$homeFor-$homeAgainst"
        else -> "$awayFor-$awayAgainst"
    }

    fun points(type: CompetitionStandingFilter?): String = when (type) {
        CompetitionStandingFilter.ALL -> totalPoints
        CompetitionStandingFilter.HOME -> homePoints
        else -> awayPoints
    }

    /**
     * Position is kept per variant, so a team's home or away rank can differ from its overall
     * totalPosition.
     */
    fun position(type: CompetitionStandingFilter?): String = when (type) {
        CompetitionStandingFilter.ALL -> totalPosition
        CompetitionStandingFilter.HOME -> homePosition
        else -> awayPosition
    }
}
