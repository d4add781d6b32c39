/*
 * Any non-empty value triggers a fetch of the present matches and then of all competition matches,
 * while an empty value does nothing.
 */
package de.meldalio.herzrasen.presentation.liveCenter

internal class SortingRulesObserver(private val viewModel: LiveCenterViewModel) {
    suspend operator fun invoke(value: String) {
        if (value.isNotEmpty()) {
            viewModel.fetchPresentMatches()
            viewModel.fetchAllCompetitionMatches()
        }
    }
}
