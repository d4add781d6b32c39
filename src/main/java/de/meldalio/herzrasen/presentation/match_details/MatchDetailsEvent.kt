/*
 * Defines the one-off navigation and tooltip events for the match details screen.
 */
package de.meldalio.herzrasen.presentation.match_details

sealed class MatchDetailsEvent {
    object Back: MatchDetailsEvent()
    object ShowTeamDetailsTooltip: MatchDetailsEvent()
}
