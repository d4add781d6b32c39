/*
 * Shows the error state only when no news items have been set yet.
 */
package de.meldalio.herzrasen.presentation.liveCenter

internal class NewsErrorHandler(private val viewModel: LiveCenterViewModel) {
    suspend operator fun invoke() {
        if (viewModel._newsItems.value == null) {
            viewModel.setShowError(true)
        }
    }
}
