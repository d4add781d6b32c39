/*
 * Gson builds this from the present_matches object, grouping current matches by competition with
 * an update timestamp and optional refresh seconds.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName
import de.meldalio.herzrasen.data.remote.dto.CompetitionResource

data class PresentMatches(
    @SerializedName("competitions")
    val competitionResources: List<CompetitionResource>,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("seconds_until_refresh")
    val secondsUntilRefresh: Int?
)
