/*
 * Shows a competition's upcoming matches, grouped by game day, in a RecyclerView whose data comes
 * from the activity-scoped CompetitionDetailsViewModel's fixturesViewDataList. onCreateView
 * inflates the binding, builds the parent adapter, then starts observing, because the observer
 * writes into that adapter. An empty list hides the RecyclerView and shows an empty-state error
 * instead. Tapping a match turns it into view data, using the competition name, standings flag and
 * notification flag from the shared view model, and passes it to the navigator. onDestroyView
 * detaches the adapter and drops the binding.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentFixturesBinding
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets
import javax.inject.Inject

@AndroidEntryPoint
class FixturesFragment : Hilt_FixturesFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentFixturesBinding? = null

    private lateinit var gameDayParentAdapter: GameDayParentAdapter

    @Inject
    lateinit var matchesViewDataMapper: CompetitionMatchesViewDataMapper

    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same instance
     * and the same competition data.
     */
    internal val competitionDetailsViewModel: CompetitionDetailsViewModel by activityViewModels()

    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Built on first use in setUpRecyclerView, after injection has set navigator and
     * matchesViewDataMapper.
     */
    private val matchViewListener by lazy {
        object : GameDayChildAdapter.MatchViewListener {
            override fun onMatchViewItemClicked(match: Match) {
                navigator.openMatchDetails(
                    match.competitionId,
                    match.id,
                    matchesViewDataMapper.mapToMatchViewData(
                        match,
                        competitionDetailsViewModel.competitionName,
                        competitionDetailsViewModel.hasStandings,
                        competitionDetailsViewModel.hasNotifications,
                    ),
                    "CompetitionFuture",
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFixturesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Must run before setupFixtures, which assigns the lateinit gameDayParentAdapter that the
        // observer uses.
        setUpRecyclerView()
        setupFixtures()

        // Logs the page view through the view model, with the executor tied to the view lifecycle.
        VisibleScreenDelayedExecutor(viewLifecycleOwner) { competitionDetailsViewModel.pageViewed("Page_FixturesLD") }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter while the binding still exists; the safe calls keep a missing
        // binding from throwing.
        _binding?.recyclerView?.detachAdapter()
        _binding = null
    }

    private fun setupFixtures() {
        competitionDetailsViewModel.fixturesViewDataList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                // Each branch toggles both views, so switching between empty and non-empty data
                // never leaves both views shown.
                binding.recyclerView.setGone()
                binding.errorView.showEmptyStateError(R.string.no_matches_at_the_moment)
            } else {
                binding.errorView.setGone()
                binding.recyclerView.setVisible()
                gameDayParentAdapter.setData(it.orEmpty())
            }
        }
    }

    private fun setUpRecyclerView() = with(binding.recyclerView) {
        updateBottomPaddingWithInsets()
        // Throws if the fragment is no longer attached to an activity.
        val context = requireActivity()

        val adapter = GameDayParentAdapter(
            context,
            2,
            matchViewListener,
        )

        this.adapter = adapter

        gameDayParentAdapter = adapter
    }
}
