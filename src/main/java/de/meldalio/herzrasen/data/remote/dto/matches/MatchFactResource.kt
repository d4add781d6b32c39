/*
 * Holds one fact message for a match, decoded by Gson, with the ids of its match and competition
 * and the competition's name.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName

data class MatchFactResource(
    @SerializedName("id")
    val id: Int,

    @SerializedName("message_text")
    val messageText: String,

    @SerializedName("match_id")
    val matchId: Int,

    @SerializedName("competition_id")
    val competitionId: Int,

    @SerializedName("competition_name")
    val competitionName: String
)
