/*
 * Shared contract for match-list rows: a string key for comparing items, plus a numeric row kind.
 */
package de.meldalio.herzrasen.presentation.model.team_details

interface MatchItemUiState {
    val diffId: String
    val itemType: Int

    /**
     * itemType holds one of these values.
     */
    companion object ItemType {
        const val SECTION = 0
        const val MATCH = 1
    }
}
