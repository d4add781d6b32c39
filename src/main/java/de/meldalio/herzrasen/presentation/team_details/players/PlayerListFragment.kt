/*
 * Shows a team's players in a vertical RecyclerView, driven by the player list UI state of a
 * TeamDetailsViewModel shared at activity scope. onCreateView inflates the binding and builds the
 * adapter, then onViewCreated starts collecting state, wires the retry button to reload data and
 * reports a page view. Each state toggles the progress bar and a single error view used for both
 * empty and network-error displays. The binding is cleared in onDestroyView, so view access is
 * valid only between those callbacks.
 */
package de.meldalio.herzrasen.presentation.team_details.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentPlayerListBinding
import de.meldalio.herzrasen.presentation.model.team_details.PlayerListUiState
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsViewModel
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerListFragment : Hilt_PlayerListFragment() {

    private var _binding: FragmentPlayerListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: PlayerListAdapter

    /**
     * Scoped to the activity, so this fragment sees the same state instance as the activity and
     * any other fragment using activityViewModels.
     */
    private val viewModel: TeamDetailsViewModel by activityViewModels()

    companion object {
        fun create() = PlayerListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPlayerListBinding.inflate(inflater, container, false)
        // Runs before onViewCreated starts collecting, so the lateinit adapter exists when a
        // Success state arrives.
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeUiState()
        setupErrorView()
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            viewModel.pageViewed("Page_PlayersTD")
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops handling of an older state if a newer one is emitted, and
                // collection pauses whenever the view lifecycle falls below STARTED.
                viewModel.playerListUiState.collectLatest { state ->
                    when (state) {
                        PlayerListUiState.Loading -> {
                            showNetworkError(false)
                            showEmptyState(false)
                            showLoading(true)
                        }

                        is PlayerListUiState.Success -> {
                            showLoading(false)
                            showNetworkError(false)
                            showEmptyState(false)
                            // Only this branch touches the adapter, so other states leave earlier
                            // items in place behind the loading or error display.
                            adapter.submitList(state.playerItems)
                        }

                        PlayerListUiState.NoData -> {
                            showLoading(false)
                            showNetworkError(false)
                            // Hiding the network error first matters because both calls act on the
                            // same errorView; the reverse order would set it gone again.
                            showEmptyState(true)
                        }

                        PlayerListUiState.Error -> {
                            showLoading(false)
                            showEmptyState(false)
                            // Same ordering rule: the empty state is hidden before the network
                            // error is shown on the shared view.
                            showNetworkError(true)
                        }
                    }
                }
            }
        }
    }

    private fun setupErrorView() {
        binding.errorView.setOnRetryButtonClickListener { viewModel.reloadData() }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }

    private fun showNetworkError(show: Boolean) {
        if (show) binding.errorView.showNetworkError() else binding.errorView.setGone()
    }

    private fun showEmptyState(show: Boolean) {
        if (show) binding.errorView.showEmptyStateError(R.string.player_list_emtpy_state_text) else binding.errorView.setGone()
    }

    private fun setupRecyclerView() {
        adapter = PlayerListAdapter(requireContext())

        with(binding.rvPlayer) {
            updateBottomPaddingWithInsets()
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The qualified this is needed because inside with, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PlayerListFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment, which can outlive its view, holds no stale
        // views.
        _binding = null
    }
}
