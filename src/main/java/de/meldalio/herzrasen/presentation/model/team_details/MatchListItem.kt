/*
 * One match row with both teams' names, scores and light and dark logo URLs, reported as a MATCH
 * row. The start date is always present, but the start time may be null.
 */
package de.meldalio.herzrasen.presentation.model.team_details

/**
 * itemBackgroundStyle and hasNotifications are var, so they can change after construction. As
 * constructor properties they count in equals and hashCode, so changing them changes equality.
 */
data class MatchListItem(
    val id: Int,
    val homeTeamName: String,
    val homeTeamScore: Int,
    val homeTeamLogoUrl: String,
    val homeTeamDarkLogoUrl: String,
    val awayTeamName: String,
    val awayTeamScore: Int,
    val awayTeamLogoUrl: String,
    val awayTeamDarkLogoUrl: String,
    val matchStartDate: String,
    val matchStartTime: String?,
    var itemBackgroundStyle: ItemBackgroundStyle,
    var hasNotifications: Boolean
) : MatchItemUiState {
    /**
     * Derived only from id, so rows for the same match keep the same key even when other fields
     * differ.
     */
    override val diffId: String
        get() = id.toString()

    override val itemType: Int
        get() = MatchItemUiState.MATCH
}
