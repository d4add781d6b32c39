/*
 * Gson deserializes one JSON lineup entry, matched by the snake_case key names below, into this
 * data class.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id, match and player are declared non-null Int, while shirtNumber and every position and
 * name field are nullable and may be null.
 */
data class LineupResource(
    @SerializedName("id")
    val id: Int,
    @SerializedName("shirt_number")
    val shirtNumber: Int?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("detailed_position")
    val detailedPosition: String?,
    @SerializedName("formation_place")
    val formationPlace: String?,
    @SerializedName("match")
    val match: Int,
    @SerializedName("player")
    val player: Int,
    @SerializedName("lineup_name")
    val lineupName: String?,
    @SerializedName("short_lineup_name")
    val shortLineupName: String?,
    @SerializedName("profile_name")
    val profileName: String?,
    @SerializedName("ticker_name")
    val tickerName: String?,
    @SerializedName("known_name")
    val knownName: String?,
    @SerializedName("short_known_name")
    val shortKnownName: String?
)
