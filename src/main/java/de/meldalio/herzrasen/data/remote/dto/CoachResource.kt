/*
 * Carries one coach parsed from JSON by Gson. Only name and id are declared non-null.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CoachResource(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String?,
    @SerializedName("dark_image") val darkImage: String?,
    @SerializedName("age") val age: Int?
)
