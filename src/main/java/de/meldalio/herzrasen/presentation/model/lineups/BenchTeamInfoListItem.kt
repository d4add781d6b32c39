/*
 * Holds the team header row of the bench list, with its type fixed to TEAM.
 */
package de.meldalio.herzrasen.presentation.model.lineups

data class BenchTeamInfoListItem(
    val teamName: String,
    val imageUrl: String,
    val darkImageUrl: String,
    val kitColor: String,
    val coachName: String
) : LineupsBenchListItem {
    /**
     * Teams with the same coach name share one diffId.
     */
    override val diffId: String = coachName
    override val type: Int = LineupsBenchListItem.ItemType.TEAM
}
