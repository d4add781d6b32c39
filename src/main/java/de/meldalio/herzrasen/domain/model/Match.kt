/*
 * Holds one match as a data record and turns its raw gameState string into a GameState value. A
 * string that matches a known value maps straight to that value. FULL_TIME is refined by the
 * scores, and any string matching no listed value becomes POSTPONED.
 */
package de.meldalio.herzrasen.domain.model

import de.meldalio.herzrasen.data.remote.dto.matches.GameState

/**
 * currentMinute is the only var, so it can be changed in place; other fields need copy().
 */
data class Match(
    val id: Int,
    val gameDay: String,
    val roundType: String,
    val startTime: String,
    val knockoutPosition: String?,
    val optaId: String,
    val gameState: String,
    val matchType: String,
    val kickoff: Kickoff?,
    val homeScore: Score?,
    val awayScore: Score?,
    val homeTeamInfo: TeamInfo?,
    val awayTeamInfo: TeamInfo?,
    val homeRedCards: Int?,
    val awayRedCards: Int?,
    val visitors: Int?,
    val firstLegResult: String?,
    val stadiumId: Int?,
    val competitionId: Int?,
    val winnerGameTeamId: Int?,
    val legWinnerGamesTeamId: Int?,
    val gameDayId: String,
    val feedId: String,
    val active: Int,
    var currentMinute: String?,
    val matchEvents: List<MatchEvent>,
    val teams: Teams,
    val canSubscribeForPush: Boolean
) {
    /**
     * Each branch tests for exact, case-sensitive equality against an enum's value string.
     */
    fun verifiedGameState(): GameState {
        return when (gameState) {
            GameState.UNKNOWN.value -> GameState.UNKNOWN
            GameState.PRE_MATCH.value -> GameState.PRE_MATCH
            GameState.FIRST_HALF.value -> GameState.FIRST_HALF
            GameState.EXTRA_FIRST_HALF.value -> GameState.EXTRA_FIRST_HALF
            GameState.HALF_TIME.value -> GameState.HALF_TIME
            GameState.SECOND_HALF.value -> GameState.SECOND_HALF
            GameState.EXTRA_SECOND_HALF.value -> GameState.EXTRA_SECOND_HALF
            GameState.FULL_TIME_90.value -> GameState.FULL_TIME_90
            GameState.EXTRA_HALF_TIME.value -> GameState.EXTRA_HALF_TIME
            GameState.FULL_TIME_PENS.value -> GameState.FULL_TIME_PENS
            GameState.SHOOT_OUT.value -> GameState.SHOOT_OUT
            GameState.ABANDONED.value -> GameState.ABANDONED
            GameState.FULL_TIME.value -> {
                // A finished match is refined by the scores: penalties first, then extra time
                if (homeScore?.penaltyScore != null && awayScore?.penaltyScore != null &&
                    homeScore.penaltyScore + awayScore.penaltyScore > 0) {
                    GameState.FULL_TIME_PENS
                } else {
                    if (homeScore?.extraScore != null && awayScore?.extraScore != null &&
                        homeScore.extraScore + awayScore.extraScore > 0) {
                        // A sum like 1 plus 0 is enough. No raw string maps to AFTER_EXTRA_TIME.
                        GameState.AFTER_EXTRA_TIME
                    } else {
                        GameState.FULL_TIME
                    }
                }
            }

            else -> GameState.POSTPONED
        }
    }
}
