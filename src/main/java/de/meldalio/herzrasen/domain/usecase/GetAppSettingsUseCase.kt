/*
 * Use case that forwards the app name, platform and environment from a Params object to the app
 * settings repository. It returns that repository's Flow unchanged.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.repository.AppSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAppSettingsUseCase @Inject constructor(
    private val appSettingsRepository: AppSettingsRepository
) : BaseSuspendUseCaseWithParams<GetAppSettingsUseCase.Params, Flow<ActionState<AppSettingsResource, String>>> {

    /**
     * All three values are Strings passed by position, so their order here must match
     * getAppSettings. Swapping two of them would still compile and would silently request other
     * settings.
     */
    override suspend fun execute(params: Params): Flow<ActionState<AppSettingsResource, String>> =
        appSettingsRepository.getAppSettings(
            params.appName,
            params.appPlatform,
            params.environment
        )

    data class Params(val appName: String, val appPlatform: String, val environment: String)
}
