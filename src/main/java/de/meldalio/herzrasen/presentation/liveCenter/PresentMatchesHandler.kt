/*
 * Applies one result of loading the present matches. Success clears the error flag and sets up the
 * sorted present group when it is not null. A network or server error shows the error only while
 * the view model's all-matches value is null.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.CompetitionMatches

internal class PresentMatchesHandler(private val viewModel: LiveCenterViewModel) {

    suspend operator fun invoke(it: ActionState<CompetitionMatches, String>) {
        when (it) {
            is ActionState.Success -> {
                viewModel.setShowError(false)
                it.param.presentMatches?.let { matches ->
                    viewModel.setupPresentMatches(viewModel.sortCompetitions(matches))
                }
            }
            is ActionState.NetworkError,
            is ActionState.ServerError -> if (viewModel._allMatches.value == null) {
                viewModel.setShowError(true)
            }
        }
    }
}
