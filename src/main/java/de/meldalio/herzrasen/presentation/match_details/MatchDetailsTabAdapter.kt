/*
 * Supplies a ViewPager2 with the match detail tab fragments, mapping each page position to a new
 * fragment through the companion's position constants. The page count depends on hasStandings.
 * Without standings one page is dropped, and because the table has the highest position (5), the
 * pager only asks for positions 0 to 4. Any other position falls back to the facts fragment.
 */
package de.meldalio.herzrasen.presentation.match_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.meldalio.herzrasen.presentation.match_details.facts.FactsFragment
import de.meldalio.herzrasen.presentation.match_details.lineups.LineupsFragment
import de.meldalio.herzrasen.presentation.match_details.live_ticker.LiveTickerFragment
import de.meldalio.herzrasen.presentation.match_details.statistics.StatisticsFragment
import de.meldalio.herzrasen.presentation.match_details.summary.SummaryFragment
import de.meldalio.herzrasen.presentation.match_details.table.MatchTableFragment

class MatchDetailsTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val hasStandings: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return when (hasStandings) {
            // If standings for our match are not available, table tab should not exist
            false -> FRAGMENT_COUNT - 1
            true -> FRAGMENT_COUNT
        }
    }

    /**
     * Each call builds a new fragment instance. Positions are compared against the companion
     * constants, so the tab order is set there.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            FACTS_TAB_POSITION -> FactsFragment.create()
            LINEUPS_TAB_POSITION -> LineupsFragment.create()
            LIVE_TICKER_TAB_POSITION -> LiveTickerFragment.create()
            SUMMARY_TAB_POSITION -> SummaryFragment.create()
            STATISTICS_TAB_POSITION -> StatisticsFragment.create()
            TABLE_TAB_POSITION -> MatchTableFragment.create()
            else -> FactsFragment.create()
        }
    }

    companion object {
        /**
         * Must equal the number of position constants. The minus one in getItemCount only hides
         * the table because TABLE_TAB_POSITION is the last index.
         */
        const val FRAGMENT_COUNT = 6
        const val FACTS_TAB_POSITION = 0
        const val LINEUPS_TAB_POSITION = 1
        const val LIVE_TICKER_TAB_POSITION = 2
        const val SUMMARY_TAB_POSITION = 3
        const val STATISTICS_TAB_POSITION = 4
        const val TABLE_TAB_POSITION = 5
    }

}
