/*
 * Displays the statistics tab of a match details screen, taking all its data from the
 * MatchDetailsViewModel shared with the host activity. Once the view exists, it attaches a
 * StatisticsAdapter, observes the statistic items, the loading flag and the error flag, and asks
 * the view model for statistics of the current competition and match. Each observer switches
 * between the list, a progress bar and an error view. A non-empty list shows rows, an empty one
 * shows a message chosen by game state, and an error shows a retry view only when nothing has
 * loaded yet. A performance trace runs from attach until the first finished draw.
 */
package de.meldalio.herzrasen.presentation.match_details.statistics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.databinding.FragmentStatisticsBinding
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets

class StatisticsFragment : Fragment() {
    private var _binding: FragmentStatisticsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var adapter: StatisticsAdapter? = null
    /**
     * Scoped to the activity, so this fragment shares match ids and loaded data with other
     * fragments of the same activity.
     */
    private val viewModel: MatchDetailsViewModel by activityViewModels()
    private var fragmentLoadTrace: Trace? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started here and stopped in onDrawingFinish, so the trace spans from attach to the
        // view's first finished draw.
        fragmentLoadTrace = FirebasePerformance.startTrace("StatisticsFragment-LoadTime")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first so the adapter is on the list before any observer submits items to
        // it.
        initViews()
        observeViewModel()
        setupLoading()
        fetchMatchStatistics()
        setupError()
        registerFirstDrawListener(view)
        // The page view is reported under the name "Page_StatisticsMD" through
        // VisibleScreenDelayedExecutor, bound to the view lifecycle.
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            viewModel.pageViewed("Page_StatisticsMD")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Goes through the nullable field while the binding still exists; it is cleared on the
        // next line.
        _binding?.matchStatisticsList?.detachAdapter()
        _binding = null
    }

    private fun fetchMatchStatistics() {
        viewModel.fetchMatchStatistics(
            competitionId = viewModel.competitionId,
            matchId = viewModel.matchId
        )
    }

    private fun setupError() {
        viewModel.showError.observe(viewLifecycleOwner) { isError ->
            if (isError && viewModel.matchStatisticItems.value.orEmpty().isEmpty()) {
                binding.matchStatisticsList.setGone()
                binding.errorView.showNetworkError()
                binding.errorView.setOnRetryButtonClickListener {
                    viewModel.refreshData()
                }
            }
        }
    }

    private fun registerFirstDrawListener(view: View) {
        FirstDrawListener.registerFirstDrawListener(
            view,
            object : FirstDrawListener.OnFirstDrawCallback {
                override fun onDrawingStart() {
                }

                override fun onDrawingFinish() {
                    // The trace is nullable, hence the safe call; onDrawingStart does nothing.
                    fragmentLoadTrace?.stop()
                }
            })
    }

    private fun setupLoading() {
        viewModel.isStatisticsLoading.observe(viewLifecycleOwner) { isLoading ->
            val progressBar = binding.progressBar
            // Toggles only the progress bar; the list and error view are left to the other
            // observers.
            if (isLoading) progressBar.setVisible() else progressBar.setGone()
        }
    }

    private fun initViews() {
        adapter = StatisticsAdapter()
        binding.matchStatisticsList.updateBottomPaddingWithInsets()
        binding.matchStatisticsList.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.matchStatisticItems.observe(viewLifecycleOwner) { statisticList ->
            if (statisticList.isEmpty()) setEmptyState()
            else {
                binding.matchStatisticsList.setVisible()
                binding.errorView.setGone()
                // Shows the list and hides any earlier error or empty message before handing the
                // items to the adapter for diffing.
                adapter?.submitList(statisticList)
            }
        }
    }

    private fun setEmptyState() {
        binding.matchStatisticsList.setGone()
        // With no match data loaded the state is null, and the general empty message is shown.
        val gameState = viewModel.matchViewData.value?.gameState

        // The raw state is compared with each enum entry's value, so a match that is pre-match or
        // postponed shows the not-started message. Every other state gets the general empty
        // statistics text.
        if (gameState == GameState.PRE_MATCH.value || gameState == GameState.POSTPONED.value) {
            binding.errorView.showEmptyStateError(R.string.match_has_not_started_yet)
        } else {
            binding.errorView.showEmptyStateError(R.string.statistics_empty_state_text)
        }
    }

    companion object {
        fun create() = StatisticsFragment()
    }
}
