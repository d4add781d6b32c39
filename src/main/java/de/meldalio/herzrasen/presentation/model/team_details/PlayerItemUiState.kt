/*
 * Contract for player-list rows: type returns one of the three ItemType constants.
 */
package de.meldalio.herzrasen.presentation.model.team_details

interface PlayerItemUiState {
    val type: Int

    companion object ItemType {
        const val PLAYER_ROLE = 0
        const val COLUMN_LABEL = 1
        const val PLAYER_INFO = 2
    }
}
