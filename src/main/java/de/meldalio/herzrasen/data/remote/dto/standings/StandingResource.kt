package de.meldalio.herzrasen.data.remote.dto.standings

import com.google.gson.annotations.SerializedName

/** A single competition's standings table. */
data class StandingResource(
    @SerializedName("competition_id")
    val id: Int,
    @SerializedName("competition_name")
    val competitionName: String,
    @SerializedName("date_from")
    val dateFrom: String?,
    @SerializedName("date_to")
    val dateTo: String?,
    @SerializedName("standings")
    val standingDetailsResource: List<StandingDetailsResource>?,
)
