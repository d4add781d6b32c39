/*
 * Shows the user's sorted competitions in a list that switches between browsing and a
 * drag-to-reorder edit mode. The view model's sorted list, error and state LiveData drive what is
 * visible. The navigator's edit event flips the state, and returning to View hands the adapter's
 * current order back to the view model for saving. Tapping a row opens details through the
 * navigator. The adapter and touch helper are built in setUpRecyclerView before any observer is
 * registered, because the observers use both.
 */
package de.meldalio.herzrasen.presentation.competitions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.databinding.FragmentCompetitionsBinding
import de.meldalio.herzrasen.presentation.EventObserver
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.model.CompetitionListItem
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.view.OnStartDragListener
import de.meldalio.herzrasen.presentation.view.ReorderHelperCallback
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import javax.inject.Inject

@AndroidEntryPoint
class CompetitionsFragment : Hilt_CompetitionsFragment(), OnStartDragListener {
    private val viewModel: CompetitionsViewModel by viewModels()

    private var _binding: FragmentCompetitionsBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * after _binding is cleared throws.
     */
    private val binding get() = _binding!!

    private lateinit var competitionsAdapter: CompetitionsAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper

    @Inject
    lateinit var navigator: Navigator

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when returning to this screen, not only the first time.
        viewModel.screenViewed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompetitionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the observers below use the lateinit adapter and touch helper, which
        // would throw if an observer fired before they were set.
        setUpRecyclerView()

        observeUiState()
        setupLoadingState()
        setupCompetitionsData()
        observeEvents()
    }

    private fun setupCompetitionsData() {
        // A null list is ignored; any non-null list, even an empty one, shows the list and the
        // edit button and hides the error view.
        viewModel.sortedCompetitionListItems.observe(viewLifecycleOwner) {
            it?.let { listItems ->
                (requireActivity() as MainActivity).showEditCompetitionListButton(true)
                showRecyclerView(true)
                binding.errorView.setGone()
                competitionsAdapter.setData(listItems)
            }
        }
    }

    private fun observeEvents() {
        navigator.onStartCompetitionsEditEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                viewModel.setState(CompetitionsState.Edit)
                viewModel.editCompetitionsAction()
            } else {
                viewModel.setState(CompetitionsState.View)
            }
        })

        viewModel.error.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                // The error view replaces the list only when nothing has loaded yet; if items are
                // already shown, the error leaves the screen unchanged.
                if (viewModel.sortedCompetitionListItems.value.orEmpty().isEmpty()) {
                    (requireActivity() as MainActivity).showEditCompetitionListButton(false)
                    showRecyclerView(false)
                    binding.errorView.showNetworkError()
                    binding.errorView.setOnRetryButtonClickListener {
                        viewModel.getCompetitionsSortedByUser()
                    }
                }
            }
        }
    }

    private fun setupLoadingState() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
        }
    }

    private fun showRecyclerView(show: Boolean) {
        binding.competitionsRecyclerView.setVisible(show)
    }

    private fun observeUiState() {
        // distinctUntilChanged stops a repeated View value from running the save check again and
        // re-attaching the touch helper.
        viewModel.state.distinctUntilChanged()
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    CompetitionsState.Edit -> {
                        competitionsAdapter.showEditCompetitionView(true)
                        // Attaching the touch helper enables dragging only in edit mode; the View
                        // branch detaches it by passing null.
                        mItemTouchHelper.attachToRecyclerView(binding.competitionsRecyclerView)
                    }
                    CompetitionsState.View -> {
                        competitionsAdapter.showEditCompetitionView(false)
                        // Passes the adapter's current order and its edited flag so the view model
                        // can decide whether to save; this also runs when the first View state is
                        // delivered.
                        viewModel.checkIsCompetitionListEditedAndSave(
                            requireActivity(),
                            competitionsAdapter.getData(),
                            competitionsAdapter.isListEdited()
                        )
                        mItemTouchHelper.attachToRecyclerView(null)
                    }
                }
            }
    }

    private fun setUpRecyclerView() {
        competitionsAdapter = CompetitionsAdapter(requireContext())
        binding.competitionsRecyclerView.adapter = competitionsAdapter
        mItemTouchHelper = ItemTouchHelper(ReorderHelperCallback(competitionsAdapter))
        competitionsAdapter.setOnStartDragListener(this)
        competitionsAdapter.setItemClickListener(object : CompetitionsAdapter.ItemClickListener {
            override fun onItemClick(item: CompetitionListItem) {
                navigator.openCompetitionDetails(
                    item.competitionId,
                    item.name,
                    item.countryName,
                    item.darkImageUrl.ifEmpty { item.imageUrl },
                    item.hasKnockout,
                    item.hasStandings,
                    item.hasNotifications
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses safe calls, so nothing is detached if the binding is already null.
        _binding?.competitionsRecyclerView?.detachAdapter()
        _binding = null
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Called by the adapter through the listener set in setUpRecyclerView; a null holder is
        // ignored.
        viewHolder?.let { mItemTouchHelper.startDrag(it) }
    }
}
