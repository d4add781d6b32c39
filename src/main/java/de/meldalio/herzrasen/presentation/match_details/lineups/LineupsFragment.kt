/*
 * Shows a match's starting lineups on a pitch-like container and both benches, all driven by
 * LiveData from the activity-scoped MatchDetailsViewModel. onCreateView inflates the binding and
 * attaches two bench adapters, then onViewCreated registers observers for match details, loading
 * and error state. A performance trace runs from attach until the first draw finishes. When
 * details arrive, team headers are filled and, if both sides have at least 11 players, a one-shot
 * layout listener measures the container and derives grid sizes; the view model then builds
 * positioned PlayerViews, which are added with margins. width and height act as a guard between
 * layout passes and are reset in onDestroyView, so a recreated view lays out again.
 */
package de.meldalio.herzrasen.presentation.match_details.lineups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.databinding.FragmentLineupsBinding
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel
import de.meldalio.herzrasen.presentation.match_details.lineups.adapter.BenchListAdapter
import de.meldalio.herzrasen.presentation.widget.lineups.PlayerView
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.loadTeamIcon
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateBottomMarginWithInsets
import kotlinx.coroutines.launch
import timber.log.Timber

class LineupsFragment : Fragment() {

    /**
     * Both adapters are created anew in every onCreateView, so the observers always feed the
     * adapters bound to the current view.
     */
    private lateinit var homeBenchAdapter: BenchListAdapter
    private lateinit var awayBenchAdapter: BenchListAdapter
    /**
     * Null until onAttach starts it; it is stopped only by the first-draw callback.
     */
    private var fragmentLoadTrace: Trace? = null
    /**
     * Container size captured on the first layout pass; non-zero values tell later passes that
     * players were already placed for this view.
     */
    var width: Int = 0
    var height: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentLoadTrace = FirebasePerformance.startTrace("LineupsFragment-LoadTime")

    }

    /**
     * Activity-scoped, so this fragment shares match data and loading state with other fragments
     * of the same activity.
     */
    private val viewModel: MatchDetailsViewModel by activityViewModels()

    private var _binding: FragmentLineupsBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView; the observers use viewLifecycleOwner, so
     * they stop before _binding is cleared.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLineupsBinding.inflate(inflater, container, false)
        homeBenchAdapter = BenchListAdapter(requireContext())
        awayBenchAdapter = BenchListAdapter(requireContext())

        binding.homeTeamBenchRv.adapter = homeBenchAdapter
        binding.awayTeamBenchRv.adapter = awayBenchAdapter

        binding.awayTeamBenchRv.updateBottomMarginWithInsets()

        return binding.root
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so observers from an older view never touch a
     * newer binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupLineupsData()
        setupLoading()
        setupError()
        registerFirstDrawListener(view)
        // The executor gets the view lifecycle together with the page-view report for this screen.
        VisibleScreenDelayedExecutor(
            viewLifecycleOwner,
            listener = { viewModel.pageViewed("Page_LineupsMD") }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.let { binding ->
            binding.homeTeamBenchRv.detachAdapter()
            binding.awayTeamBenchRv.detachAdapter()
        }
        _binding = null
        // The size is reset so that the next view's layout listener measures and places players
        // instead of returning at the guard.
        width = 0
        height = 0
    }

    private fun registerFirstDrawListener(view: View) {


        FirstDrawListener.registerFirstDrawListener(
            view,
            object : FirstDrawListener.OnFirstDrawCallback {
                override fun onDrawingStart() {
                }

                // Stopping here makes the trace span from onAttach to the first completed draw.
                override fun onDrawingFinish() {
                    fragmentLoadTrace?.stop()
                }
            }
        )
    }

    private fun setupError() {
        // The error view is shown only when no details have loaded yet, so a failed refresh keeps
        // earlier content; a later successful load hides it again through the matchDetails
        // observer.
        viewModel.showError.observe(viewLifecycleOwner) { showError ->
            if (showError && viewModel.matchDetails.value == null) {
                binding.nestedScrollView.setGone()
                binding.errorView.showNetworkError()
                binding.errorView.setOnRetryButtonClickListener {
                    viewModel.refreshData()
                }
            }
        }
    }

    private fun setupLoading() {
        viewModel.isMatchDetailsLoading.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading) binding.progressBar.setVisible() else binding.progressBar.setGone()
        }
    }

    private fun setupLineupsData() {
        // Each non-null emission hides the error view, fills the headers in a coroutine and
        // schedules lineup layout; null emissions change nothing.
        viewModel.matchDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.errorView.setGone()
                binding.nestedScrollView.setVisible()
                val match = it.match

                viewLifecycleOwner.lifecycleScope.launch {
                    setupHomeTeamInfo(match)
                    setupAwayTeamInfo(match)
                }

                setupLineupsView(it.match)
            }
        }

        // Empty lists are not submitted, so the adapter keeps whatever it showed last.
        viewModel.homeBenchListItems.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) {
                homeBenchAdapter.submitList(items)
            }
        }

        viewModel.awayBenchListItems.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) {
                awayBenchAdapter.submitList(items)
            }
        }
    }

    private fun setupLineupsView(match: Match?) {
        match ?: return

        val homePlayerList = match.teams.homeTeam.playerList
        val awayPlayerList = match.teams.awayTeam.playerList

        // Both sides need at least 11 players; for example, 11 home and 10 away leads straight to
        // the empty state.
        val isLineupIsSmall = homePlayerList.size < 11 || awayPlayerList.size < 11

        if (isLineupIsSmall) {
            setEmptyState()
            return
        }

        val homePlayerViewList = mutableListOf<PlayerView>()
        val awayPlayerViewList = mutableListOf<PlayerView>()

        // Deferred to the next global layout, when the container has its measured size.
        binding.lineupsContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so each registration fires a single time, although every
                    // matchDetails emission registers a new listener.
                    binding.lineupsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Do not redraw views
                    if (width > 0 && height > 0) return

                    // The size is stored before placement, so any later pass for this view returns
                    // at the guard above.
                    width = binding.lineupsContainer.width
                    height = binding.lineupsContainer.height
                    val widthDivider = 7
                    val maxPlayerCount = 6

                    // Each team gets half of the container height
                    val gridHeight = height / 2
                    val gridWidth = width / widthDivider

                    // Example: a 1400×1800 px container gives gridHeight 900, gridWidth 1400/7 =
                    // 200 and cellHeight 900/6 = 150.
                    val cellHeight = gridHeight / maxPlayerCount

                    viewLifecycleOwner.lifecycleScope.launch {

                        // Both setups are started before either is awaited, so they can run
                        // together; each awaited Boolean tells whether that side could be placed,
                        // and the view lists are filled for use below.
                        val homeTeamLineupSetupJob = viewModel.setupHomePlayerList(
                            homePlayerList,
                            gridWidth,
                            cellHeight,
                            match,
                            homePlayerViewList
                        )

                        val awayTeamLineupSetupJob = viewModel.setupAwayPlayerList(
                            awayPlayerList,
                            gridWidth,
                            gridHeight,
                            cellHeight,
                            match,
                            awayPlayerViewList
                        )

                        // Home is checked first, so a home failure returns before the away result
                        // is read.
                        val homeLineupPlaced = homeTeamLineupSetupJob.await()

                        if (!homeLineupPlaced) {
                            setEmptyState()
                            return@launch
                        }

                        val awayLineupPlaced = awayTeamLineupSetupJob.await()

                        if (!awayLineupPlaced) {
                            setEmptyState()
                            return@launch
                        }


                        Timber.e("Setuping up homeplayer and away lplay list")


                        // debemos quitar las views anteriores
                        binding.lineupsContainer.removeAllViews()

                        // Agrega las imágenes del equipo local al contenedor
                        viewLifecycleOwner.lifecycleScope.launch {
                            for (player in homePlayerViewList) {
                                // Margins taken from the view model's absolute positions place
                                // each view relative to the container's top-left corner.
                                val layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                                layoutParams.leftMargin = player.absoluteXPosition
                                layoutParams.topMargin = player.absoluteYPosition
                                binding.lineupsContainer.addView(player, layoutParams)
                            }
                        }

                        viewLifecycleOwner.lifecycleScope.launch {
                            // Away views go into the same cleared container, so both teams are
                            // drawn together on one pitch.
                            for (player in awayPlayerViewList) {
                                val layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                                layoutParams.leftMargin = player.absoluteXPosition
                                layoutParams.topMargin = player.absoluteYPosition
                                binding.lineupsContainer.addView(player, layoutParams)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun setupHomeTeamInfo(match: Match?) {
        if (match == null) return

        binding.homeTeamName.text = match.teams.homeTeam.name
        // An empty home formation is shown as "-".
        binding.homeTeamFormation.text = match.teams.homeTeam.formation.ifEmpty { "-" }
        binding.homeTeamIcon.loadTeamIcon(match.homeTeamInfo)
    }

    private fun setupAwayTeamInfo(match: Match?) {
        if (match == null) return
        binding.awayTeamName.text = match.teams.awayTeam.name
        binding.awayTeamFormation.text = match.teams.awayTeam.formation
        binding.awayTeamIcon.loadTeamIcon(match.awayTeamInfo)
    }

    private fun setEmptyState() {
        binding.nestedScrollView.setGone()
        // PRE_MATCH or POSTPONED shows the not-started text; any other state, including a null
        // matchViewData value, shows the general empty lineups text.
        when(viewModel.matchViewData.value?.gameState) {
            GameState.PRE_MATCH.value,
            GameState.POSTPONED.value -> {
                binding.errorView.showEmptyStateError(R.string.match_has_not_started_yet)
            }
            else -> {
                binding.errorView.showEmptyStateError(R.string.lineups_empty_state_text)
            }
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment
         */
        fun create() = LineupsFragment()
    }
}
