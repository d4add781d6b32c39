/*
 * Gson reads the JSON keys first, second, extrafirst and extrasecond into nullable strings,
 * leaving absent keys null.
 */
package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

data class KickoffResource(
    @SerializedName("first")
    val first: String?,
    @SerializedName("second")
    val second: String?,
    @SerializedName("extrafirst")
    val extraFirst: String?,
    @SerializedName("extrasecond")
    val extraSecond: String?
)
