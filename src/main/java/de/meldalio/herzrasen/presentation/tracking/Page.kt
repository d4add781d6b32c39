/*
 * Holds page names grouped by screen, each a plain string with a "Page_" prefix. PageViewedEvent
 * takes such a string as its eventName and passes it to FirebaseTracker.trackPageView.
 */
package de.meldalio.herzrasen.presentation.tracking

object Page {

    // Live Center Screen
    // ------------------------------------------------------------------------
    const val LIVE_CENTER_PRESENT = "Page_LiveScores"
    const val LIVE_CENTER_PAST = "Page_Finished"
    const val LIVE_CENTER_FUTURE = "Page_Upcoming"

    // Match Details Screen
    // ------------------------------------------------------------------------
    const val MATCH_DETAILS_FACTS = "Page_FactsMD"
    const val MATCH_DETAILS_LINEUPS = "Page_LineupsMD"
    const val MATCH_DETAILS_LIVE_TICKER = "Page_LiveTickerMD"
    /**
     * MATCH_DETAILS_STANDINGS and COMPETITION_DETAILS_STANDINGS differ only in their suffix, so
     * the two standings pages yield distinct strings.
     */
    const val MATCH_DETAILS_STANDINGS = "Page_StandingsMD"
    const val MATCH_DETAILS_STATISTICS = "Page_StatisticsMD"
    const val MATCH_DETAILS_SUMMARY = "Page_SummaryMD"

    // Competition Details Screen
    // ------------------------------------------------------------------------
    const val COMPETITION_DETAILS_PAST_MATCHES = "Page_ResultsLD"
    const val COMPETITION_DETAILS_PRESENT_MATCHES = "Page_MatchesLD"
    const val COMPETITION_DETAILS_FUTURE_MATCHES = "Page_FixturesLD"
    const val COMPETITION_DETAILS_KNOCKOUT = "Page_KnockoutLD"
    const val COMPETITION_DETAILS_STANDINGS = "Page_StandingsLD"
    // Team details screen
    // ------------------------------------------------------------------------
    const val TEAM_DETAILS_PLAYERS = "Page_PlayersTD"
    const val TEAM_DETAILS_RESULTS = "Page_ResultsTD"
    const val TEAM_DETAILS_FUTURE_MATCHES = "Page_FixturesTD"

}
