/*
 * Shows the live center as three match tabs in a ViewPager2 with a TabLayout, opens on the
 * present-matches tab, and reports screen views and tab selections to a view model scoped to the
 * activity. A Firebase Performance trace starts in onAttach and stops when the view's first draw
 * finishes. The binding and the tab mediator exist only from onCreateView to onDestroyView, where
 * the mediator is detached and the pager's adapter is cleared.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentLiveCenterBinding
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchesTabAdapter
import de.meldalio.herzrasen.presentation.liveCenter.matches.PRESENT_MATCHES_TAB
import de.meldalio.herzrasen.util.FirstDrawListener

/**
 * Indexed by tab position: 0 finished, 1 today, 2 upcoming; a pager position above 2 would throw
 * in the mediator's title lookup.
 */
internal val TAB_TITLES = arrayOf(
    R.string.finished_games, R.string.today_games, R.string.upcoming_games
)

@AndroidEntryPoint
class LiveCenterFragment : Hilt_LiveCenterFragment() {

    private val liveCenterViewModel: LiveCenterViewModel by activityViewModels()

    private lateinit var matchesTabAdapter: MatchesTabAdapter
    private var _binding: FragmentLiveCenterBinding? = null

    // Set in onAttach and stopped once the first draw finishes.
    private var fragmentLoadTrace: Trace? = null


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    // Kept so onDestroyView can detach it.
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onStart() {
        super.onStart()
        liveCenterViewModel.screenViewed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starting here means the trace covers inflation, pager setup and the first draw.
        fragmentLoadTrace = FirebasePerformance.startTrace("LiveCenterFragment-LoadTime")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLiveCenterBinding.inflate(inflater, container, false)
        val root: View = binding.root

        matchesTabAdapter = MatchesTabAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = matchesTabAdapter
        // Keeps up to three pages on each side of the current one, so with three tabs every page
        // stays created.
        binding.viewPager.offscreenPageLimit = 3
        // Set without animation before the mediator attaches, so the mediator selects the
        // present-matches tab first.
        binding.viewPager.setCurrentItem(PRESENT_MATCHES_TAB, false)
        setUpTabTitle(binding.tabLayout, binding.viewPager)

        // Added after the mediator attaches, so the initial tab selection is not reported; only
        // later user selections reach the view model.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    liveCenterViewModel.setSelectedTab(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Do Nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Do Nothing
            }

        })

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerFirstDrawListener(view)
    }

    private fun registerFirstDrawListener(view: View) {
        FirstDrawListener.registerFirstDrawListener(view, object :
            FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingStart() {}
            override fun onDrawingFinish() {
                fragmentLoadTrace?.stop()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is dropped so the mediator stops syncing the old tab layout
        // and pager.
        tabLayoutMediator?.detach()
        // Clears the adapter so the destroyed pager no longer holds it.
        _binding?.viewPager?.adapter = null
        _binding = null
    }

    private fun setUpTabTitle(tabLayout: TabLayout, viewPager: ViewPager2) {
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = resources.getString(TAB_TITLES[position])
        }
        tabLayoutMediator?.attach()
    }
}
