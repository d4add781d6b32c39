/*
 * Wraps the competitions with their update timestamp and refresh delay, where
 * seconds_until_refresh maps to refreshInterval.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CompetitionListResource(
    @SerializedName("competitions") var competitionsList: List<CompetitionResource>,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("seconds_until_refresh") val refreshInterval: Int
)
