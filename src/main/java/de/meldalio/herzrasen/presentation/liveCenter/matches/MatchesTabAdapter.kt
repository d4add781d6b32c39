/*
 * Feeds a ViewPager2 with three match-list fragments, one per tab index constant: past at 0,
 * present at 1, future at 2.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

const val FUTURE_MATCHES_TAB = 2
const val PRESENT_MATCHES_TAB = 1
const val PAST_MATCHES_TAB = 0
const val ARG_OBJECT = "tab_position"

class MatchesTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 gets the future fragment. getItemCount of 3 keeps
        // positions within 0..2.
        return when (position) {
            PAST_MATCHES_TAB -> PastMatchesFragment()
            PRESENT_MATCHES_TAB -> PresentMatchesFragment()
            else -> FutureMatchesFragment()
        }
    }
}
