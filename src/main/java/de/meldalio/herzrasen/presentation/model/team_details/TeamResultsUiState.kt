/*
 * Models past results with the same four states, success holding match items that default to
 * empty.
 */
package de.meldalio.herzrasen.presentation.model.team_details

sealed interface TeamResultsUiState {

    data class Success(val pastMatchItems: List<MatchItemUiState> = listOf()) : TeamResultsUiState

    object NoData : TeamResultsUiState
    object Loading : TeamResultsUiState
    object Error: TeamResultsUiState
}
