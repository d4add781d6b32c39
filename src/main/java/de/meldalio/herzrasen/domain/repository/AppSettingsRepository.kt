/*
 * Declares how app settings are loaded, keyed by app name, platform and environment, as a Flow of
 * ActionState values.
 */
package de.meldalio.herzrasen.domain.repository

import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import de.meldalio.herzrasen.domain.ActionState
import kotlinx.coroutines.flow.Flow

interface AppSettingsRepository {
    fun getAppSettings(appName: String, appPlatform: String, environment: String): Flow<ActionState<AppSettingsResource, String>>
}
