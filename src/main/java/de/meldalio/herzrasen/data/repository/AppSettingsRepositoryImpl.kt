/*
 * Fetches app settings for an app name, platform and environment and wraps the outcome in
 * ActionState inside a cold Flow, so each collection sends a new request.
 */
package de.meldalio.herzrasen.data.repository

import de.meldalio.herzrasen.data.remote.api.AppSettingsApiService
import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.repository.AppSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppSettingsRepositoryImpl @Inject constructor(
    private val appSettingsApiService: AppSettingsApiService
) : AppSettingsRepository {
    override fun getAppSettings(
        appName: String,
        appPlatform: String,
        environment: String
    ): Flow<ActionState<AppSettingsResource, String>> = flow {
        try {
            val response =
                appSettingsApiService.getAppSettings(
                    appName,
                    appPlatform,
                    environment
                )
            val body = response.body()
            // Both checks are needed: a non-2xx status, or a 2xx with no body, ends as the fixed
            // ServerError message.
            if (response.isSuccessful && body != null) {
                emit(ActionState.Success(body))
            } else {
                emit(ActionState.ServerError("Internal error"))
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so the collector's coroutine stops instead of receiving it
            // as a NetworkError.
            if (exception is CancellationException) throw exception
            emit(ActionState.NetworkError(exception))
        }
    }
}
