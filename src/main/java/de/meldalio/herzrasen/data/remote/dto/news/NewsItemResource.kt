/*
 * News entry whose fields are all nullable; without @SerializedName, Gson matches JSON keys to the
 * property names by default.
 */
package de.meldalio.herzrasen.data.remote.dto.news

data class NewsItemResource(
    val title: String?,
    val link: String?,
    val description: String?,
    val content: String?,
    val category: String?,
    val imageUrl: String?,
    val guid: String?,
    val publishTime: String?
)
