package de.meldalio.herzrasen.presentation.match_details

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.MatchStatistics

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects matchStatistics data, when the response comes back from the request.
 * In case of an error, the error state is initiated.
 * In case of success, matchStatistics is loaded and the data is mapped.
 */
internal class MatchStatisticsCollector<T>(private val model: MatchDetailsViewModel) : FlowCollector<ActionState<MatchStatistics, String>> {
    override suspend fun emit(value: ActionState<MatchStatistics, String>) {
        // Loading is cleared for every result, including states not handled below.
        model.setStatisticsLoading(false)
        when (value) {
            is ActionState.Success -> {
                model.setShowError(false)
                // Throws if a success arrives without data.
                model.matchStatistics.value = value.param!!
                model.mapMatchStatisticsData(value.param!!)
            }
            is ActionState.NetworkError,
            is ActionState.ServerError -> {
                //only when there is no data, error is shown
                if (model._matchStatisticsItems.value == null) {
                    // Data already shown is kept and no error appears when a later refresh fails.
                    model.setShowError(true)
                }
            }
        }
    }
}
