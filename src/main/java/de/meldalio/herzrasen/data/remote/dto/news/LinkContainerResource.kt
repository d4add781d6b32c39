/*
 * Pairs the article's wrapped content, under "Content", with its URL under "Url".
 */
package de.meldalio.herzrasen.data.remote.dto.news

import com.google.gson.annotations.SerializedName

data class LinkContainerResource(
    @SerializedName("Content")
    val contentResource: ContentResource,
    @SerializedName("Url")
    val articleUrl: String
)
