/*
 * Holds one statistic row with both teams' raw values, separate bar values and a percentage flag.
 */
package de.meldalio.herzrasen.presentation.model

data class MatchStatisticItem(
    val displayedName: String,
    val homeTeamValue: Int,
    val awayTeamValue: Int,
    val homeTeamBarValue: Int,
    val awayTeamBarValue: Int,
    val isPercentage: Boolean = false
)
