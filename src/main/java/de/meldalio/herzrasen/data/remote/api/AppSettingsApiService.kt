/*
 * Retrofit call of GET app-settings, with app_name, platform and environment as query parameters;
 * the Response wrapper exposes a non-2xx status instead of throwing.
 */
package de.meldalio.herzrasen.data.remote.api

import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AppSettingsApiService {

    @GET("app-settings")
    suspend fun getAppSettings(
        @Query("app_name") appName: String,
        @Query("platform") appPlatform: String,
        @Query("environment") environment: String
    ): Response<AppSettingsResource>
}
