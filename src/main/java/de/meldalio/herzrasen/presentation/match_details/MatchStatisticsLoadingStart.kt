package de.meldalio.herzrasen.presentation.match_details

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.MatchStatistics

import kotlinx.coroutines.flow.FlowCollector

/**
 * Executed when matchStatistics has been requested and the request has just been started.
 * The loading screen is enabled only if the error state is not active.
 */
internal class MatchStatisticsLoadingStart(private val model: MatchDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionState<MatchStatistics, String>>) {
        // A null error state counts as active here, so loading is only shown when it is explicitly
        // false.
        if (model._showError.value == false)
            model.setStatisticsLoading(true)
    }
}
