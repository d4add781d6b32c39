/*
 * Models a knockout tie of one or two legs for display. KnockoutItem derives one KnockoutState
 * from both legs' game states when it is constructed. The totalScore and winnerTeamId getters
 * branch on that stored state to choose which leg's scores and winner to report. KnockoutViewData
 * pairs that item with a KnockoutPositions value.
 */
package de.meldalio.herzrasen.presentation.model

import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.data.remote.dto.matches.KnockoutPositions
import de.meldalio.herzrasen.domain.model.Match

data class KnockoutViewData(
    val knockoutPosition: KnockoutPositions,
    val knockoutItem: KnockoutItem
) {

    /**
     * There is one object per phase, so the when expressions below need no else branch and must be
     * extended if a phase is added.
     */
    sealed class KnockoutState {
        object BothMatchesUpcoming : KnockoutState()
        object FirstMatchUpcoming : KnockoutState()
        object FirstMatchPlaying : KnockoutState()
        object FirstMatchPlayed : KnockoutState()
        object ReturnMatchUpcoming : KnockoutState()
        object ReturnMatchPlaying : KnockoutState()
        object ReturnMatchPlayed : KnockoutState()
    }

    class KnockoutItem(
        val firstMatchItem: Match,
        val returnMatchItem: Match?,
    ) {

        /**
         * Computed once in the initializer, after both constructor properties are set, and never
         * recomputed, so the getters below always see the state from construction time.
         */
        val knockoutState: KnockoutState = calculateKnockoutState()

        // Aggregated score over both legs; the return leg has home and away swapped.
        val totalScore: Pair<Int?, Int?>?
            get() = when (knockoutState) {
                KnockoutState.BothMatchesUpcoming -> null
                KnockoutState.FirstMatchPlaying -> {
                    firstPartialScore()
                }
                KnockoutState.FirstMatchPlayed -> {
                    firstPartialScore()
                }
                // Until the return leg starts, the aggregate is simply the first-leg score.
                KnockoutState.ReturnMatchUpcoming -> {
                    firstPartialScore()
                }
                KnockoutState.ReturnMatchPlaying -> {
                    // Adds the legs crosswise: a first leg of 2–1 and a return leg of 1–1 give
                    // 3–2. A missing return score counts as 0, but a null first-leg total makes
                    // that side null.
                    val homeScore = firstMatchItem.homeScore?.total?.plus(
                        returnMatchItem?.awayScore?.total ?: 0
                    )
                    val awayScore = firstMatchItem.awayScore?.total?.plus(
                        returnMatchItem?.homeScore?.total ?: 0
                    )
                    (homeScore to awayScore)
                }
                KnockoutState.ReturnMatchPlayed -> {
                    val homeScore = firstMatchItem.homeScore?.total?.plus(
                        returnMatchItem?.awayScore?.total ?: 0
                    )
                    val awayScore = firstMatchItem.awayScore?.total?.plus(
                        returnMatchItem?.homeScore?.total ?: 0
                    )
                    (homeScore to awayScore)
                }
                KnockoutState.FirstMatchUpcoming -> null
            }

        private fun firstPartialScore(): Pair<Int?, Int?> {
            return (firstMatchItem.homeScore?.total to firstMatchItem.awayScore?.total)
        }

        val winnerTeamId: Int?
            get() = when (knockoutState) {
                KnockoutState.BothMatchesUpcoming -> null
                KnockoutState.FirstMatchPlaying -> {
                    firstMatchItem.winnerGameTeamId
                }
                KnockoutState.FirstMatchPlayed -> {
                    firstMatchItem.winnerGameTeamId
                }
                KnockoutState.ReturnMatchUpcoming -> {
                    firstMatchItem.winnerGameTeamId
                }
                KnockoutState.ReturnMatchPlaying -> {
                    // Once the return leg has started, its leg winner replaces the first leg's
                    // winner.
                    returnMatchItem?.legWinnerGamesTeamId
                }
                KnockoutState.ReturnMatchPlayed -> {
                    returnMatchItem?.legWinnerGamesTeamId
                }
                KnockoutState.FirstMatchUpcoming -> {
                    null
                }
            }

        private fun calculateKnockoutState(): KnockoutState {
            // PRE_MATCH and POSTPONED both count as not started, and any value other than those
            // and FULL_TIME counts as playing.
            val firstMatchState = when (firstMatchItem.gameState) {
                GameState.PRE_MATCH.value -> KnockoutState.FirstMatchUpcoming
                GameState.FULL_TIME.value -> KnockoutState.FirstMatchPlayed
                GameState.POSTPONED.value -> KnockoutState.FirstMatchUpcoming
                else -> KnockoutState.FirstMatchPlaying
            }
            return if (returnMatchItem != null) {
                // When the return leg has started or finished, its state alone decides and the
                // first leg's state is ignored.
                when (returnMatchItem.gameState) {
                    GameState.PRE_MATCH.value, GameState.POSTPONED.value -> {
                        when (firstMatchState) {
                            KnockoutState.FirstMatchUpcoming -> {
                                KnockoutState.BothMatchesUpcoming
                            }
                            else -> {
                                // This also covers a first leg still in play, so FirstMatchPlaying
                                // never results when a return leg exists.
                                KnockoutState.ReturnMatchUpcoming
                            }
                        }
                    }
                    GameState.FULL_TIME.value -> KnockoutState.ReturnMatchPlayed
                    else -> KnockoutState.ReturnMatchPlaying
                }
            } else {
                // Without a return leg, only the three FirstMatch states can result.
                firstMatchState
            }
        }
    }
}
