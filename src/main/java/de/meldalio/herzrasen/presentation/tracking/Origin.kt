/*
 * Holds origin strings grouped by screen. PageViewedEvent, ScreenViewedEvent and
 * DidOpenScreenWithOriginEvent each take a string like these as their origin and pass it unchanged
 * to FirebaseTracker.
 */
package de.meldalio.herzrasen.presentation.tracking

object Origin {
    // Live Center Screen
    const val LIVE_CENTER = "LiveCenter"
    const val LIVE_CENTER_PRESENT = "LiveCenterPresent"
    const val LIVE_CENTER_PAST = "LiveCenterPast"
    const val LIVE_CENTER_FUTURE = "LiveCenterFuture"

    // Match Details Screen
    const val MATCH_DETAILS = "MatchDetails"
    const val MATCH_NOTIFICATION = "MatchNotification"
    const val TEAM_DETAILS = "TeamDetails"
    const val NOTIFICATION = "Notification"

    // Competition Details Screen
    const val COMPETITION_PAST = "CompetitionPast"
    const val COMPETITION_PRESENT = "CompetitionPresent"
    const val COMPETITION_FUTURE = "CompetitionFuture"
    const val COMPETITION_KNOCKOUT = "CompetitionKnockout"

    // Tabs
    const val LIVETICKER = "LiveTicker"
    const val SUMMARY = "Summary"
    const val FACTS = "Facts"
    const val LINEUPS = "Lineups"
    const val STANDINGS = "Standings"
    const val STATISTICS = "Statistics"

    // News
    const val NEWS = "News"

    // Settings
    const val SETTINGS = "Settings"

    // Screens
    const val COMPETITIONS = "Competitions"
}
