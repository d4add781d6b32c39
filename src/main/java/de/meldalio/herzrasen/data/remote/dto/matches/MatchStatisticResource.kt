/*
 * Gson maps one named match statistic, and its home and away values are nullable when absent.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName

data class MatchStatisticResource(
    @SerializedName("name")
    val name: String,
    @SerializedName("home")
    val home: Double?,
    @SerializedName("away")
    val away: Double?
)
