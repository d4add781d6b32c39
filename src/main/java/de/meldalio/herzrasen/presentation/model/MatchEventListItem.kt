/*
 * A match event row whose diffId joins title and description, so two events sharing both get the
 * same id. Its type is always MATCH_EVENT.
 */
package de.meldalio.herzrasen.presentation.model

import de.meldalio.herzrasen.domain.model.TeamSide

data class MatchEventListItem(
    val matchMinute: String,
    val title: String,
    val description: String,
    val iconType: IconType,
    val teamSide: TeamSide,
) : MatchDetailsListItem {

    override val diffId: String
        get() = "$title $description"

    override val type: Int
        get() = MatchDetailsListItem.ItemType.MATCH_EVENT
}
