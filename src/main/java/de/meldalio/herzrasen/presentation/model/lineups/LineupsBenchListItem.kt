/*
 * Contract for every bench list row: a diffId string plus one of the integer type constants below.
 */
package de.meldalio.herzrasen.presentation.model.lineups

interface LineupsBenchListItem {
    val diffId: String
    val type: Int

    companion object ItemType {
        const val TEAM = 0
        const val PLAYER = 1
        const val PLAYER_SUBSTITUTION = 2
    }
}
