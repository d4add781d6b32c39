/*
 * Supplies the pages of a ViewPager2 on team details, creating a fixtures, results or player-list
 * fragment for each position. The position constants are public.
 */
package de.meldalio.herzrasen.presentation.team_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.meldalio.herzrasen.presentation.team_details.fixtures.TeamFixturesFragment
import de.meldalio.herzrasen.presentation.team_details.players.PlayerListFragment
import de.meldalio.herzrasen.presentation.team_details.results.TeamResultsFragment

class TeamDetailsTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = FRAGMENT_COUNT

    /**
     * FragmentStateAdapter asks only for positions below getItemCount. With a count of 3 the else
     * branch is reached only if the count grows without a matching case.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        FIXTURES_TAB_POSITION -> TeamFixturesFragment.create()
        RESULTS_TAB_POSITION -> TeamResultsFragment.create()
        PLAYERS_TAB_POSITION -> PlayerListFragment.create()
        else -> TeamFixturesFragment.create()
    }

    companion object {
        /**
         * Must match the number of position constants: 3 gives positions 0, 1 and 2.
         */
        private const val FRAGMENT_COUNT = 3
        const val FIXTURES_TAB_POSITION = 0
        const val RESULTS_TAB_POSITION = 1
        const val PLAYERS_TAB_POSITION = 2
    }
}
