/*
 * A match-list entry for a competition's name and light and dark logo URLs, reported as a SECTION
 * row.
 */
package de.meldalio.herzrasen.presentation.model.team_details

data class CompetitionListItem(
    val id: Int,
    val name: String,
    val teamLogoUrl: String,
    val darkTeamLogoUrl: String
): MatchItemUiState {
    /**
     * diffId is the id in decimal form, so id 42 yields "42".
     */
    override val diffId: String
        get() = id.toString()

    override val itemType: Int
        get() = MatchItemUiState.SECTION
}
