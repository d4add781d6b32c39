/*
 * Holds a news article's date, headline, title, web link and topline text, mapped from capitalized
 * JSON keys via @SerializedName.
 */
package de.meldalio.herzrasen.data.remote.dto.news

import com.google.gson.annotations.SerializedName

data class ContentItem(
    @SerializedName("Date")
    val date: String,
    @SerializedName("Headline")
    val headline: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("WebLink")
    val webLink: String,
    @SerializedName("ToplineText")
    val topLineText: String
)
