/*
 * Loads a team's matches and player list through two use cases, turns the results into UI models
 * via the mapper, and exposes them as four separate StateFlows for player list, fixtures, results
 * and toolbar. Each fetch launches a coroutine in viewModelScope that collects the use case's
 * flow. A success becomes Success or NoData depending on whether the mapped list is empty, and a
 * network or server error becomes Error. reloadData only works after setTeamId has stored an id.
 * Screen and page views go to the tracking service.
 */
package de.meldalio.herzrasen.presentation.team_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.TeamDetails
import de.meldalio.herzrasen.domain.usecase.GetTeamMatchesUseCase
import de.meldalio.herzrasen.domain.usecase.GetTeamPlayerListUseCase
import de.meldalio.herzrasen.presentation.mapper.TeamDetailsUiStateMapper
import de.meldalio.herzrasen.presentation.model.team_details.PlayerListUiState
import de.meldalio.herzrasen.presentation.model.team_details.TeamFixturesUiState
import de.meldalio.herzrasen.presentation.model.team_details.TeamResultsUiState
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.PageViewedEvent
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class TeamDetailsViewModel @Inject constructor(
    private val getTeamMatchesUseCase: GetTeamMatchesUseCase,
    private val getTeamPlayerListUseCase: GetTeamPlayerListUseCase,
    internal val uiStateMapper: TeamDetailsUiStateMapper,
    private val trackingService: TrackingService,
) : ViewModel() {

    /**
     * Stays null until setTeamId is called. The fetch methods take their id as an argument and
     * never write it here.
     */
    private var teamId: Int? = null

    /**
     * All list states start as Loading and are never set back to Loading, so a reload keeps
     * showing the previous state until the flow emits.
     */
    private val _playerListUiState = MutableStateFlow<PlayerListUiState>(PlayerListUiState.Loading)
    val playerListUiState: StateFlow<PlayerListUiState> get() = _playerListUiState

    private val _fixturesUiState = MutableStateFlow<TeamFixturesUiState>(TeamFixturesUiState.Loading)
    val fixturesUiState: StateFlow<TeamFixturesUiState> get() = _fixturesUiState

    private val _resultsUiState = MutableStateFlow<TeamResultsUiState>(TeamResultsUiState.Loading)
    val resultsUiState: StateFlow<TeamResultsUiState> get() = _resultsUiState

    /**
     * Starts from the default ToolbarUiState and is replaced only by a success that carries
     * non-null teamDetails. Errors leave it unchanged.
     */
    private val _toolbarUiState = MutableStateFlow(ToolbarUiState())
    val toolbarUiState: StateFlow<ToolbarUiState> get() = _toolbarUiState

    fun fetchTeamMatches(teamId: Int) {
        viewModelScope.launch {
            val params = GetTeamMatchesUseCase.Params(teamId)
            // Every call launches a new collector, so calling this twice leaves two coroutines
            // writing to the same flows.
            getTeamMatchesUseCase.execute(params).collectLatest {
                // An emission that is neither Success nor one of the two error types matched here
                // leaves every state unchanged.
                when (it) {
                    is ActionState.Success -> {
                        // When teamDetails is null, the toolbar keeps its previous value, but
                        // fixtures and results are still updated below.
                        it.param.teamDetails?.let { teamDetails ->
                            setupToolbarUiState(teamDetails)
                        }
                        setupFixturesUiState(it.param.futureMatches, it.param.competitions)
                        setupResultsUiState(it.param.pastMatches, it.param.competitions)
                    }

                    is ActionState.NetworkError, is ActionState.ServerError -> {
                        // A single failed match request marks both fixtures and results as Error.
                        // The toolbar and the player list are not touched.
                        updateFixturesUiState(TeamFixturesUiState.Error)
                        updateResultsUiState(TeamResultsUiState.Error)
                    }
                }
            }
        }
    }

    fun fetchPlayerList(teamId: Int) {
        viewModelScope.launch {
            val params = GetTeamPlayerListUseCase.Params(teamId)
            getTeamPlayerListUseCase.execute(params).collectLatest {
                when (it) {
                    is ActionState.Success -> {
                        val playerList = uiStateMapper.mapToUiState(it.param)
                        // An empty mapped list is published as NoData rather than as Success with
                        // no items.
                        if (playerList.isEmpty()) {
                            updatePlayerListUiState(PlayerListUiState.NoData)
                        } else {
                            updatePlayerListUiState(PlayerListUiState.Success(playerList))
                        }
                    }

                    is ActionState.NetworkError, is ActionState.ServerError -> {
                        updatePlayerListUiState(PlayerListUiState.Error)
                    }
                }
            }
        }
    }

    internal fun setupToolbarUiState(teamDetails: TeamDetails) {
        updateToolbarUiState(uiStateMapper.mapToUiState(teamDetails))
    }

    internal fun setupFixturesUiState(
        futureMatches: List<Match>,
        competitions: List<Competition>,
    ) {
        // Emptiness is judged on the mapper's output, not on the input. For example, if two future
        // matches map to two items, the result is Success; if they map to none, it is NoData.
        val fixtures = uiStateMapper.mapFutureMatchesToUiState(futureMatches, competitions)
        if (fixtures.isEmpty()) {
            updateFixturesUiState(TeamFixturesUiState.NoData)
        } else {
            updateFixturesUiState(TeamFixturesUiState.Success(fixtures))
        }
    }

    internal fun setupResultsUiState(
        pastMatches: List<Match>,
        competitions: List<Competition>,
    ) {
        val results = uiStateMapper.mapPastMatchesToUiState(pastMatches, competitions)
        if (results.isEmpty()) {
            updateResultsUiState(TeamResultsUiState.NoData)
        } else {
            updateResultsUiState(TeamResultsUiState.Success(results))
        }
    }

    /**
     * Only stores the id and starts no request.
     */
    fun setTeamId(teamId: Int) {
        this.teamId = teamId
    }

    /**
     * For example, after setTeamId(42), this starts both fetches for team 42. Before any id is
     * set, it does nothing.
     */
    fun reloadData() {
        teamId?.let {
            fetchTeamMatches(it)
            fetchPlayerList(it)
        }
    }

    internal fun updatePlayerListUiState(playerListUiState: PlayerListUiState) {
        // StateFlow skips a value equal to the current one, so collectors see no new emission in
        // that case.
        _playerListUiState.value = playerListUiState
    }

    internal fun updateFixturesUiState(fixturesUiState: TeamFixturesUiState) {
        _fixturesUiState.value = fixturesUiState
    }

    internal fun updateResultsUiState(resultsUiState: TeamResultsUiState) {
        _resultsUiState.value = resultsUiState
    }

    private fun updateToolbarUiState(toolbarUiState: ToolbarUiState) {
        _toolbarUiState.value = toolbarUiState
    }

    fun screenViewed() {
        // Always sends the same fixed screen name.
        trackingService.track(ScreenViewedEvent("Screen_TeamDetails"))
    }

    fun pageViewed(page: String) {
        // The page string is passed on unchanged.
        trackingService.track(PageViewedEvent(page))
    }
}
