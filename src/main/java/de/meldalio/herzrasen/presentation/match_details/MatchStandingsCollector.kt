/*
 * Collects standings results into the view model. Success clears the error flag and stores the
 * list, while network or server errors raise the error only when no standings were loaded before.
 */
package de.meldalio.herzrasen.presentation.match_details

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.StandingList
import kotlinx.coroutines.flow.FlowCollector

class MatchStandingsCollector(
    private val viewModel: MatchDetailsViewModel
) : FlowCollector<ActionState<StandingList, String>> {

    override suspend fun emit(value: ActionState<StandingList, String>) {
        when (value) {
            is ActionState.Success -> {
                viewModel.setShowError(false)
                // A Success with a null param throws here.
                viewModel._matchStandings.value = value.param!!
            }

            is ActionState.NetworkError,
            is ActionState.ServerError -> {
                if (viewModel._matchStandings.value == null) {
                    viewModel.setShowError(true)
                }
            }
        }
    }
}
