/*
 * Shows the upcoming-matches list of the live center, fed by a view model shared with the host
 * activity. In onCreateView, the adapter and its click listeners are built before the LiveData
 * observers are attached, because the observers call into the adapter. A non-empty match list
 * hides the error view and shows the list. An error is shown only when no future matches are held
 * by the view model, and its retry button asks the view model to refresh. A performance trace runs
 * from attach to the first finished draw, and clicks are routed to the navigator or the view
 * model.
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
import de.meldalio.herzrasen.databinding.FragmentFutureMatchesBinding
import de.meldalio.herzrasen.presentation.liveCenter.CompetitionHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter.MatchNewsAdapterType
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter.NotificationItemState
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import javax.inject.Inject

@AndroidEntryPoint
class FutureMatchesFragment : Hilt_FutureMatchesFragment() {

    /**
     * Backing field for binding; it is null outside the view lifecycle so the fragment does not
     * keep the view tree after onDestroyView.
     */
    private var _binding: FragmentFutureMatchesBinding? = null

    @Inject
    lateinit var matchesViewDataMapper: CompetitionMatchesViewDataMapper

    @Inject
    lateinit var prefs: PrefsStorage

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Assigned in setUpRecyclerView, which must run before setUpObserver because the observers
     * call submitList and setSelectedTab on it.
     */
    private lateinit var matchNewsAdapter: MatchNewsAdapter

    /**
     * Started in onAttach and stopped in onDrawingFinish, so it measures the time from attach to
     * the first completed draw of the view.
     */
    private var fragmentLoadTrace: Trace? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so any other fragment of that activity that asks for it gets
     * this same instance and its data.
     */
    private val liveCenterViewModel: LiveCenterViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentLoadTrace = FirebasePerformance.startTrace("FutureMatchesFragment-LoadTime")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFutureMatchesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Order matters: the adapter must exist before the observers below can deliver lists or
        // the selected tab to it.
        setUpRecyclerView()
        setUpObserver()
        observeEvents()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirstDrawListener.registerFirstDrawListener(
            view,
            object : FirstDrawListener.OnFirstDrawCallback {
                override fun onDrawingStart() {

                }

                override fun onDrawingFinish() {
                    fragmentLoadTrace?.stop()
                }
            }
        )

        // The page view is handed to VisibleScreenDelayedExecutor with the view lifecycle owner
        // rather than being sent right away.
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            liveCenterViewModel.pageViewed("Page_Upcoming")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still reachable, before the reference is
        // dropped.
        _binding?.recyclerViewMain?.detachAdapter()
        _binding = null
    }

    private fun observeEvents() {
        // The current futureMatchItems value is read when the error arrives, so an error that
        // comes while matches are on screen is ignored and the list stays visible. The retry
        // listener is set again on every error emission.
        liveCenterViewModel.showError.observe(viewLifecycleOwner) { showError ->
            if (showError &&
                (liveCenterViewModel.futureMatchItems.value ?: emptyList()).isEmpty()
            ) {
                binding.recyclerViewMain.setGone()
                binding.errorView.showNetworkError()
                binding.errorView.setOnRetryButtonClickListener {
                    liveCenterViewModel.refreshData()
                }
            }
        }
    }

    private fun setUpObserver() {
        // Null or empty emissions change nothing. For example, an empty list arriving after a list
        // of five matches leaves those five on screen.
        liveCenterViewModel.futureMatchItems.observe(viewLifecycleOwner) { futureMatches ->
            if (!futureMatches.isNullOrEmpty()) {
                binding.errorView.setGone()
                binding.recyclerViewMain.setVisible()
                matchNewsAdapter.submitList(futureMatches)
            }
        }
        // Each selected tab value from the shared view model is passed straight to the adapter.
        liveCenterViewModel.selectedTab.observe(viewLifecycleOwner) {
            matchNewsAdapter.setSelectedTab(it)
        }
    }

    private fun setUpRecyclerView() {
        val recyclerView = binding.recyclerViewMain

        matchNewsAdapter = MatchNewsAdapter(
            requireActivity(),
            null,
            trackingService,
            MatchNewsAdapterType.FUTURE_MATCHES,
            prefs,
        )
        recyclerView.adapter = matchNewsAdapter

        matchNewsAdapter.setOnItemClickListener(object : MatchNewsAdapter.ItemClickListener {
            override fun onItemClick(
                matchListItem: MatchListItem?,
                competitionName: String,
                hasStandings: Boolean,
                hasNotifications: Boolean,
            ) {
                // The match item may be null; it is passed to the mapper as is, and the
                // competition and match ids then go to the navigator as null. The source label
                // identifies this screen to the match details.
                val matchDetailsViewData = matchesViewDataMapper.mapToMatchViewData(
                    matchListItem,
                    competitionName,
                    hasStandings,
                    hasNotifications,
                )
                navigator.openMatchDetails(
                    matchListItem?.competitionId,
                    matchListItem?.matchId,
                    matchDetailsViewData,
                    "LiveCenterFuture",
                )
            }
        })

        matchNewsAdapter.setOnCompetitionHeaderClickListener(object :
                MatchNewsAdapter.CompetitionHeaderClickListener {
                override fun onCompetitionHeaderClicked(competition: CompetitionHeaderListItem) {
                    // Headers without a competitionId do nothing. An empty darkImageUrl falls back
                    // to imageUrl, so an empty string for the dark image passes the regular image
                    // url instead.
                    competition.competitionId?.let { competitionId ->
                        navigator.openCompetitionDetails(
                            competitionId,
                            competition.name,
                            competition.countryName,
                            competition.darkImageUrl.ifEmpty { competition.imageUrl },
                            competition.hasKnockout,
                            competition.hasStandings,
                            competition.hasNotifications,
                        )
                    }
                }
            })

        matchNewsAdapter.setOnNotificationsToggleClickListener(object :
                MatchNewsAdapter.NotificationsToggleListener {
                override fun onNotificationClicked(
                    notificationItemState: NotificationItemState?,
                ) {
                    // Both subscribed states only show their message in an error dialog. Subscribe
                    // and unsubscribe forward the matchId to the shared view model, and null or
                    // any other state is ignored.
                    when (notificationItemState) {
                        is NotificationItemState.SubscribedOneTeam -> navigator.showNotificationErrorDialog(
                            notificationItemState.messageText,
                        )
                        is NotificationItemState.SubscribedTwoTeams -> navigator.showNotificationErrorDialog(
                            notificationItemState.messageText,
                        )
                        is NotificationItemState.SubscribeMatch -> liveCenterViewModel.subscribeMatch(
                            notificationItemState.matchId,
                        )
                        is NotificationItemState.UnscribeMatch -> liveCenterViewModel.unsubscribeMatch(
                            notificationItemState.matchId,
                        )
                        else -> {}
                    }
                }
            })

        matchNewsAdapter.setOnInfoButtonClickListener(object :
                MatchNewsAdapter.NotificationInfoButtonListener {
                override fun onNotificationInfoButtonClicked() {
                    // The info button only opens the notification info dialog and does not touch
                    // the view model.
                    navigator.showNotificationInfoDialog()
                }
            })
    }

}
