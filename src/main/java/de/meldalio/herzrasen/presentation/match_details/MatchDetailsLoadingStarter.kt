/*
 * Turns on both loading flags when a match-details fetch starts, unless an error is already being
 * shown.
 */
package de.meldalio.herzrasen.presentation.match_details

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.MatchDetails
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailsLoadingStarter(private val viewModel: MatchDetailsViewModel) {

    suspend operator fun invoke(collector: FlowCollector<ActionState<MatchDetails, Unit>>) {
        // Only an explicit false turns the flags on.
        if (viewModel._showError.value == false) {
            viewModel.setMatchDetailsLoading(true)
            viewModel.setMatchFactsLoading(true)
        }
    }
}
