/*
 * Holds one side's score breakdown, which Gson reads from a JSON score object.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every count is nullable, so an absent key leaves its field null.
 */
data class ScoreResource(
    @SerializedName("total") val total: Int?,
    @SerializedName("half_score") val halfScore: Int?,
    @SerializedName("ninety_score") val ninetyScore: Int?,
    @SerializedName("extra_score") val extraScore: Int?,
    @SerializedName("penalty_score") val penaltyScore: Int?
)
