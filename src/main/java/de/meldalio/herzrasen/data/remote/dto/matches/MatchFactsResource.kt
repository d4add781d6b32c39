/*
 * Gathers match-level details decoded by Gson, with every field nullable; the JSON key facts maps
 * to matchFacts, a list of MatchFactResource items.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName

data class MatchFactsResource(
    @SerializedName("referee")
    val referee: String?,

    @SerializedName("stadium")
    val stadium: String?,

    @SerializedName("stadium_visitors")
    val stadiumVisitors: Int?,

    @SerializedName("stadium_capacity")
    val stadiumCapacity: Int?,

    @SerializedName("facts")
    val matchFacts: List<MatchFactResource>?
)
