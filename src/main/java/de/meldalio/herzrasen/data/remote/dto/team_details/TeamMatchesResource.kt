package de.meldalio.herzrasen.data.remote.dto.team_details

import com.google.gson.annotations.SerializedName

import de.meldalio.herzrasen.data.remote.dto.CompetitionResource
import de.meldalio.herzrasen.data.remote.dto.MatchResource

/**
 * Team details payload with matches split into past and future lists. Kotlin callers that omit the
 * lists get empty lists.
 */
data class TeamMatchesResource(
    @SerializedName("past_matches")
    val pastMatches: List<MatchResource> = emptyList(),
    @SerializedName("future_matches")
    val futureMatches: List<MatchResource> = emptyList(),
    @SerializedName("team_details")
    val teamDetails: TeamDetailsResource,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("competitions")
    val competitions: List<CompetitionResource> = emptyList(),
    @SerializedName("seconds_until_refresh")
    val secondsUntilRefresh: Int?
)
