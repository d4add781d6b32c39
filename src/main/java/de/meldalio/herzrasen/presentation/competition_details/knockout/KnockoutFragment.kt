/*
 * Shows a competition's knockout bracket and opens a bottom-sheet summary of a tie when one of its
 * slots is clicked. onCreateView inflates the binding, shrinks the bracket for narrow screens,
 * subscribes to the activity-scoped view model's knockout list and schedules a page-view event.
 * Each list item is routed by its position to one fixed slot view, and the fragment passes itself
 * to each slot as the click handler. openDialog fills one row per leg, and tapping a row calls
 * openMatchDetails, which builds view data with the injected mapper and hands it to the injected
 * navigator. The binding exists only between onCreateView and onDestroyView, so anything touching
 * views must run inside that window.
 */
package de.meldalio.herzrasen.presentation.competition_details.knockout

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.data.remote.dto.matches.KnockoutPositions
import de.meldalio.herzrasen.databinding.FragmentKnockoutBinding
import de.meldalio.herzrasen.databinding.GameDayMatchItemBinding
import de.meldalio.herzrasen.databinding.KnockoutMatchDetailsBinding
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchItemUtil
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapperImpl
import de.meldalio.herzrasen.presentation.model.KnockoutViewData
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.view.OnKnockoutItemClick
import de.meldalio.herzrasen.util.ViewUtil
import de.meldalio.herzrasen.util.VisibleScreenDelayedExecutor
import de.meldalio.herzrasen.util.formatToDateTime
import de.meldalio.herzrasen.util.loadTeamIcon
import de.meldalio.herzrasen.util.matchStartDate

import java.time.ZonedDateTime

import javax.inject.Inject

@AndroidEntryPoint
class KnockoutFragment : Hilt_KnockoutFragment(), OnKnockoutItemClick {

    /**
     * Backing field for the view binding; it is cleared in onDestroyView so the fragment holds no
     * views after its view is destroyed.
     */
    private var _binding: FragmentKnockoutBinding? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var mapper: CompetitionMatchesViewDataMapperImpl

    /**
     * Throws if read before onCreateView or after onDestroyView; the observer and executor are
     * bound to viewLifecycleOwner so their callbacks stay inside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the knockout data and the competition fields read in
     * openMatchDetails come from the instance the activity owns.
     */
    private val competitionDetailsViewModel by activityViewModels<CompetitionDetailsViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKnockoutBinding.inflate(inflater, container, false)

        val view: View = binding.root

        // Must run after the binding is assigned, since it edits the inflated views' layout params
        // before the first layout pass.
        setUpKnockoutViewProperties()
        setupKnockouts()

        VisibleScreenDelayedExecutor(viewLifecycleOwner) {
            competitionDetailsViewModel.pageViewed("Page_KnockoutLD")
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun setupKnockouts() {
        // Each emission re-applies every item in the list; a slot missing from a later list keeps
        // the data it was given earlier.
        competitionDetailsViewModel.knockoutViewDataList.observe(viewLifecycleOwner) {
            it.forEach { knockoutResource ->
                processKnockoutViewData(knockoutResource)
            }
        }
    }

    /**
     * Maps a bracket position to its slot view; if a list holds two items with the same position,
     * the later one overwrites the earlier.
     */
    private fun processKnockoutViewData(item: KnockoutViewData) {
        when (item.knockoutPosition) {
            KnockoutPositions.C1 -> {
                binding.matchC1.setData(item.knockoutItem, this)
            }
            KnockoutPositions.C2 -> {
                binding.matchC2.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A8 -> {
                binding.matchA8.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A4 -> {
                binding.matchA4.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A2 -> {
                binding.matchA2.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A3 -> {
                binding.matchA3.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A1 -> {
                binding.matchA1.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A5 -> {
                binding.matchA5.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A6 -> {
                binding.matchA6.setData(item.knockoutItem, this)
            }
            KnockoutPositions.B3 -> {
                binding.matchB3.setData(item.knockoutItem, this)
            }
            KnockoutPositions.B4 -> {
                binding.matchB4.setData(item.knockoutItem, this)
            }
            KnockoutPositions.A7 -> {
                binding.matchA7.setData(item.knockoutItem, this)
            }
            KnockoutPositions.B1 -> {
                binding.matchB1.setData(item.knockoutItem, this)
            }
            KnockoutPositions.B2 -> {
                binding.matchB2.setData(item.knockoutItem, this)
            }
            KnockoutPositions.FINAL -> {
                binding.matchFinal.setData(item.knockoutItem, this)
            }
            // Items without a known position have no slot and are dropped.
            KnockoutPositions.UNIDENTIFIED -> {
            }
        }
    }


    /**
     * Picks the narrow or normal layout from the screen width in dp; the comparison is strict, so
     * a width of exactly 360 takes the normal branch.
     */
    private fun setUpKnockoutViewProperties() {
        // Reads the full display width from system resources, not the width of the window the
        // fragment is shown in.
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
        val horizontalMargin = if (ViewUtil.pxToDp(deviceWidth, requireActivity())
            < MEDIUM_SCREEN_SIZE.toFloat()
        ) {
            // Narrow screens get thinner connector images and a smaller final slot; the A56 and
            // A78 paths are included layouts, so their root views are resized.
            setPathViewWidth(binding.imgA12Path)
            setPathViewWidth(binding.imgA34Path)
            setPathViewWidth(binding.imgA56Path.root)
            setPathViewWidth(binding.imgA78Path.root)
            binding.matchFinal.layoutParams.width =
                resources.getDimension(R.dimen.knockout_winner_small).toInt()
            // The last expression of each branch becomes horizontalMargin.
            resources.getDimension(R.dimen.knockout_small_horizontal_margin).toInt()
        } else {
            resources.getDimension(R.dimen.knockout_horizontal_margin).toInt()
        }

        // The same margin is used on both sides, and the same vertical margin at top and bottom.
        binding.rootLayout.setPadding(
            horizontalMargin,
            resources.getDimension(R.dimen.vertical_big_margin).toInt(),
            horizontalMargin,
            resources.getDimension(R.dimen.vertical_big_margin).toInt()
        )
    }

    /**
     * Only the width field of the existing layout params is changed; because this runs before the
     * first layout, the new width applies without a relayout request.
     */
    private fun setPathViewWidth(pathImage: View) {
        pathImage.layoutParams.width =
            resources.getDimension(R.dimen.knockout_lines_graph_small).toInt()
    }

    /**
     * Builds a new dialog for each click; the first leg is always present while the return leg may
     * be null, in which case its date text is empty.
     */
    override fun openDialog(knockoutItem: KnockoutViewData.KnockoutItem) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val layout =
            KnockoutMatchDetailsBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(layout.root)

        // The formatted time may be null, and both the date row and the score line then fall back
        // to what their helpers return for a null time.
        val firstMatchDateTime = knockoutItem.firstMatchItem.startTime.formatToDateTime()
        val secondMatchDateTime =
            knockoutItem.returnMatchItem?.startTime?.let { it.formatToDateTime() }

        layout.firstMatchDate.tvGameDate.text =
            firstMatchDateTime?.let { it.matchStartDate() } ?: String.empty()
        layout.secondMatchDate.tvGameDate.text =
            secondMatchDateTime?.let { it.matchStartDate() } ?: String.empty()

        setUpBaseMatchData(knockoutItem.firstMatchItem, layout.firstMatchData)
        // With no return leg, the second row's names are set to null, which a TextView shows as
        // empty.
        setUpBaseMatchData(knockoutItem.returnMatchItem, layout.secondMatchData)

        // gameState is compared with the enum's value; a pre-match leg shows the time in the score
        // line and hides the scores, while any other state shows scores, a state label and the
        // winner highlight.
        if (knockoutItem.firstMatchItem.gameState == GameState.PRE_MATCH.value) {
            setPreMatchData(knockoutItem.firstMatchItem, firstMatchDateTime, layout.firstMatchData)
            changeTextStyle(layout.firstMatchData.tvScoreLine, R.style.TitleSmall)
        } else {
            setCurrentMatchData(knockoutItem.firstMatchItem, firstMatchDateTime, layout.firstMatchData)
        }

        // A missing return match leaves the second row's scores and state unset.
        if (knockoutItem.returnMatchItem?.gameState == GameState.PRE_MATCH.value) {
            setPreMatchData(knockoutItem.returnMatchItem, secondMatchDateTime, layout.secondMatchData)
            changeTextStyle(layout.secondMatchData.tvScoreLine, R.style.TitleSmall)
        } else if (knockoutItem.returnMatchItem != null) {
            setCurrentMatchData(knockoutItem.returnMatchItem, secondMatchDateTime, layout.secondMatchData)
        }

        // Tapping a row navigates without dismissing the dialog.
        layout.firstMatchData.root.setOnClickListener {
            openMatchDetails(knockoutItem.firstMatchItem)
        }
        // The listener is attached even without a return leg but then does nothing.
        layout.secondMatchData.root.setOnClickListener {
            knockoutItem.returnMatchItem?.let {
                openMatchDetails(it)
            }
        }

        dialog.show()
    }

    /**
     * Competition name and flags come from the shared view model, and the fixed tag names this
     * screen as the source of the navigation.
     */
    override fun openMatchDetails(match: Match) {
        navigator.openMatchDetails(
            match.competitionId,
            match.id,
            mapper.mapToMatchViewData(
                match,
                competitionDetailsViewModel.competitionName,
                competitionDetailsViewModel.hasStandings,
                competitionDetailsViewModel.hasNotifications
            ),
            "CompetitionKnockout"
        )
    }


    /**
     * Fills the parts common to every state, team names and icons, and hides the divider used in
     * list rows.
     */
    private fun setUpBaseMatchData(matchResource: Match?, dialogBinding: GameDayMatchItemBinding) {
        with(dialogBinding) {
            tvHomeTeamName.text = matchResource?.homeTeamInfo?.name
            tvAwayTeamName.text = matchResource?.awayTeamInfo?.name
            divider.visibility = View.GONE

            imgHomeTeam.loadTeamIcon(matchResource?.homeTeamInfo)
            imgGuestTeam.loadTeamIcon(matchResource?.awayTeamInfo)
        }
    }

    /**
     * Hides both scores and lets MatchItemUtil fill the score line from the match and its start
     * time.
     */
    private fun setPreMatchData(
        matchResource: Match?,
        matchDateTime: ZonedDateTime?,
        dialogBinding: GameDayMatchItemBinding
    ) {
        with(dialogBinding) {
            tvHomeScore.visibility = View.GONE
            tvAwayScore.visibility = View.GONE
            tvScoreLine.text = MatchItemUtil.setUpScoreLineOrMatchTime(matchResource, matchDateTime)
        }
    }

    private fun setCurrentMatchData(
        matchResource: Match?,
        matchDateTime: ZonedDateTime?,
        dialogBinding: GameDayMatchItemBinding
    ) {
        with(dialogBinding) {
            tvHomeScore.text = matchResource?.homeScore?.total.toString()
            tvAwayScore.text = matchResource?.awayScore?.total.toString()
            tvGameState.text = MatchItemUtil.getFirstLabelText(
                matchResource, matchDateTime, requireActivity(), false
            )

            // Runs after the scores are set so the highlight styles apply to the final text views.
            highlightWinner(matchResource, this)
        }
    }

    /**
     * when compares winnerId with each id in order, so if it equals both (for example all three
     * are null) the home branch is chosen; the loser's name is dimmed while its score keeps its
     * style, and with no matching winner both sides and the score line get the bold styles.
     */
    private fun highlightWinner(matchResource: Match?, dialogBinding: GameDayMatchItemBinding) {
        with(dialogBinding) {
            val winnerId = matchResource?.winnerGameTeamId
            val homeTeamId = matchResource?.homeTeamInfo?.id
            val awayTeamId = matchResource?.awayTeamInfo?.id

            when (winnerId) {
                homeTeamId -> {
                    changeTextStyle(tvHomeTeamName, R.style.TitleSmall2)
                    changeTextStyle(tvHomeScore, R.style.TitleSmall)

                    changeTextStyle(tvAwayTeamName, R.style.Subtitle2)
                }
                awayTeamId -> {
                    changeTextStyle(tvAwayTeamName, R.style.TitleSmall2)
                    changeTextStyle(tvAwayScore, R.style.TitleSmall)

                    changeTextStyle(tvHomeTeamName, R.style.Subtitle2)
                }
                else -> {
                    changeTextStyle(tvHomeTeamName, R.style.TitleSmall2)
                    changeTextStyle(tvHomeScore, R.style.TitleSmall)

                    changeTextStyle(tvAwayTeamName, R.style.TitleSmall2)
                    changeTextStyle(tvAwayScore, R.style.TitleSmall)

                    changeTextStyle(tvScoreLine, R.style.TitleSmall2)
                }
            }
        }
    }


    /**
     * Applies the style as a text appearance, replacing only the text attributes that the style
     * defines.
     */
    private fun changeTextStyle(textView: TextView, style: Int) {
        TextViewCompat.setTextAppearance(textView, style)
    }


    companion object {
        /**
         * Threshold in dp that the converted display width is compared against.
         */
        const val MEDIUM_SCREEN_SIZE = 360
    }
}
