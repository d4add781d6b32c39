package de.meldalio.herzrasen.domain.model

import com.google.gson.annotations.SerializedName

/**
 * This data class defines a coach.
 */
data class Coach(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val imageUrl: String,
)
