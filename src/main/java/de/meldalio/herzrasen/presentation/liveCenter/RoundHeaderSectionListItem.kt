/*
 * Round header row holding its text. Its diff id is constant, while data-class equality still
 * compares the text.
 */
package de.meldalio.herzrasen.presentation.liveCenter

data class RoundHeaderSectionListItem(val text: String) : LiveCenterListItem {
  override val viewType: Int
    get() = LiveCenterListItem.ItemType.ROUND_HEADER_SECTION
  override val diffId: String
    get() = "5"
}
