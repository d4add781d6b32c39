package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Each match list may be null, and so may the refresh interval when the server leaves it out.
 */
data class CompetitionMatchesResource(
    @SerializedName("future_matches") val futureMatches: List<CompetitionResource>?,
    @SerializedName("past_matches") val pastMatches: List<CompetitionResource>?,
    @SerializedName("present_matches") val presentMatches: List<CompetitionResource>?,
    @SerializedName("seconds_until_refresh") val refreshInterval: Int?,
    @SerializedName("updated_at") val updatedAt: String
)
