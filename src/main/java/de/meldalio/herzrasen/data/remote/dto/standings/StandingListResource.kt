package de.meldalio.herzrasen.data.remote.dto.standings

import com.google.gson.annotations.SerializedName

/** Football table response. */
data class StandingListResource(
    @SerializedName("home_team_id")
    val homeTeamId: Int?,
    @SerializedName("away_team_id")
    val awayTeamId: Int?,
    @SerializedName("standings")
    val standingsResource: List<StandingResource>,
    @SerializedName("qualifications")
    val qualificationResource: List<QualificationResource>,
    @SerializedName("seconds_until_refresh")
    val refreshInterval: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("message")
    val message: String? = null,
)
