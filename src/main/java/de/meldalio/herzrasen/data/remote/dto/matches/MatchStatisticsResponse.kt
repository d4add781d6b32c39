/*
 * Gson parses a match statistics payload into statistic entries, an update timestamp string,
 * optional refresh seconds and an optional message.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName

data class MatchStatisticsResponse(
    @SerializedName("stats")
    val matchStats: List<MatchStatisticResource>,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("seconds_until_refresh")
    val secondsUntilRefresh: Int?,
    @SerializedName("message")
    val message: String? = null
)
