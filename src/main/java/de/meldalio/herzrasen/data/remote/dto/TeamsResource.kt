/*
 * Pairs the home and away team entries, read from the JSON keys "home" and "away".
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TeamsResource(
    @SerializedName("home")
    val homeTeamResource: TeamInfoResource,
    @SerializedName("away")
    val awayTeamResource: TeamInfoResource
)
