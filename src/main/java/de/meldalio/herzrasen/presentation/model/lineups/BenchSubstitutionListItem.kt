/*
 * Holds a bench row with title, subtitle, shirt number and match events, with its type fixed to
 * PLAYER_SUBSTITUTION.
 */
package de.meldalio.herzrasen.presentation.model.lineups

import de.meldalio.herzrasen.domain.model.MatchEvent

data class BenchSubstitutionListItem(
    val lineupId: Int,
    val title: String,
    val subtitle: String,
    val shirtNumber: Int?,
    val matchEventList: List<MatchEvent>
) : LineupsBenchListItem {
    /**
     * Uses the same diffId scheme as BenchPlayerListItem, so an equal lineupId gives an equal
     * diffId in both.
     */
    override val diffId: String = lineupId.toString()
    override val type: Int = LineupsBenchListItem.ItemType.PLAYER_SUBSTITUTION
}
