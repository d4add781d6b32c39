/*
 * Shows the live center's present matches with news in a RecyclerView, fed by the
 * LiveCenterViewModel shared with the activity. A Firebase Performance trace starts when the
 * fragment attaches and stops once the view has finished its first draw. The adapter must be built
 * in setUpRecyclerView before setUpObservers runs, because the tab observer touches the lateinit
 * adapter. Adapter callbacks go to the Navigator for screens and dialogs, or back to the ViewModel
 * for subscriptions and saved articles. An error view replaces the list only while no matches are
 * held.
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
import de.meldalio.herzrasen.databinding.FragmentPresentMatchesBinding
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.presentation.liveCenter.CompetitionHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.view.LiveCenterSpacingDecoration
import de.meldalio.herzrasen.presentation.view.OnArticleClickInterface
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import javax.inject.Inject

@AndroidEntryPoint
class PresentMatchesFragment : Hilt_PresentMatchesFragment(), OnArticleClickInterface {

    /**
     * activityViewModels returns the activity-scoped instance, so other fragments of the same
     * activity using it share this state.
     */
    private val viewModel: LiveCenterViewModel by activityViewModels()

    private var _binding: FragmentPresentMatchesBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in setUpRecyclerView; any observer that reads it must be registered after that
     * call.
     */
    private lateinit var matchNewsAdapter: MatchNewsAdapter
    /**
     * Stays null if onAttach never ran, so the first-draw callback stops it with a safe call.
     */
    private var fragmentLoadTrace: Trace? = null

    @Inject
    lateinit var matchesViewDataMapper: CompetitionMatchesViewDataMapper

    @Inject
    lateinit var prefs: PrefsStorage

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var trackingService: TrackingService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentLoadTrace = FirebasePerformance.startTrace("PresentMatchesFragment-LoadTime")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPresentMatchesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeEvents() {
        viewModel.showError.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                // An error while matches are already loaded is ignored, so the stale list stays
                // visible instead of the error view.
                if (viewModel.allMatches.value.isNullOrEmpty()) {
                    binding.recyclerViewMain.setGone()
                    binding.errorView.showNetworkError()
                    // A successful refresh arrives through presentMatchesWithNews, and
                    // displayMatches then hides the error view again.
                    binding.errorView.setOnRetryButtonClickListener {
                        viewModel.refreshData()
                    }
                }
            }
        }
    }

    private fun setUpObservers() {
        viewModel.presentMatchesWithNews.observe(viewLifecycleOwner, ::displayMatches)
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            matchNewsAdapter.setSelectedTab(it)
            // When this tab becomes selected, position 3 is rebound; the itemCount check keeps the
            // index valid, e.g. 4 items allow index 3, but 3 items skip it.
            if (it == PRESENT_MATCHES_TAB) {
                if (matchNewsAdapter.itemCount > 3) {
                    matchNewsAdapter.notifyItemChanged(3)
                }
            }
        }

    }

    private fun displayMatches(matchesWithNews: List<LiveCenterListItem>?) {
        // Null or empty lists are ignored, leaving the previous list and any error view unchanged;
        // the error view is hidden only here.
        if (matchesWithNews?.isNotEmpty() == true) {
            binding.errorView.setGone()
            binding.recyclerViewMain.setVisible()
            matchNewsAdapter.submitList(matchesWithNews)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a tab_position argument the root keeps its inflated visibility; any other
        // position than PRESENT_MATCHES_TAB hides it.
        arguments?.takeIf { it.containsKey("tab_position") }?.let {
            val position = it.getInt("tab_position")
            binding.root.visibility = if (position == PRESENT_MATCHES_TAB) View.VISIBLE else View.GONE
        }
        // The adapter must exist before setUpObservers, since the selectedTab observer calls it.
        setUpRecyclerView()
        setUpObservers()
        observeEvents()

        FirstDrawListener.registerFirstDrawListener(view, object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingStart() {}

            // Stopping here measures the time from onAttach to the end of the first frame drawn
            // for this view.
            override fun onDrawingFinish() {
                fragmentLoadTrace?.stop()
            }
        })

        // Given the view lifecycle owner rather than the fragment, so the page-view report is tied
        // to this view instance.
        VisibleScreenDelayedExecutor(
            lifecycleOwner = viewLifecycleOwner,
        ) {
            viewModel.pageViewed("Page_LiveScores")
        }
    }

    private fun setUpRecyclerView() {
        // Passing this as the OnArticleClickInterface routes article saves back to saveArticle
        // below.
        matchNewsAdapter = MatchNewsAdapter(
            requireActivity(),
            this,
            trackingService,
            MatchNewsAdapter.MatchNewsAdapterType.PRESENT_MATCHES,
            prefs,
        )
        binding.recyclerViewMain.adapter = matchNewsAdapter
        binding.recyclerViewMain.addItemDecoration(LiveCenterSpacingDecoration())

        matchNewsAdapter.setOnItemClickListener(object : MatchNewsAdapter.ItemClickListener {
            override fun onItemClick(
                matchListItem: MatchListItem?,
                competitionName: String,
                hasStandings: Boolean,
                hasNotifications: Boolean,
            ) {
                // A null matchListItem passes null ids and a null item to the mapper rather than
                // being skipped.
                navigator.openMatchDetails(
                    matchListItem?.competitionId,
                    matchListItem?.matchId,
                    matchesViewDataMapper.mapToMatchViewData(
                        matchListItem,
                        competitionName,
                        hasStandings = hasStandings,
                        hasNotifications = hasNotifications,
                    ),
                    origin = "LiveCenterPresent",
                )
            }
        })

        matchNewsAdapter.setOnCompetitionHeaderClickListener(object :
            MatchNewsAdapter.CompetitionHeaderClickListener {
            override fun onCompetitionHeaderClicked(competition: CompetitionHeaderListItem) {
                // Headers without a competitionId do nothing; an empty darkImageUrl falls back to
                // imageUrl, e.g. "" yields imageUrl.
                competition.competitionId?.let {
                    navigator.openCompetitionDetails(
                        it,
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
            override fun onNotificationClicked(notificationItemState: MatchNewsAdapter.NotificationItemState?) {
                // Both already-subscribed states only show their message in a dialog, while
                // subscribe and unsubscribe go to the ViewModel with the matchId.
                when (notificationItemState) {
                    is MatchNewsAdapter.NotificationItemState.SubscribedOneTeam -> {
                        navigator.showNotificationErrorDialog(notificationItemState.messageText)
                    }

                    is MatchNewsAdapter.NotificationItemState.SubscribedTwoTeams -> {
                        navigator.showNotificationErrorDialog(notificationItemState.messageText)
                    }

                    is MatchNewsAdapter.NotificationItemState.SubscribeMatch -> {
                        viewModel.subscribeMatch(notificationItemState.matchId)
                    }

                    is MatchNewsAdapter.NotificationItemState.UnscribeMatch -> {
                        viewModel.unsubscribeMatch(notificationItemState.matchId)
                    }

                    null -> {}
                }
            }
        })

        matchNewsAdapter.setOnInfoButtonClickListener(object :
            MatchNewsAdapter.NotificationInfoButtonListener {
            override fun onNotificationInfoButtonClicked() {
                navigator.showNotificationInfoDialog()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Safe calls because the binding may already be null; the adapter is detached from the
        // RecyclerView before the binding reference is dropped.
        _binding?.recyclerViewMain?.detachAdapter()
        // Clearing the reference lets the old views be released; any later binding access throws.
        _binding = null
    }

    override fun saveArticle(articleItem: Article) {
        // Forwarded to the shared ViewModel, which owns saving.
        viewModel.saveArticle(articleItem)
    }
}
