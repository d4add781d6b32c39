/*
 * Describes one competition parsed from JSON by Gson, with optional matches, season, images and
 * country. It is the element type of CompetitionListResource and of the three
 * CompetitionMatchesResource lists.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * sortingIndex, knockout and darkImage are var, so they can be reassigned after parsing. The other
 * fields are fixed once Gson fills them.
 */
data class CompetitionResource(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("date_from") val dateFrom: String?,
    @SerializedName("date_to") val dateTo: String?,
    @SerializedName("matches") val matchList: List<MatchResource>?,
    @SerializedName("season") val season: String?,
    @SerializedName("season_id") val seasonId: Int?,
    @SerializedName("sorting_index") var sortingIndex: Int,
    @SerializedName("has_knockout") var knockout: Boolean,
    @SerializedName("image") val image: String?,
    @SerializedName("dark_image") var darkImage: String?,
    @SerializedName("country_name") val countryName: String?,
    @SerializedName("has_notifications") val hasNotifications: Boolean,
    @SerializedName("has_standings") val hasStandings: Boolean
)
