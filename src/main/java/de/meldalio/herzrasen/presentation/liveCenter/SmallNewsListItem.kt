/*
 * News row with nullable article fields and a mutable check flag. Its diff id joins title and
 * link.
 */
package de.meldalio.herzrasen.presentation.liveCenter

data class SmallNewsListItem(
  val title: String?,
  val link: String?,
  val imageUrl: String?,
  val publishTime: String?,
  val timeAgo: String?,
  var showCheckImg: Boolean = false
) : LiveCenterListItem {
  override val viewType: Int
    get() = LiveCenterListItem.ItemType.SMALL_NEWS
  override val diffId: String
    get() = "$title$link"
  fun getImageUrl(dimension: Int): String? {
    // Example: with dimension 200, "fit-in/0x0" becomes "fit-in/200x200". A URL without that text
    // is unchanged, and a null URL stays null.
    return imageUrl?.replace("fit-in/0x0", "fit-in/${dimension}x$dimension")
  }
}
