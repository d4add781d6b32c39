package de.meldalio.herzrasen.data.remote.dto.standings

import com.google.gson.annotations.SerializedName

/** Team nested inside a standing row. */
data class StandingTeamResource(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("dark_image")
    val darkImage: String?,
)
