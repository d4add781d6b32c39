/*
 * Maps the JSON keys color, id and type to one qualification entry, with all three declared
 * non-nullable.
 */
package de.meldalio.herzrasen.data.remote.dto.competition_details

import com.google.gson.annotations.SerializedName

data class QualificationResource(
    @SerializedName("color")
    val color: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String
)
