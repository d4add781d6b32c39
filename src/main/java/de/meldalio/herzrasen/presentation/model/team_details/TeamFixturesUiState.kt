/*
 * Models upcoming fixtures as loading, error, no data, or success with match items, which default
 * to an empty list.
 */
package de.meldalio.herzrasen.presentation.model.team_details

sealed interface TeamFixturesUiState {

    data class Success(val futureMatchItems: List<MatchItemUiState> = listOf()) : TeamFixturesUiState

    object NoData : TeamFixturesUiState
    object Loading : TeamFixturesUiState
    object Error: TeamFixturesUiState
}
