/*
 * Holds an article's display fields, with a mutable check-image flag that defaults to false.
 */
package de.meldalio.herzrasen.domain.model

/**
 * This data class defines an article.
 */
data class Article(
    val title: String?,
    val link: String?,
    val imageUrl: String?,
    val publishTime: String?,
    val timeAgo: String,
    var showCheckImg: Boolean=false
){
    /**
     * Replaces the fit-in/0x0 size in the URL with a square size, so dimension 200 gives
     * fit-in/200x200; a null URL returns null.
     */
    fun getImageUrl(dimension: Int): String? {
        return imageUrl?.replace("fit-in/0x0", "fit-in/${dimension}x${dimension}")
    }
}
