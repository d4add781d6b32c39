/*
 * Handles one match-details fetch result for the view model. On success it stores the details,
 * then launches one coroutine to fetch match facts and five more to map the details for the view,
 * live ticker, summary and both benches. On network or server errors it turns off both loading
 * flags.
 */
package de.meldalio.herzrasen.presentation.match_details

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.MatchDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchMatchDetailsResultHandler(
    private val viewModel: MatchDetailsViewModel,
    private val scope: CoroutineScope,
    private val competitionId: Int,
    private val matchId: Int
) {

    suspend operator fun invoke(state: ActionState<MatchDetails, Unit>) {
        when (state) {
            is ActionState.Success -> {
                viewModel.setShowError(false)
                // The details are stored before any job is launched. A Success with a null param
                // throws here.
                viewModel._matchDetails.value = state.param!!
                // Launch does not suspend, so invoke returns without waiting for these coroutines,
                // and they finish in no guaranteed order.
                scope.launch {
                    viewModel.fetchMatchFacts(competitionId, matchId, state.param)
                }
                scope.launch { viewModel.mapMatchViewData(state.param) }
                scope.launch { viewModel.mapLiveTickerData(state.param) }
                scope.launch { viewModel.mapSummaryData(state.param) }
                scope.launch { viewModel.mapHomeBenchListItems(state.param) }
                scope.launch { viewModel.mapAwayBenchListItems(state.param) }
            }

            is ActionState.NetworkError,
            is ActionState.ServerError -> {
                viewModel.setMatchDetailsLoading(false)
                viewModel.setMatchFactsLoading(false)
                // The error screen appears only if no details were loaded before, so earlier
                // details stay on screen after a later failure.
                if (viewModel._matchDetails.value == null) {
                    viewModel.setShowError(true)
                }
            }
        }
    }
}
