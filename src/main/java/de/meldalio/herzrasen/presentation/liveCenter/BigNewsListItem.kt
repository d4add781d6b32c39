/*
 * Large news row in the live-center list, diffed by title plus link.
 */
package de.meldalio.herzrasen.presentation.liveCenter

data class BigNewsListItem(
    val title: String?,
    val link: String?,
    val imageUrl: String?,
    val publishTime: String?,
    val timeAgo: String?,
    var showCheckImg: Boolean = false
) : LiveCenterListItem {

    /**
     * Turns 'fit-in/0x0' into a square size, e.g. 300 gives 'fit-in/300x300'; a null URL stays
     * null.
     */
    fun getImageUrl(dimension: Int): String? {
        return imageUrl?.replace("fit-in/0x0", "fit-in/${dimension}x$dimension")
    }

    override val diffId: String get() {
        return title + link
    }

    override val viewType: Int get() {
        return LiveCenterListItem.ItemType.BIG_NEWS
    }
}
