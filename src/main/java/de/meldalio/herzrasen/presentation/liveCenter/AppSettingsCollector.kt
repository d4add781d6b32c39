/*
 * Passes the settings from each successful flow result to the view model for processing. Server
 * and network errors fall through without any call, so a failed load changes nothing here.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import de.meldalio.herzrasen.domain.ActionState
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsCollector(private val viewModel: LiveCenterViewModel) :
    FlowCollector<ActionState<AppSettingsResource, String>> {
    override suspend fun emit(value: ActionState<AppSettingsResource, String>) {
        when (value) {
            is ActionState.Success -> {
                viewModel.processAppSettings(value.param)
            }
            is ActionState.ServerError,
            is ActionState.NetworkError -> { }
        }
    }
}
