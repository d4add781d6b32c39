/*
 * Displays a match's standings table in a pager with tabs for all, home and away. On view creation
 * it observes the match details view model's standings, then asks that view model to fetch them.
 * Each valid standings emission is passed to the shared table view model, and a new pager adapter
 * and tab mediator are built for it. Empty data shows an empty-state message that depends on the
 * match's game state. A performance trace starts in onAttach and stops when the view's first draw
 * finishes.
 */
package de.meldalio.herzrasen.presentation.match_details.table

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.databinding.FragmentTablesBinding
import de.meldalio.herzrasen.domain.model.Qualification
import de.meldalio.herzrasen.presentation.competition_details.standings.TableViewModel
import de.meldalio.herzrasen.presentation.competition_details.standings.TablesTabAdapter
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

/**
 * String resources for the tab titles, indexed by pager position in setUpTabTitle, so the
 * adapter's page count must not exceed this array's size.
 */
val TAB_TITLES = arrayOf(
    R.string.all,
    R.string.home,
    R.string.away,
)

/**
 * Shows the standings table of a match with `all`, `home` and `away` tabs.
 * The standings data is handed on to the shared [TableViewModel].
 */
@AndroidEntryPoint
class MatchTableFragment : Hilt_MatchTableFragment() {

    private val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()
    private val tableViewModel: TableViewModel by activityViewModels()
    // Started in onAttach and stopped only by the first-draw callback, so it measures from attach
    // to first draw.
    private var fragmentLoadTrace: Trace? = null

    private var _binding: FragmentTablesBinding? = null

    // Only valid between onCreateView and onDestroyView, because _binding is null outside that
    // window.
    private val binding get() = _binding!!
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentLoadTrace = FirebasePerformance.startTrace("MatchTableFragment-LoadTime")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTablesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The observer is registered before the fetch, so the result of the fetch reaches
        // setUpObserver.
        setUpObserver()

        // fetch standings, will lead to new data in live data
        matchDetailsViewModel.fetchMatchStandings(
            matchDetailsViewModel.competitionId,
            matchDetailsViewModel.matchId,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLoading()

        matchDetailsViewModel.showError.observe(viewLifecycleOwner) {
            // Only a true value changes the UI; a false value leaves the layout and error view as
            // they are.
            if (it) {
                binding.rootLayout.setGone()
                binding.errorView.showNetworkError()
                binding.errorView.setOnRetryButtonClickListener {
                    matchDetailsViewModel.refreshData()
                }
            }
        }

        registerFirstDrawListener(view)

        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            matchDetailsViewModel.pageViewed("Page_StandingsMD")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before the binding is dropped so that it releases the tab
        // layout and pager of the destroyed view.
        tabLayoutMediator?.detach()
        _binding = null
    }

    private fun registerFirstDrawListener(view: View) {
        val firstDrawListener = object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingStart() {
            }

            override fun onDrawingFinish() {
                fragmentLoadTrace?.stop()
            }
        }
        FirstDrawListener.registerFirstDrawListener(view, firstDrawListener)
    }

    private fun setupLoading() {
        matchDetailsViewModel.isStandingsLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.setVisible()
            } else {
                binding.progressBar.setGone()
            }
        }
    }

    /**
     * Listen to updates of the matchStandings data.
     */
    private fun setUpObserver() {
        matchDetailsViewModel.matchStandings.observe(viewLifecycleOwner) { standings ->
            if (standings.standings.isNotEmpty() && standings.standings.firstOrNull()?.standingDetails?.isNotEmpty() == true) {
                tableViewModel.proceedStandingsData(standings)
                binding.errorView.setGone()
                binding.rootLayout.setVisible()
                // The cast requires the qualifications list to be an ArrayList at runtime.
                setUpViewPager(standings.qualifications as ArrayList<Qualification>)
            } else {
                setEmptyState()
            }
        }
    }

    /**
     * Initialize the viewpager
     */
    private fun setUpViewPager(qualifications: ArrayList<Qualification>) {
        // A new adapter is built on every valid emission, replacing any earlier adapter on the
        // pager.
        val pagerAdapter = TablesTabAdapter(childFragmentManager, lifecycle)
        pagerAdapter.qualifications = qualifications
        binding.viewPager.adapter = pagerAdapter
        setUpTabTitle()
    }

    /**
     * We need to store the TabLayoutMediator instance to detach it in onDestroyView to avoid
     * memory leaks.
     */
    private fun setUpTabTitle() {
        // setUpViewPager can run once per emission, so any earlier mediator is detached before it
        // is replaced.
        tabLayoutMediator?.detach()
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.setText(resources.getString(TAB_TITLES[position]))
            }
        tabLayoutMediator!!.attach()
    }

    private fun setEmptyState() {
        binding.rootLayout.setGone()

        // Pre-match or postponed games get the not-started message. A null matchViewData value, or
        // any other state, falls to the generic empty-table text.
        if (matchDetailsViewModel.matchViewData.value?.gameState == GameState.PRE_MATCH.value ||
            matchDetailsViewModel.matchViewData.value?.gameState == GameState.POSTPONED.value
        ) {
            binding.errorView.showEmptyStateError(
                R.string.match_has_not_started_yet,
            )
        } else {
            binding.errorView.showEmptyStateError(
                R.string.table_empty_state_text,
            )
        }
    }

    companion object {
        fun create(): MatchTableFragment {
            return MatchTableFragment()
        }
    }
}
