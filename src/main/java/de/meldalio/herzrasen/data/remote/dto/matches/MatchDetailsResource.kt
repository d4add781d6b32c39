/*
 * Maps the match_details object: competition metadata such as season, images and flags, plus the
 * single match it concerns.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName
import de.meldalio.herzrasen.data.remote.dto.MatchResource

/**
 * id, twoLegTie, seasonId, active and the two has flags are non-null, so a missing key is read by
 * Gson as 0 or false, not null; isCurrent and active are integer flags.
 */
data class MatchDetailsResource(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("date_from") val dateFrom: String?,
    @SerializedName("date_to") val dateTo: String?,
    @SerializedName("season") val season: String?,
    @SerializedName("is_current") val isCurrent: Int?,
    @SerializedName("knockout") val knockout: Boolean?,
    @SerializedName("two_leg_tie") val twoLegTie: Boolean,
    @SerializedName("icon_id") val iconId: String?,
    @SerializedName("opta_id") val optaId: String?,
    @SerializedName("season_id") val seasonId: Int,
    @SerializedName("active") val active: Int,
    @SerializedName("image") val image: String?,
    @SerializedName("dark_image") val darkImage: String?,
    @SerializedName("has_standings") val hasStandings: Boolean,
    @SerializedName("has_notifications") val hasNotifications: Boolean,
    @SerializedName("match") val matchResource: MatchResource?
)
