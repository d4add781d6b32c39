/*
 * Models the player list as loading, error, no data, or success holding player items, which
 * default to empty.
 */
package de.meldalio.herzrasen.presentation.model.team_details

sealed interface PlayerListUiState {
    data class Success(val playerItems: List<PlayerItemUiState> = listOf()) : PlayerListUiState
    object NoData: PlayerListUiState
    object Loading: PlayerListUiState
    object Error: PlayerListUiState
}
