package de.meldalio.herzrasen.presentation.liveCenter

/**
 * List row of type NO_MATCHES, with no data and a constant diff id.
 */
class NoMatchesListItem : LiveCenterListItem {
  override val viewType: Int
    get() = LiveCenterListItem.ItemType.NO_MATCHES
  override val diffId: String
    get() = "6"
}
