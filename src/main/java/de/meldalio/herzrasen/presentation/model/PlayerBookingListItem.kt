/*
 * Describes a booking entry in the match-details list: player, minute, icon and side.
 */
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
     * Joins the player name and description, so two identical bookings for one player produce the
     * same diffId.
     */
    override val diffId: String get() {
        return "$playerName $description"
    }

    override val type: Int get() {
        return MatchDetailsListItem.ItemType.PLAYER_BOOKING
    }
}
