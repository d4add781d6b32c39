/*
 * Gson maps one round: its game day number, its matches, and its round type as a raw string.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName
import de.meldalio.herzrasen.data.remote.dto.MatchResource

data class Round(
    @SerializedName("game_day")
    val gameDay: Int,
    @SerializedName("matches")
    val matchResources: List<MatchResource>,
    @SerializedName("round_type")
    val roundType: String
)
