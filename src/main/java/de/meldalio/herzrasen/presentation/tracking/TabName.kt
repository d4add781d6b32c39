/*
 * Tab names for DidOpenTabEvent's tabName; the values equal the matching strings in Origin's tab
 * group.
 */
package de.meldalio.herzrasen.presentation.tracking

object TabName {
    const val SUMMARY = "Summary"
    const val LIVE_TICKER = "LiveTicker"
    const val FACTS = "Facts"
    const val LINEUPS = "Lineups"
    const val STANDINGS = "Standings"
    const val STATISTICS = "Statistics"
}
