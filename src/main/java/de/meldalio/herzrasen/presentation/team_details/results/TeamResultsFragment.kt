/*
 * Shows a team's past match results in a vertical list and switches between that list, a loading
 * spinner and one shared error view. The screen follows the results state exposed by a view model
 * scoped to the host activity. onCreateView builds the binding and the list adapter before
 * onViewCreated starts collecting state, so the adapter exists whenever a Success state arrives.
 * The retry button asks the view model to reload, and the binding is released when the view is
 * destroyed.
 */
package de.meldalio.herzrasen.presentation.team_details.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentTeamResultsBinding
import de.meldalio.herzrasen.presentation.model.team_details.TeamResultsUiState
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsViewModel
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TeamResultsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentTeamResultsBinding? = null

    /**
     * Throws if read outside the view's lifetime, for example from work that outlives
     * onDestroyView.
     */
    private val binding: FragmentTeamResultsBinding
        get() = _binding!!

    internal lateinit var adapter: TeamResultListAdapter
    /**
     * Scoped to the host activity, so this instance is shared with anything else in the same
     * activity that requests it.
     */
    internal val viewModel: TeamDetailsViewModel by activityViewModels()

    companion object {
        fun create(): TeamResultsFragment {
            return TeamResultsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentTeamResultsBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter was already created in onCreateView, so submitting a list from here cannot
        // hit an uninitialized lateinit.
        observeUiState()
        setupErrorView()
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            viewModel.pageViewed("Page_ResultsTD")
        }
    }

    private fun setupRecyclerView() {
        adapter = TeamResultListAdapter(requireContext())
        binding.rvTeamResults.updateBottomPaddingWithInsets()
        binding.rvTeamResults.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvTeamResults.adapter = adapter
    }

    private fun setupErrorView() {
        binding.errorView.setOnRetryButtonClickListener {
            viewModel.reloadData()
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started; it is cancelled on stop and
            // restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resultsUiState.collectLatest { state ->
                    when (state) {
                        is TeamResultsUiState.Success -> {
                            showLoading(false)
                            showNetworkError(false)
                            showEmptyState(false)
                            adapter.submitList(state.pastMatchItems)
                        }

                        TeamResultsUiState.Loading -> {
                            showNetworkError(false)
                            showEmptyState(false)
                            showLoading(true)
                        }

                        // Hiding calls come before the showing call because both helpers toggle
                        // the same errorView: calling showEmptyState(false) after
                        // showNetworkError(true) would leave the view gone.
                        TeamResultsUiState.Error -> {
                            showEmptyState(false)
                            showLoading(false)
                            showNetworkError(true)

                        }

                        TeamResultsUiState.NoData -> {
                            showLoading(false)
                            showNetworkError(false)
                            showEmptyState(true)
                        }
                    }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }

    /**
     * Shares errorView with showEmptyState, so passing false hides the view whatever message it
     * was showing.
     */
    private fun showNetworkError(show: Boolean) {
        if (show) {
            binding.errorView.showNetworkError()
        } else {
            binding.errorView.setGone()
        }
    }

    private fun showEmptyState(show: Boolean) {
        if (show) {
            binding.errorView.showEmptyStateError(stringRes = R.string.no_past_matches)
        } else {
            binding.errorView.setGone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references because the fragment instance can outlive its view.
        _binding = null
    }
}
