/*
 * Holds one substitution row for the match details list, with its type fixed to SUBSTITUTION.
 */
package de.meldalio.herzrasen.presentation.model

import de.meldalio.herzrasen.domain.model.TeamSide

data class SubstitutionListItem(
    val text: String,
    val matchMinute: String,
    val playerInName: String,
    val playerOutName: String,
    val teamSide: TeamSide
) : MatchDetailsListItem {
    /**
     * Identical text gives an identical diffId.
     */
    override val diffId = text
    override val type = MatchDetailsListItem.ItemType.SUBSTITUTION
}
