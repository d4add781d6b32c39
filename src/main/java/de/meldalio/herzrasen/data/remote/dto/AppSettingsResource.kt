package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from the app settings JSON. The interstitial_delay key may be absent, which
 * gives null.
 */
data class AppSettingsResource(
    @SerializedName("min_version") val minVersion: Int,
    @SerializedName("app_rating") val showAppRating: Boolean,
    @SerializedName("interstitial_delay") val interstitialDelay: Int?
)
