/*
 * Shows a competition's matches, taken from a CompetitionDetailsViewModel scoped to the activity,
 * in a single RecyclerView backed by MatchNewsAdapter. onCreateView inflates the binding, then
 * builds the adapter and its listeners, then observes matchesViewDataList, then hands a page-view
 * report to VisibleScreenDelayedExecutor. Item clicks open match details through Navigator.
 * Notification toggles either show an error dialog or subscribe or unsubscribe through the view
 * model. onDestroyView detaches the adapter and drops the binding.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.databinding.FragmentMatchesBinding
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter.ItemClickListener
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter.MatchNewsAdapterType
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter.NotificationInfoButtonListener
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter.NotificationItemState
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchNewsAdapter.NotificationsToggleListener
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets
import javax.inject.Inject

@AndroidEntryPoint
class MatchesFragment : Hilt_MatchesFragment() {

    private var _binding: FragmentMatchesBinding? = null
    /**
     * This throws IllegalStateException whenever _binding is null, that is, before onCreateView
     * assigns it or after onDestroyView clears it.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var prefs: PrefsStorage

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var matchesViewDataMapper: CompetitionMatchesViewDataMapper

    /**
     * This is assigned only in setUpRecyclerView, and the matches observer reads it.
     */
    private lateinit var adapter: MatchNewsAdapter

    /**
     * Because it is scoped to the activity, its list and competition values outlive this
     * fragment's view.
     */
    private val competitionDetailsViewModel: CompetitionDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMatchesBinding.inflate(inflater, container, false)
        val view = binding.root

        // This must run before setupMatches, because the observer calls adapter.submitList, and
        // reading the lateinit adapter before it is assigned throws.
        setUpRecyclerView()
        setupMatches()

        // The block is handed to an executor tied to viewLifecycleOwner instead of being run here.
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            // Page Matches
            competitionDetailsViewModel.pageViewed("Page_MatchesLD")
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. chain does nothing when _binding is already null. The adapter is detached before
        // the binding reference is dropped.
        _binding?.recyclerView?.detachAdapter()
        _binding = null
    }

    private fun setupMatches() {
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, so the binding
        // getter inside them does not meet a null _binding.
        competitionDetailsViewModel.matchesViewDataList.observe(viewLifecycleOwner) { matches ->
            if (matches == null) return@observe
            // A null value is skipped and leaves the current views unchanged. An empty list hides
            // the list and shows the empty-state message instead.
            if (matches.isEmpty()) {
                binding.recyclerView.setGone()
                binding.errorView.showEmptyStateError(R.string.no_matches_at_the_moment)
            } else {
                binding.errorView.setGone()
                binding.recyclerView.setVisible()
                // Only non-empty lists reach submitList, so after an empty result the adapter
                // keeps its last list while hidden.
                adapter.submitList(matches)
            }
        }
    }

    private fun setUpRecyclerView() {
        adapter = MatchNewsAdapter(
            context = requireActivity(),
            articleClickListener = null,
            trackingService = trackingService,
            adapterType = MatchNewsAdapterType.MATCHES,
            prefs = prefs
        )

        binding.recyclerView.apply {
            updateBottomPaddingWithInsets()
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified name picks the fragment's field.
            adapter = this@MatchesFragment.adapter
        }

        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(
                matchListItem: MatchListItem?,
                competitionName: String,
                hasStandings: Boolean,
                hasNotifications: Boolean,
            ) {
                // The mapper takes the competition name and the standings and notification flags
                // from the view model, not from the click arguments. A null matchListItem passes
                // null ids.
                navigator.openMatchDetails(matchListItem?.competitionId,
                    matchListItem?.matchId,
                    matchesViewDataMapper.mapToMatchViewData(
                        matchListItem,
                        competitionDetailsViewModel.competitionName,
                        competitionDetailsViewModel.hasStandings,
                        competitionDetailsViewModel.hasNotifications),
                    origin = "CompetitionPresent")
            }
        })

        adapter.setOnInfoButtonClickListener(object : NotificationInfoButtonListener {
            override fun onNotificationInfoButtonClicked() {
                navigator.showNotificationInfoDialog()
            }
        })

        adapter.setOnNotificationsToggleClickListener(object : NotificationsToggleListener {
            override fun onNotificationClicked(notificationItemState: NotificationItemState?) {
                // Both subscribed states show their messageText in an error dialog. SubscribeMatch
                // and UnscribeMatch pass matchId to the view model. Null or any other state does
                // nothing.
                when (notificationItemState) {
                    is NotificationItemState.SubscribedTwoTeams -> navigator.showNotificationErrorDialog(
                        notificationItemState.messageText)
                    is NotificationItemState.SubscribedOneTeam -> navigator.showNotificationErrorDialog(
                        notificationItemState.messageText)
                    is NotificationItemState.SubscribeMatch -> competitionDetailsViewModel.subscribeMatch(
                        notificationItemState.matchId)
                    is NotificationItemState.UnscribeMatch -> competitionDetailsViewModel.unsubscribeMatch(
                        notificationItemState.matchId)
                    else -> {}
                }
            }
        })
    }
}
