/*
 * Requests the app settings with three fixed arguments and feeds every emitted result to an
 * AppSettingsCollector. The call suspends until the settings flow completes.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.domain.usecase.GetAppSettingsUseCase

internal class AppSettingsLoader(private val viewModel: LiveCenterViewModel) {
    suspend operator fun invoke() {
        viewModel.appSettingsUseCase.execute(
            GetAppSettingsUseCase.Params(
                "app_herzrasen",
                "android",
                "production"
            )
        ).collect(
            AppSettingsCollector(viewModel)
        )
    }
}
