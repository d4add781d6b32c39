/*
 * Competition header row in the live-center list, diffed by competition id.
 */
package de.meldalio.herzrasen.presentation.liveCenter

data class CompetitionHeaderListItem(
    val competitionId: Int?,
    val name: String,
    val countryName: String?,
    val imageUrl: String,
    val darkImageUrl: String,
    val hasKnockout: Boolean,
    val hasStandings: Boolean,
    val hasNotifications: Boolean
) : LiveCenterListItem {

    override val diffId: String get() {
        return competitionId.toString()
    }

    /**
     * Calls Any.equals, so headers compare by identity, not by their fields as a data class
     * otherwise would.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override val viewType: Int get() {
        return LiveCenterListItem.ItemType.COMPETITION_HEADER
    }
}
