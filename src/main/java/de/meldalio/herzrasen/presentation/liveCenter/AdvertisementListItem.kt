package de.meldalio.herzrasen.presentation.liveCenter

class AdvertisementListItem : LiveCenterListItem {

    /**
     * Constant id, so every ad item counts as the same diff item.
     */
    override fun getDiffId(): String {
        return "7"
    }

    override fun getViewType(): Int {
        return 7
    }
}
