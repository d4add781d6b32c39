/*
 * Hosts the facts tab of the match details screen, reading everything from the activity-scoped
 * MatchDetailsViewModel. Observers for facts, errors and loading are bound to the view lifecycle.
 * A non-empty facts list goes to the adapter. An empty list shows a message chosen by game state,
 * and a network error replaces the list only when no facts are loaded. A performance trace runs
 * from onAttach until the first draw of the view.
 */
package de.meldalio.herzrasen.presentation.match_details.facts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.databinding.FragmentFactsBinding
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets

class FactsFragment : Fragment() {


    companion object {
        fun create() : FactsFragment {
            return FactsFragment()
        }
    }

    /**
     * Scoped to the activity, so this tab shares data and loading state with the other
     * match-detail screens.
     */
    private val viewModel: MatchDetailsViewModel by activityViewModels()
    private var _binding: FragmentFactsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private var fragmentLoadTrace: Trace? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentLoadTrace =
            FirebasePerformance.startTrace("FactsFragment-LoadTime")
    }

    private lateinit var adapter: FactsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFactsBinding.inflate(inflater, container, false)
        // The adapter is created here, before onViewCreated registers observers, so the first
        // submitList always has a target.
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFactsData()
        setupError()
        setupLoading()
        registerFirstDrawListener(view)
        // The page view is reported through the delayed executor, which is tied to the view
        // lifecycle rather than sent immediately.
        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            viewModel.pageViewed("Page_FactsMD")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the RecyclerView before the binding reference is dropped.
        _binding?.factsRecyclerView?.detachAdapter()
        _binding = null
    }

    private fun registerFirstDrawListener(view: View) {
        FirstDrawListener.registerFirstDrawListener(view, object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingStart() {

            }

            override fun onDrawingFinish() {
                // A null check on the trace protects against the case where it was never started.
                fragmentLoadTrace?.stop()
            }
        })
    }

    private fun setupError() {
        viewModel.showError.observe(viewLifecycleOwner, Observer { isError ->
            if (isError) {
                // If facts are already loaded, an error leaves them on screen, and a false value
                // changes nothing. Only the facts observer hides the error view again.
                if(viewModel.matchFactsData.value.orEmpty().isEmpty()) {
                    binding.factsRecyclerView.setGone()
                    binding.errorView.showNetworkError()
                    binding.errorView.setOnRetryButtonClickListener {
                        viewModel.refreshData()
                    }
                }
            }
        })
    }

    private fun setupLoading() {
        viewModel.isMatchFactsLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                binding.progressBar.setVisible()
            } else {
                binding.progressBar.setGone()
            }
        })
    }

    private fun setupRecyclerView() {
        adapter = FactsAdapter(requireContext())
        binding.factsRecyclerView.updateBottomPaddingWithInsets()
        binding.factsRecyclerView.adapter = adapter
    }

    private fun setupFactsData() {
        viewModel.matchFactsData.observe(viewLifecycleOwner, Observer {
            // Successful data also hides the error view. This way, a retry that returns facts
            // clears an earlier network error.
            if (it.isNotEmpty()) {
                binding.factsRecyclerView.setVisible()
                binding.errorView.setGone()
                adapter.submitList(it)
            } else {
                setEmptyState()
            }
        })
    }


    private fun setEmptyState() {
        binding.factsRecyclerView.setGone()
        val gameState = viewModel.matchViewData.value?.gameState
        // If matchViewData has no value yet, gameState is null and the generic empty text is
        // shown. Pre-match and postponed games get the "not started" text instead.
        if (gameState == GameState.PRE_MATCH.value || gameState == GameState.POSTPONED.value) {
            binding.errorView.showEmptyStateError(R.string.match_has_not_started_yet)
        } else {
            binding.errorView.showEmptyStateError(R.string.facts_empty_state_text)
        }

    }

}
