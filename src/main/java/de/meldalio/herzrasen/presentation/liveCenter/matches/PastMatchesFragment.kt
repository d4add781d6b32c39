/*
 * Shows the finished-matches tab of the live center. A view binding holds a RecyclerView filled by
 * a MatchNewsAdapter with the past-match list from a LiveCenterViewModel shared across the
 * activity. Match and competition-header taps are routed to Navigator. A Firebase Performance
 * trace starts when the fragment attaches and stops once the view's first draw finishes. The view
 * model's error flag replaces the list with a retry view only while no past matches are held, and
 * the next non-empty list brings the list back.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.databinding.FragmentFinishedMatchesBinding
import de.meldalio.herzrasen.presentation.liveCenter.CompetitionHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import javax.inject.Inject

/**
 * Fragment displaying information on the finished matches tab.
 */
@AndroidEntryPoint
class PastMatchesFragment : Hilt_PastMatchesFragment() {

    @Inject
    lateinit var prefs: PrefsStorage

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var matchesViewDataMapper: CompetitionMatchesViewDataMapper

    /**
     * Backing field for the view binding, set only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentFinishedMatchesBinding? = null
    /**
     * Non-null accessor that throws if used outside the view's lifetime, so every use must run
     * while the view exists.
     */
    private val binding: FragmentFinishedMatchesBinding
        get() = _binding!!

    private lateinit var matchNewsAdapter: MatchNewsAdapter

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this view model
     * gets the same instance and sees the same data.
     */
    private val liveCenterViewModel: LiveCenterViewModel by activityViewModels()

    private var fragmentLoadTrace: Trace? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace runs from attach until the first-draw callback in onViewCreated stops it, so
        // it covers view inflation, setup and the first frame.
        fragmentLoadTrace = FirebasePerformance.startTrace("PastMatchesFragment-LoadTime")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFinishedMatchesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The adapter must exist before the observers set up in onViewCreated submit lists or tabs
        // to it.
        setUpRecyclerView()
        observeEvents()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObserver()

        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            liveCenterViewModel.pageViewed("Page_Finished")
        }

        FirstDrawListener.registerFirstDrawListener(view, object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingFinish() {
                fragmentLoadTrace?.stop()
            }

            override fun onDrawingStart() {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still reachable; once the field is nulled,
        // the binding getter would throw.
        _binding?.recyclerViewMain?.detachAdapter()
        _binding = null
    }

    private fun observeEvents() {
        val liveCenterViewModel = this.liveCenterViewModel

        liveCenterViewModel.showError.observe(viewLifecycleOwner) {
            // The error view replaces the list only when there is nothing cached. For example, an
            // error while five past matches are held leaves those five on screen.
            if (it) {
                val pastMatchItems = liveCenterViewModel.pastMatchItems.value
                if (pastMatchItems.isNullOrEmpty()) {
                    binding.recyclerViewMain.setGone()
                    binding.errorView.showNetworkError()
                    // Retry only asks the view model to reload; the error view is hidden again by
                    // the pastMatchItems observer when a non-empty list arrives.
                    binding.errorView.setOnRetryButtonClickListener {
                        liveCenterViewModel.refreshData()
                    }
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        binding.recyclerViewMain.apply {
            matchNewsAdapter = MatchNewsAdapter(
                requireActivity(),
                null,
                trackingService,
                MatchNewsAdapter.MatchNewsAdapterType.PAST_MATCHES,
                prefs
            )
            adapter = matchNewsAdapter
        }

        matchNewsAdapter.setOnItemClickListener(object : MatchNewsAdapter.ItemClickListener {
            override fun onItemClick(
                matchListItem: MatchListItem?,
                competitionName: String,
                hasStandings: Boolean,
                hasNotifications: Boolean
            ) {
                // The item may be null, so the mapper receives it as is, and the competition and
                // match ids passed to the navigator may be null too.
                val matchViewData =
                    matchesViewDataMapper.mapToMatchViewData(matchListItem, competitionName, hasStandings, hasNotifications)

                navigator.openMatchDetails(
                    matchListItem?.competitionId,
                    matchListItem?.matchId,
                    matchViewData,
                    "LiveCenterPast"
                )
            }
        })

        matchNewsAdapter.setOnCompetitionHeaderClickListener(object :
            MatchNewsAdapter.CompetitionHeaderClickListener {
            override fun onCompetitionHeaderClicked(competition: CompetitionHeaderListItem) {
                // Headers without a competition id ignore taps.
                competition.competitionId?.let {
                    // The dark logo is preferred, and the regular image URL is used only when the
                    // dark URL is an empty string.
                    val logoUrl = competition.darkImageUrl.ifEmpty {
                        competition.imageUrl
                    }
                    navigator.openCompetitionDetails(
                        competitionId = it,
                        competitionName = competition.name,
                        countryName = competition.countryName,
                        icon = logoUrl,
                        hasKnockout = competition.hasKnockout,
                        hasStandings = competition.hasStandings,
                        hasNotifications = competition.hasNotifications
                    )
                }
            }
        })
    }

    private fun setUpObserver() {
        val liveCenterViewModel = this.liveCenterViewModel

        // Null or empty updates are ignored, so the previous list and any error view shown stay as
        // they are.
        liveCenterViewModel.pastMatchItems.observe(viewLifecycleOwner) { data ->
            if (data.isNullOrEmpty()) return@observe

            binding.errorView.setGone()
            binding.recyclerViewMain.setVisible()
            matchNewsAdapter.submitList(data)
        }

        liveCenterViewModel.selectedTab.observe(viewLifecycleOwner) { page ->
            matchNewsAdapter.setSelectedTab(page)
            if (page == PAST_MATCHES_TAB) { // on the first tab, redraw the item at position 2
                with(matchNewsAdapter) {
                    // Position 2 is redrawn only with at least four items. With exactly three
                    // items, position 2 exists but is left unchanged.
                    if (itemCount > 3)
                        notifyItemChanged(2)
                }
            }
        }
    }
}
