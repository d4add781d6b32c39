/*
 * Holds a competition's id, name, date range and its matches, as read from JSON by Gson.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName
import de.meldalio.herzrasen.data.remote.dto.MatchResource

/**
 * Dates are typed Any, so callers must check what Gson produced.
 */
data class CompetitionMatchesDetailsResource(
    @SerializedName("date_from") val dateFrom: Any,
    @SerializedName("date_to") val dateTo: Any,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("matches") val matchResources: List<MatchResource>
)
