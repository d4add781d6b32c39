package de.meldalio.herzrasen.presentation.model

import de.meldalio.herzrasen.domain.model.TeamSide

data class PlayerBookingListItem(
    val description: String,
    val playerName: String,
    val matchMinute: String,
    val iconType: IconType,
    val teamSide: TeamSide
) : MatchDetailsListItem {

    /**
     * Two bookings with the same player name and description share one diff id.
     */
    override fun getDiffId(): String {
        return "$playerName $description"
    }

    override fun getType(): Int {
        return 6
    }
}
