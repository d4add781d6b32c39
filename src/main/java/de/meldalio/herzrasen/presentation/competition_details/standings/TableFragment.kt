/*
 * Shows one league table inside a competition screen. The standing filter and qualification list
 * come in through the fragment arguments that newInstance writes and onCreateView reads back. The
 * filter decides which TableViewModel LiveData feeds StandingsParentAdapter, and the qualification
 * list fills the legend. The arguments must be read before the adapter is built, and the adapter
 * must exist before the observers start.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.data.remote.dto.competition_details.CompetitionStandingFilter
import de.meldalio.herzrasen.databinding.FragmentTableBinding
import de.meldalio.herzrasen.domain.model.Qualification
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setInvisible
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomMarginWithInsets
import javax.inject.Inject

@AndroidEntryPoint
class TableFragment : Hilt_TableFragment() {

    private val competitionDetailsViewModel: CompetitionDetailsViewModel by activityViewModels()

    private var _binding: FragmentTableBinding? = null

    /**
     * Throws if read outside the span between onCreateView and onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so every TableFragment in the same activity shares this one
     * TableViewModel.
     */
    private val tableViewModel: TableViewModel by activityViewModels()

    private lateinit var standingsAdapter: StandingsParentAdapter

    private var standingFilter: CompetitionStandingFilter? = null

    private var qualifications: List<Qualification>? = null

    @Inject
    lateinit var trackingService: TrackingService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTableBinding.inflate(inflater, container, false)
        val view = binding.root

        // A missing or mistyped argument gives null, which selects the unfiltered table below.
        standingFilter = arguments?.getSerializable(STANDING_FILTER_KEY) as? CompetitionStandingFilter
        // filterIsInstance drops any element that is not a Qualification; a missing list stays
        // null.
        qualifications = (arguments?.getSerializable(QUALIFICATIONS_KEY) as? ArrayList<*>)?.filterIsInstance<Qualification>()

        setUpRecyclerView()
        setUpObserver()
        showLegendView(qualifications)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter while the binding is still reachable, before the reference is
        // cleared.
        _binding?.rcTable?.detachAdapter()
        _binding = null
    }

    private fun setUpObserver() {
        tableViewModel.match.observe(viewLifecycleOwner) {
            standingsAdapter.setMatch(it)
        }

        // Only HOME and AWAY get their own source; null and any other filter use the standings
        // list with header.
        when (standingFilter) {
            CompetitionStandingFilter.HOME -> {
                tableViewModel.homeStandingsLiveData()
            }

            CompetitionStandingFilter.AWAY -> {
                tableViewModel.awayStandingLiveData()
            }

            else -> {
                tableViewModel.standingsWithHeaderLiveData()
            }
        }.observe(viewLifecycleOwner) {
            // A null emission is skipped, so the adapter keeps whatever data it already shows.
            it?.let { standingsAdapter.setData(it) }
        }
    }

    private fun setUpRecyclerView() {
        binding.rcTable.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            // standingFilter must already be read from the arguments here, because the adapter
            // receives it at construction.
            standingsAdapter = StandingsParentAdapter(requireActivity(), standingFilter, trackingService)
            adapter = standingsAdapter
        }
    }

    private fun showLegendView(qualifications: List<Qualification>?) {
        binding.cardViewLegend.updateBottomMarginWithInsets()
        if (!qualifications.isNullOrEmpty()) {
            binding.cardViewLegend.setVisible()
        } else binding.cardViewLegend.setInvisible()

        val adapter = LegendAdapter()
        binding.legend.adapter = adapter
        // The legend adapter is set even when the card is hidden; a null list becomes empty.
        adapter.qualifications = qualifications ?: listOf()
    }

    companion object {
        const val STANDING_FILTER_KEY = "standing_filter_key"
        const val QUALIFICATIONS_KEY = "qualifications_key"

        fun newInstance(filter: CompetitionStandingFilter, qualifications: ArrayList<Qualification>?): TableFragment =
            TableFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(STANDING_FILTER_KEY, filter)
                    // A null list is stored as null and reads back as null, which hides the
                    // legend.
                    putSerializable(QUALIFICATIONS_KEY, qualifications)
                }
            }
    }
}
