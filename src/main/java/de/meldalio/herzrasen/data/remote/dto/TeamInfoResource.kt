/*
 * Holds one team's side of a match, with each field bound to its JSON key through Gson's
 * @SerializedName. Nested formation, lineup and coach data parse into their own resource classes.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id and lineups have non-null types. Every other field is nullable, so a missing or null key
 * leaves it null.
 */
data class TeamInfoResource(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("kit_color")
    val kitColor: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("dark_image")
    val darkImageUrl: String?,
    @SerializedName("formation")
    val formation: String?,
    @SerializedName("formation_positions")
    val formationPositions: FormationPositionsResource?,
    @SerializedName("lineups")
    val lineups: List<LineupResource>,
    @SerializedName("coach")
    val coach: CoachResource?
)
