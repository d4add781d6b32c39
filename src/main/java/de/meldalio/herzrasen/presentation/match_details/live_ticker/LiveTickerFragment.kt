/*
 * Shows a match's live ticker as a list and switches between that list, a progress bar, an error
 * view and an empty-state message, driven by LiveData on a view model shared with the host
 * activity. onCreateView inflates the binding and attaches the adapter before onViewCreated
 * registers the observers that feed it. A performance trace started in onAttach is stopped when
 * the first draw finishes. A page-view event goes through VisibleScreenDelayedExecutor.
 */
package de.meldalio.herzrasen.presentation.match_details.live_ticker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.databinding.FragmentLiveTickerBinding
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets

@AndroidEntryPoint
class LiveTickerFragment : Hilt_LiveTickerFragment() {

    /**
     * activityViewModels returns the activity-scoped instance, so ticker, loading and error state
     * are shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<MatchDetailsViewModel>()

    private var _binding : FragmentLiveTickerBinding? = null
    /**
     * Throws if read outside the view's lifetime, which runs from onCreateView until onDestroyView
     * nulls the backing field.
     */
    private val binding get() = _binding!!

    private lateinit var adapter : LiveTickerAdapter

    /**
     * Nullable because the trace only exists after onAttach.
     */
    private var fragmentLoadTrace: Trace? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starting at attach lets the measured time cover inflation, observer setup and the first
        // draw.
        fragmentLoadTrace = FirebasePerformance.startTrace("LiveTickerFragment-LoadTime")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment

        _binding = FragmentLiveTickerBinding.inflate(inflater,container,false)
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupLiveTickerData()
        setupLoading()
        setupError()
        registerFirstDrawListener(view)
        VisibleScreenDelayedExecutor(
            viewLifecycleOwner) {
            viewModel.pageViewed("Page_LiveTickerMD")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is done before the binding is nulled, because afterwards the RecyclerView can no
        // longer be reached.
        _binding?.liveTickerRecyclerView?.detachAdapter()
        _binding = null
    }

    private fun registerFirstDrawListener(view: View) {
        FirstDrawListener.registerFirstDrawListener(view, object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingFinish() {
                fragmentLoadTrace?.stop()
            }

            override fun onDrawingStart() {}
        })
    }

    private fun setupError() {
        viewModel.showError.observe(viewLifecycleOwner) {
            if (it) {
                // The error view replaces the list only when no entries are loaded. If entries
                // exist, the error is ignored and the last list stays on screen.
                val isAdapterEmpty = viewModel.liveTickerData.value.orEmpty().isEmpty()
                if (isAdapterEmpty) {
                    binding.liveTickerContainer.setGone()
                    binding.liveTickerErrorView.showNetworkError()
                    binding.liveTickerErrorView.setOnRetryButtonClickListener {
                        viewModel.refreshData()
                    }
                }
            }
        }
    }

    private fun setupLiveTickerData() {
        viewModel.liveTickerData.observe(viewLifecycleOwner) {
            // An empty list goes to setEmptyState. A non-empty list hides the error view, shows
            // the container and hands the entries to submitList.
            if (it.isEmpty()) {
                setEmptyState()
            } else {
                binding.liveTickerErrorView.setGone()
                binding.liveTickerContainer.setVisible()
                adapter.submitList(it)
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter is created in onCreateView because the observers registered in onViewCreated
        // call submitList on it.
        adapter = LiveTickerAdapter(requireContext())
        binding.liveTickerRecyclerView.updateBottomPaddingWithInsets()
        binding.liveTickerRecyclerView.adapter = adapter
    }
    private fun setupLoading() {
        viewModel.isMatchDetailsLoading.observe(viewLifecycleOwner) {isLoading ->
            if (isLoading) binding.progressBar.setVisible() else binding.progressBar.setGone()
        }
    }

    private fun setEmptyState() {
        binding.liveTickerContainer.setGone()
        viewModel.matchViewData.value?.let { matchDetailsView ->
            if (matchDetailsView.gameState == GameState.PRE_MATCH.value || matchDetailsView.gameState == GameState.POSTPONED.value) {
                binding.liveTickerErrorView.showEmptyStateError(R.string.match_has_not_started_yet)
            } else {
                binding.liveTickerErrorView.showEmptyStateError(R.string.live_ticker_empty_state_text)
            }
        } ?: binding.liveTickerErrorView.showEmptyStateError(R.string.live_ticker_empty_state_text)
    }

    companion object {
        /**
         * Takes no arguments because the fragment reads all its data from the shared view model.
         */
        fun create(): LiveTickerFragment {
            return LiveTickerFragment()
        }
    }

}
