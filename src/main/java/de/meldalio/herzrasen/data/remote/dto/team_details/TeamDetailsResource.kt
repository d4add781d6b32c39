/*
 * Holds a team's core details parsed by Gson; the properties are var, so they can change after
 * parsing.
 */
package de.meldalio.herzrasen.data.remote.dto.team_details

import com.google.gson.annotations.SerializedName

/**
 * id and stadiumId are non-null Int, so Gson leaves them at 0 when the key is absent, while the
 * String fields may be null.
 */
data class TeamDetailsResource(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String?,

    @SerializedName("short_name")
    var shortName: String?,

    @SerializedName("opta_id")
    var optaId: String?,

    @SerializedName("country_name")
    var countryName: String?,

    @SerializedName("club_colours")
    var clubColours: String?,

    @SerializedName("image")
    var image: String?,

    @SerializedName("dark_image")
    var darkImage: String?,

    @SerializedName("stadium_id")
    var stadiumId: Int
)
