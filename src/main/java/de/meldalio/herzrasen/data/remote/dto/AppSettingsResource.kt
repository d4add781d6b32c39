/*
 * Holds app-wide settings that Gson reads from a JSON object, with each property bound to the key
 * in its @SerializedName. Some Kotlin names differ from their keys, for example app_rating maps to
 * showAppRating.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AppSettingsResource(
    @SerializedName("min_version") val minVersion: Int,
    @SerializedName("app_rating") val showAppRating: Boolean,
    @SerializedName("interstitial_delay") val interstitialDelay: Int?,
    @SerializedName("poll_web_url") val pollWebUrl: String,
    @SerializedName("show_poll_web_url") val showPollWebUrl: Boolean?,
    @SerializedName("banner_time_interval") val bannerTimeInterval: Int,
    @SerializedName("interstitial_ad_shown_limit_per_interval") val interstitialAdShownLimitPerInterval: Int,
    @SerializedName("interstitial_ad_shown_limit_time_interval") val interstitialAdShownLimitTimeInterval: Int,
    @SerializedName("app_start_interstitial_ad_unit_id") val appStartInterstitialAdUnitId: String,
    @SerializedName("in_game_interstitial_ad_unit_id") val inGameInterstitialAdUnitId: String,
    @SerializedName("show_add") val showAdd: Boolean?
)
