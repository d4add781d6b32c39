/*
 * Holds one match's data for a live center list row as ready-made strings, flags, image URLs and
 * ids, and implements LiveCenterListItem by exposing a fixed viewType and a diffId taken from
 * matchId.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import java.time.ZonedDateTime

/**
 * Being a data class, equality compares every field, so two items for the same match differ as
 * soon as any label or flag changes.
 */
data class MatchListItem(
        val matchId: Int,
        val homeTeamNotificationId: String,
        val awayTeamNotificationId: String,
        val matchNotificationId: String,
        val homeTeamName: String,
        val awayTeamName: String,
        val gameState: String,
        val gameStateLabel: String,
        val homeScoreLabel: String,
        val awayScoreLabel: String,
        val scoreLine : String,
        val extraScoresLabel: String,
        val competitionName: String,
        val hasStandings: Boolean,
        val canSubscribeForPush: Boolean,
        val hasNotifications: Boolean,
        val isMatchActive: Boolean,
        val firstLegResult : String?,
        val homeTeamImageUrl : String,
        val homeTeamDarkImageUrl : String,
        val awayTeamImageUrl : String,
        val awayTeamDarkImageUrl : String,
        val homeRedCards : Int,
        val awayRedCards : Int,
        val winnerGameTeamId : Int?,
        val competitionId : Int?,
        val legWinnerGamesTeamId : Int?,
        val homeTeamInfoId : Int?,
        val awayTeamInfoId : Int?,
        val matchStartTime : ZonedDateTime?
) : LiveCenterListItem {

    // View type of a match row in the live center list
    override val viewType: Int get() {
        return LiveCenterListItem.ItemType.MATCH
    }

    /**
     * Built from matchId alone: matchId 1234 gives "1234", so updated scores keep the same diffId.
     */
    override val diffId : String get() = matchId.toString()
}
