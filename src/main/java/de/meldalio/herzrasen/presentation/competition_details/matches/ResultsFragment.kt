/*
 * Shows a competition's past match results in a list, fed by the activity-scoped
 * CompetitionDetailsViewModel, so sibling screens of the same activity share its data.
 * onCreateView builds the binding and the GameDayParentAdapter, then observes resultsViewDataList,
 * which either fills the adapter or shows an empty-state message. Tapping a match opens match
 * details through the injected Navigator, with view data built by the mapper.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentResultsBinding
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor

import javax.inject.Inject

@AndroidEntryPoint
class ResultsFragment : Hilt_ResultsFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    internal val competitionDetailsViewModel: CompetitionDetailsViewModel by activityViewModels()

    private var _binding: FragmentResultsBinding? = null
    private lateinit var gameDayParentAdapter: GameDayParentAdapter

    @Inject
    lateinit var matchesViewDataMapper: CompetitionMatchesViewDataMapper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Must run before setupResults so gameDayParentAdapter is initialized before any observed
        // list reaches setData.
        setUpRecyclerView()
        setupResults()
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            competitionDetailsViewModel.pageViewed("Page_ResultsLD")
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The optional chain skips detaching when no view was created.
        _binding?.recyclerView?.detachAdapter()
        _binding = null
    }

    private fun setupResults() {
        competitionDetailsViewModel.resultsViewDataList
            .observe(viewLifecycleOwner) { list ->
                if (list != null) {
                    // takeIf yields the list only when empty; let then returns Unit, so run is
                    // skipped. A three-item list makes takeIf null, so run shows it. A null list
                    // changes nothing on screen.
                    list.takeIf { it.isEmpty() }?.let {
                        setEmptyState()
                    } ?: kotlin.run {
                        binding.recyclerView.setVisible()
                        binding.errorView.setGone()
                        gameDayParentAdapter.setData(list)
                    }
                }
            }
    }

    private fun setEmptyState() {
        binding.errorView.showEmptyStateError(R.string.no_matches_at_the_moment)
        // The adapter keeps any earlier data; only the list's visibility changes.
        binding.recyclerView.setGone()
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.apply {
            // Reading matchViewListener here triggers its lazy creation.
            gameDayParentAdapter = GameDayParentAdapter(requireActivity(), 0, matchViewListener)
            adapter = gameDayParentAdapter
            updateBottomPaddingWithInsets()
        }
    }

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private val matchViewListener by lazy {
        object : GameDayChildAdapter.MatchViewListener {
            override fun onMatchViewItemClicked(match: Match) {
                // Competition name and flags are read from the ViewModel at click time.
                navigator.openMatchDetails(
                    match.competitionId,
                    match.id,
                    matchesViewDataMapper.mapToMatchViewData(
                        match,
                        competitionDetailsViewModel.competitionName,
                        competitionDetailsViewModel.hasStandings,
                        competitionDetailsViewModel.hasNotifications
                    ),
                    "CompetitionPast"
                )
            }
        }
    }
}
