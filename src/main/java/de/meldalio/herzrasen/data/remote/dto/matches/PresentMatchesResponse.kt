/*
 * Wraps the top-level JSON object whose present_matches field Gson parses.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName

data class PresentMatchesResponse(
    @SerializedName("present_matches")
    val presentMatches: PresentMatches
)
