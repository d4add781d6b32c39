/*
 * Shows a match's summary items in a list, fed by LiveData from a MatchDetailsViewModel that is
 * shared at activity scope. onCreateView inflates the binding and builds the adapter.
 * onViewCreated then attaches observers for loading, summary items and errors, so the adapter
 * exists before any items arrive. A Firebase Performance trace starts at attach and stops once the
 * view first finishes drawing. Each resume asks AdUtil for a banner ad, guarded by a flag that the
 * passed completion callback resets.
 */
package de.meldalio.herzrasen.presentation.match_details.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.melsalix.adIntegration.exceptions.MelsalixException
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.databinding.FragmentSummaryBinding
import de.meldalio.herzrasen.presentation.VerticalOrientationItemDecoration
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel
import de.meldalio.herzrasen.util.AdUtil
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomMarginWithInsets

@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment() {

    /**
     * Scoped to the activity, so fragments hosted by the same activity share this instance and its
     * LiveData.
     */
    private val viewModel: MatchDetailsViewModel by activityViewModels()

    private lateinit var adapter: SummaryAdapter
    private var _binding: FragmentSummaryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Measures the time from onAttach to the end of the first draw; the safe calls mean nothing
     * happens if it was never started.
     */
    private var fragmentLoadTrace: Trace? = null

    /**
     * Stops setupAdvertisement from sending a second request while one is still pending; it is
     * cleared by the completion lambda or when loading throws.
     */
    private var adRequestInProgress = false
    private var bannerAdLastUpdateTime = 0L
    private var cachedBannerAd: AdManagerAdView? = null

    companion object {
        fun create(): SummaryFragment {
            return SummaryFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentLoadTrace = FirebasePerformance.startTrace("SummaryFragment-LoadTime")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSummaryBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupLoading()
        setupSummaryData()
        setupError()
        registerFirstDrawListener(view)

        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            viewModel.pageViewed("Page_SummaryMD")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once per view, so only adRequestInProgress prevents
        // overlapping ad requests.
        setupAdvertisement()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while _binding still exists, because the binding is dropped on the next line and
        // the views can then be released while the fragment object stays alive.
        _binding?.summaryRecyclerView?.detachAdapter()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cachedBannerAd = null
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
        viewModel.showError.observe(viewLifecycleOwner) { error ->
            if (error && viewModel.summaryData.value.orEmpty().isEmpty()) {
                with(binding) {
                    container.setGone()
                    errorView.showNetworkError()
                    errorView.setOnRetryButtonClickListener {
                        viewModel.refreshData()
                    }
                }
            }
        }
    }

    private fun setupSummaryData() {
        viewModel.summaryData.observe(viewLifecycleOwner) { summaryItems ->
            if (summaryItems.isEmpty()) {
                setEmptyState()
            } else {
                binding.container.setVisible()
                binding.errorView.setGone()
                adapter.submitList(summaryItems)
            }
        }
    }

    private fun setEmptyState() {
        binding.container.setGone()
        // Compared against each enum's value field. PRE_MATCH or POSTPONED gets the not-started
        // text. Any other state, including null when match data hasn't loaded yet, gets the
        // general empty text.
        val gameState = viewModel.matchViewData.value?.gameState
        if (gameState == GameState.PRE_MATCH.value || gameState == GameState.POSTPONED.value) {
            binding.errorView.showEmptyStateError(R.string.match_has_not_started_yet)
        } else {
            binding.errorView.showEmptyStateError(R.string.summary_empty_state_text)
        }
    }

    private fun setupRecyclerView() {
        // Called from onCreateView, so this lateinit adapter is set before the summaryData
        // observer in onViewCreated calls submitList.
        adapter = SummaryAdapter(requireContext())

        binding.container.updateBottomMarginWithInsets()
        binding.summaryRecyclerView.addItemDecoration(
            VerticalOrientationItemDecoration(
                resources.getDimensionPixelSize(R.dimen.summary_list_spacing_between_items),
                resources.getDimensionPixelSize(R.dimen.summary_list_first_element_top_margin),
                resources.getDimensionPixelSize(R.dimen.summary_list_last_element_bottom_margin),
                resources.getDimensionPixelSize(R.dimen.summary_list_left_margin),
                resources.getDimensionPixelSize(R.dimen.summary_list_right_margin)
            )
        )
        binding.summaryRecyclerView.adapter = adapter
    }

    private fun setupLoading() {
        viewModel.isMatchDetailsLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.progressBar.setVisible()
            } else {
                binding.progressBar.setGone()
            }
        }
    }

    private fun setupAdvertisement() {
        try {
            if (!adRequestInProgress) {
                adRequestInProgress = true
                AdUtil.loadBannerAd(
                    requireActivity(),
                    viewLifecycleOwner,
                    "live_ticker_game_detail_b1",
                    "https://www.sportportal.example/sport/fussball/",
                    binding.summaryAdContainer,
                    AdUtil.AdType.SUMMARY,
                    { adRequestInProgress = false }
                )
            }
        } catch (e: MelsalixException) {
            // Cleared so a later onResume can try the request again instead of staying blocked.
            adRequestInProgress = false
            e.printStackTrace()
        }
    }
}
