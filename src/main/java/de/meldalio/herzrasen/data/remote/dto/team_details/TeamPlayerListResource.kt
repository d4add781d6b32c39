/*
 * Gson-mapped payload for a team's squad, split into four position lists, together with its coach
 * and refresh timing.
 */
package de.meldalio.herzrasen.data.remote.dto.team_details

import com.google.gson.annotations.SerializedName
import de.meldalio.herzrasen.data.remote.dto.CoachResource

/**
 * Only updatedAt and secondsUntilRefresh are declared nullable; the position lists and coach are
 * typed as always present.
 */
data class TeamPlayerListResource(
    @SerializedName("goalkeepers")
    val goalkeepers: List<PlayerResource>,
    @SerializedName("defenders")
    val defenders: List<PlayerResource>,
    @SerializedName("midfielders")
    val midfielders: List<PlayerResource>,
    @SerializedName("forwards")
    val forwards: List<PlayerResource>,
    @SerializedName("coach")
    val coach: CoachResource,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("seconds_until_refresh")
    val secondsUntilRefresh: Int?
)
