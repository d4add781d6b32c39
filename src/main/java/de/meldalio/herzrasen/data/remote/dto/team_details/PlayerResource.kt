/*
 * Models one player from a team-details JSON response; Gson binds each property to the key in its
 * @SerializedName, so Kotlin names may change but those strings must match the payload.
 */
package de.meldalio.herzrasen.data.remote.dto.team_details

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent or null key gives null rather than failing the parse,
 * and callers must handle null for each one.
 */
data class PlayerResource(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("profile_name")
    val profileName: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("nationality_flag")
    val nationalityFlag: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("dark_image")
    val darkImage: String?,
    @SerializedName("shirt_number")
    val shirtNumber: Int?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("known_name")
    val knownName: String?,
    @SerializedName("short_known_name")
    val shortKnownName: String?,
    @SerializedName("lineup_name")
    val lineupName: String?,
    @SerializedName("short_last_name")
    val shortLastName: String?,
    @SerializedName("player")
    val player: Int?,
    @SerializedName("team_id")
    val teamId: Int?,
    @SerializedName("team_name")
    val teamName: String?,
    @SerializedName("goals")
    val goals: Int?,
    @SerializedName("appearances")
    val appearances: Int?,
    @SerializedName("age")
    val age: Int?
)
