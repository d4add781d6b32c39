/*
 * Supplies the competition screen's pager with fragments. The number of pages, and which fragment
 * sits at each position, depend on whether knockout is visible and whether standings exist. The
 * activity's tab titles map positions the same way, so both must be changed together.
 */
package de.meldalio.herzrasen.presentation.competition_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.meldalio.herzrasen.presentation.competition_details.knockout.KnockoutFragment
import de.meldalio.herzrasen.presentation.competition_details.matches.FixturesFragment
import de.meldalio.herzrasen.presentation.competition_details.matches.MatchesFragment
import de.meldalio.herzrasen.presentation.competition_details.matches.ResultsFragment
import de.meldalio.herzrasen.presentation.competition_details.standings.TablesFragment

class DetailsCompetitionTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val isKnockoutVisible: Boolean,
    private val hasStandings: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * There are three base pages plus one for each flag that is set. For example, knockout visible
     * without standings gives 4 pages.
     */
    override fun getItemCount(): Int {
        return if (isKnockoutVisible) {
            if (hasStandings) 5 else 4
        } else {
            if (hasStandings) 4 else 3
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (isKnockoutVisible) {
            when (position) {
                RESULTS_TAB -> ResultsFragment()
                MATCHES_TAB -> MatchesFragment()
                FIXTURES_TAB -> FixturesFragment()
                // Without standings, the knockout fragment takes the tables position, keeping the
                // page list one shorter.
                TABLES_TAB -> if (hasStandings) TablesFragment() else KnockoutFragment()
                else -> KnockoutFragment()
            }
        } else {
            // Without knockout, any position other than the three match pages gets the tables
            // fragment.
            when (position) {
                RESULTS_TAB -> ResultsFragment()
                MATCHES_TAB -> MatchesFragment()
                FIXTURES_TAB -> FixturesFragment()
                else -> TablesFragment()
            }
        }
    }
}
