/*
 * Stores each emitted dark mode value in the view model, then asks it to finish splash screen
 * loading with 250L.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import kotlinx.coroutines.flow.FlowCollector

internal class DarkModeCollector(private val viewModel: LiveCenterViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setDarkModeValue(value)
        viewModel.finishSplashScreenLoading(250L)
    }
}
