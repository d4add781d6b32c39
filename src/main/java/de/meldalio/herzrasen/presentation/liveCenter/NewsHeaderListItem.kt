/*
 * News-section header row. Every instance shares the same constant diff id, whatever its title.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.domain.extension.empty

class NewsHeaderListItem(val title: String = String.empty()) : LiveCenterListItem {
  override val viewType: Int
    get() = LiveCenterListItem.ItemType.NEWS_HEADER
  override val diffId: String
    get() = "4"
}
