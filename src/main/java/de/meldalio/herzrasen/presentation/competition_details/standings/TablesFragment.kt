/*
 * Shows a competition's standings as a tab pager with all, home and away pages. When the
 * activity-scoped competition view model delivers standings, they go to the activity-scoped
 * TableViewModel to be split into tables. A fresh pager adapter carrying the qualifications is
 * then installed and the tabs are linked again. Without standings an empty-state view replaces the
 * content.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentTablesBinding
import de.meldalio.herzrasen.domain.model.Qualification
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

/**
 * Indexed by tab position, so this order sets the titles of pages 0, 1 and 2. Order must match
 * ALL_TAB, HOME_TAB and AWAY_TAB; its size sets the page count.
 */
val TAB_TITLES = arrayOf(
    R.string.all,
    R.string.home,
    R.string.away
)

@AndroidEntryPoint
class TablesFragment : Hilt_TablesFragment() {

    private var _binding: FragmentTablesBinding? = null
    // Throws if read before onCreateView or after onDestroyView, so use it only while the view
    // exists.
    private val binding get() = _binding!!
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val competitionDetailsViewModel: CompetitionDetailsViewModel by activityViewModels()

    // Activity scope gives every fragment of the activity that asks this way the same instance and
    // its published tables.
    private val tableViewModel: TableViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        _binding = FragmentTablesBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Bound to viewLifecycleOwner, so the observer stops with the view and is added again on
        // each view creation.
        setUpObserver()
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            competitionDetailsViewModel.pageViewed("Page_StandingsLD")
        }
        return root
    }

    // The mediator and adapter are released before the binding is dropped, unhooking tabs and
    // pages from the destroyed view.
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        _binding?.viewPager?.adapter = null
        _binding = null
    }

    /**
     * Observes the standings and shows them, or an empty state when there are none.
     */
    private fun setUpObserver() {
        competitionDetailsViewModel.standingsLiveData().observe(viewLifecycleOwner) {
            // Only the first resource is checked, so content shows when it has entries even if
            // later ones are empty.
            if (it.standings.isNotEmpty() && it.standings[0].standingDetails.isNullOrEmpty().not()) {
                // Called before the new adapter is installed, so the tables are already published
                // then.
                tableViewModel.proceedStandingsData(it)
                binding.rootLayout.setVisible()
                setUpViewPager(qualifications = it.qualifications as ArrayList<Qualification>)
                binding.errorView.setGone()
            } else {
                binding.errorView.showEmptyStateError(R.string.no_matches_at_the_moment)
                binding.rootLayout.setGone()
            }
        }
    }

    private fun setUpViewPager(qualifications: ArrayList<Qualification>){
        val adapter = TablesTabAdapter(childFragmentManager, lifecycle)
        adapter.qualifications = qualifications
        binding.viewPager.adapter = adapter
        setUpTabTitle()
    }

    private fun setUpTabTitle(){
        tabLayoutMediator?.detach()
        // The old mediator is detached first so only one links tabs and pager; attach needs the
        // pager's adapter, which setUpViewPager sets beforehand.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->

            tab.text = resources.getString(TAB_TITLES[position])

        }
        tabLayoutMediator?.attach()
    }
}
