/*
 * One goal event for the match details list, with minute, scorer, assist, icon, team side and
 * resulting score.
 */
package de.meldalio.herzrasen.presentation.model

import de.meldalio.herzrasen.domain.model.TeamSide

data class GoalEventListItem(
    val matchMinute: String,
    val text: String,
    val playerScoredName: String,
    val playerScoredTeamName: String,
    val playerAssistName: String,
    val iconType: IconType,
    val teamSide: TeamSide,
    val currentResult: String
) : MatchDetailsListItem {
    /**
     * Text "Goal", scorer "A" and team "B" give "Goal A B"; minute, assist and score are left out.
     */
    override val diffId: String get() {
        return text + " " + playerScoredName + " " + playerScoredTeamName
    }

    override val type: Int get() {
        return MatchDetailsListItem.ItemType.GOAL_EVENT
    }
}
