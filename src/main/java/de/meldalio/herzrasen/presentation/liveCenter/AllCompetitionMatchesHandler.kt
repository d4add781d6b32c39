/*
 * Turns one result of loading all competition matches into view model updates. Success clears the
 * error flag and passes the past and future groups, each sorted by the view model, to their setup
 * calls. A server or network error shows the error only while no matches are held yet.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.CompetitionMatches

internal class AllCompetitionMatchesHandler(val viewModel: LiveCenterViewModel) {

    suspend operator fun invoke(it: ActionState<CompetitionMatches, Unit>) {
        when (it) {
            is ActionState.Success -> {
                viewModel.setShowError(false)
                // A null group skips its setup call.
                it.param.pastMatches?.let { matches ->
                    viewModel.setupPastMatches(
                        viewModel.sortCompetitions(
                            matches
                        )
                    )
                }
                it.param.futureMatches?.let { matches ->
                    viewModel.setupFutureMatches(
                        viewModel.sortCompetitions(
                            matches
                        )
                    )
                }
            }
            is ActionState.ServerError,
            is ActionState.NetworkError -> if (viewModel._allMatches.value == null) {
                viewModel.setShowError(true)
            }
        }
    }
}
