/*
 * Holds one bench player row for the lineups list, with its type fixed to PLAYER.
 */
package de.meldalio.herzrasen.presentation.model.lineups

import de.meldalio.herzrasen.domain.model.MatchEvent

data class BenchPlayerListItem(
    val lineupId: Int,
    val title: String,
    val shirtNumber: Int?,
    val matchEventList: List<MatchEvent>
) : LineupsBenchListItem {
    /**
     * The diffId is the lineup id as text, so 7 becomes "7".
     */
    override val diffId: String = lineupId.toString()
    override val type: Int = LineupsBenchListItem.ItemType.PLAYER
}
