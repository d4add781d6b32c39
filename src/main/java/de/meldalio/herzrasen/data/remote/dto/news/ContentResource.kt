/*
 * Wraps a single ContentItem, read from the JSON key "item".
 */
package de.meldalio.herzrasen.data.remote.dto.news

import com.google.gson.annotations.SerializedName

data class ContentResource(
    @SerializedName("item")
    val contentItem: ContentItem
)
