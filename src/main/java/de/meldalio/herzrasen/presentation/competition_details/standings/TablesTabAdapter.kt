/*
 * Supplies the three standings pages of a ViewPager2, one for each table filter (all, home, away).
 * Each page is a TableFragment that gets its filter and the same qualifications list.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.meldalio.herzrasen.data.remote.dto.competition_details.CompetitionStandingFilter
import de.meldalio.herzrasen.domain.model.Qualification

/**
 * Page positions matched in createFragment, so their order fixes which filter each tab shows.
 */
const val ALL_TAB = 0
const val HOME_TAB = 1
const val AWAY_TAB = 2
class TablesTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Read only when a page's fragment is created, so a value assigned after that reaches only
     * fragments created later.
     */
    var qualifications: ArrayList<Qualification>? = null

    override fun getItemCount(): Int {
        return TAB_TITLES.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            ALL_TAB -> TableFragment.newInstance(CompetitionStandingFilter.ALL, qualifications)
            HOME_TAB -> TableFragment.newInstance(CompetitionStandingFilter.HOME, qualifications)
            AWAY_TAB -> TableFragment.newInstance(CompetitionStandingFilter.AWAY, qualifications)
            else -> TableFragment.newInstance(CompetitionStandingFilter.AWAY, qualifications)
        }
    }
}
