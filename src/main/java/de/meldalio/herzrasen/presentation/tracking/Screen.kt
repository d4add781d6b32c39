/*
 * Holds two kinds of strings: event names, namely DID_OPEN_SCREEN and the OPEN_ group, and screen
 * names with a "Screen_" prefix. DidOpenScreenEvent uses DID_OPEN_SCREEN as its default eventName
 * and takes the screen name separately.
 */
package de.meldalio.herzrasen.presentation.tracking

object Screen {
    // Tracking events for screens.
    // ------------------------------------------------------------------------
    const val DID_OPEN_SCREEN = "DidOpenScreen"

    // Screens names of the user-entered screens.
    // ------------------------------------------------------------------------
    const val LIVE_CENTER = "Screen_LiveCenter"
    /**
     * The constant is named COMPETITIONS but its value is "Screen_Leagues"; renaming the constant
     * leaves the tracked string unchanged.
     */
    const val COMPETITIONS = "Screen_Leagues"
    const val SETTINGS = "Screen_Settings"
    const val MATCH_DETAILS = "Screen_MatchDetails"

    const val COMPETITION_DETAILS = "Screen_LeagueDetails"
    const val NEWS = "Screen_News"
    const val NOTIFICATIONS = "Screen_Notifications"
    const val TEAM_DETAILS = "Screen_TeamDetails"

    // Tracking events for new opened screens.
    // ------------------------------------------------------------------------
    const val OPEN_COMPETITION = "DidEnterCompetition"
    const val OPEN_MATCH_DETAILS = "DidOpenMatch"
    const val OPEN_TAB_MATCH_DETAILS = "DidOpenTabMatchDetails"
    const val OPEN_NEWS_DETAILS = "DidOpenNewsDetails"
    const val OPEN_TEAM_DETAILS = "DidOpenTeamDetails"
}
