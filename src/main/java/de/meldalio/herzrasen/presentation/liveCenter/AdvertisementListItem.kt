/*
 * Represents an ad row in the live-center list; every instance shares one constant diff id.
 */
package de.meldalio.herzrasen.presentation.liveCenter

class AdvertisementListItem : LiveCenterListItem {

    override val diffId: String get() {
        return "7"
    }

    override val viewType: Int get() {
        return LiveCenterListItem.ItemType.ADVERTISEMENT
    }
}
