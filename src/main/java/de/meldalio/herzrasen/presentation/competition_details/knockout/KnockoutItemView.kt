/*
 * Renders one knockout pairing as a card. setData stores both legs and picks an upcoming or
 * finished layout from the pairing's state. It then sets a click action that opens either the
 * first match's details or a dialog for the whole pairing. The upcoming layout hides the scores
 * and shows the first leg's start date. The finished layout shows the aggregate scores and
 * highlights the winner's row, or both rows when the winner id matches neither team.
 */
package de.meldalio.herzrasen.presentation.competition_details.knockout

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.KnockoutItemBinding
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.model.KnockoutViewData
import de.meldalio.herzrasen.presentation.model.KnockoutViewData.KnockoutState
import de.meldalio.herzrasen.presentation.view.OnKnockoutItemClick
import de.meldalio.herzrasen.util.ViewUtil
import de.meldalio.herzrasen.util.formatToDateTime
import de.meldalio.herzrasen.util.loadTeamIcon
import de.meldalio.herzrasen.util.matchStartDate
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

class KnockoutItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this card.
     */
    val binding = KnockoutItemBinding.inflate(LayoutInflater.from(context), this, true)
    var firstMatchResource: Match? = null
    var returnMatchResource: Match? = null

    init {
        radius = resources.getDimension(R.dimen.card_view_radius)
        elevation = resources.getDimension(R.dimen.card_view_elevation)

        // Use the narrower item width on small screens
        if (ViewUtil.pxToDp(Resources.getSystem().displayMetrics.widthPixels, context) < KnockoutFragment.MEDIUM_SCREEN_SIZE) {
            // The inflated root's existing layoutParams are edited in place; they exist because
            // inflate attached the root to this card.
            binding.root.layoutParams.width = resources.getDimension(R.dimen.knockout_item_small).toInt()
        }
    }

    fun setData(knockoutItem: KnockoutViewData.KnockoutItem, onItemClicked: OnKnockoutItemClick) {
        this.firstMatchResource = knockoutItem.firstMatchItem
        this.returnMatchResource = knockoutItem.returnMatchItem

        // Only the two upcoming states get the date layout; every other state, including a match
        // in play, gets the aggregate-score layout.
        when (knockoutItem.knockoutState) {
            KnockoutState.BothMatchesUpcoming, KnockoutState.FirstMatchUpcoming -> {
                setMatchUpcomingData(knockoutItem.firstMatchItem)
            }
            else -> {
                setMatchFinishedData(knockoutItem)
            }
        }

        // The three first-match states open that single match's details, and every other state
        // passes the whole pairing to the dialog.
        when (knockoutItem.knockoutState) {
            KnockoutState.FirstMatchUpcoming, KnockoutState.FirstMatchPlaying, KnockoutState.FirstMatchPlayed ->
                setOnClickListener { onItemClicked.openMatchDetails(knockoutItem.firstMatchItem) }
            else -> setOnClickListener { onItemClicked.openDialog(knockoutItem) }
        }
    }

    private fun setMatchFinishedData(matchResource: KnockoutViewData.KnockoutItem) {
        prepareMatchFinishedUi()

        binding.tvHomeTeamName.text = matchResource.firstMatchItem.homeTeamInfo?.shortName
        binding.tvHomeTeamScore.text = matchResource.totalScore?.first.toString()

        binding.tvAwayTeamName.text = matchResource.firstMatchItem.awayTeamInfo?.shortName
        binding.tvAwayTeamScore.text = matchResource.totalScore?.second.toString()

        binding.imgHomeTeam.loadTeamIcon(matchResource.firstMatchItem.homeTeamInfo)
        binding.imgAwayTeam.loadTeamIcon(matchResource.firstMatchItem.awayTeamInfo)

        val winnerTeamId = matchResource.winnerTeamId

        // Branches are compared by equality in order, so a null winner id matches the home branch
        // first whenever the home team info or its id is also null.
        when (winnerTeamId) {
            matchResource.firstMatchItem.homeTeamInfo?.id -> {
                highlightText(binding.tvHomeTeamName)
                highlightText(binding.tvHomeTeamScore)
            }
            matchResource.firstMatchItem.awayTeamInfo?.id -> {
                highlightText(binding.tvAwayTeamName)
                highlightText(binding.tvAwayTeamScore)
            }
            else -> {
                // This branch runs when the winner id equals neither team's id, so both rows get
                // the same emphasis.
                highlightText(binding.tvHomeTeamName)
                highlightText(binding.tvHomeTeamScore)
                highlightText(binding.tvAwayTeamName)
                highlightText(binding.tvAwayTeamScore)
            }
        }
    }

    private fun setMatchUpcomingData(matchResource: Match) {
        prepareMatchUpcomingUi()

        binding.imgHomeTeam.loadTeamIcon(matchResource.homeTeamInfo)
        binding.imgAwayTeam.loadTeamIcon(matchResource.awayTeamInfo)

        // Both legs are shown on one card, but the date always comes from the first match's start
        // time.
        binding.tvLineDate.text = matchResource.startTime.formatToDateTime()?.matchStartDate()
        highlightText(binding.tvLineDate)

        // The check looks at the full name, but the card shows the short name; a missing or empty
        // name shows the placeholder string instead.
        if (matchResource.homeTeamInfo?.name.isNullOrEmpty())
            binding.tvHomeTeamName.text = resources.getString(R.string.knockout_empty)
        else
            binding.tvHomeTeamName.text = matchResource.homeTeamInfo?.shortName

        if (matchResource.awayTeamInfo?.name.isNullOrEmpty())
            binding.tvAwayTeamName.text = resources.getString(R.string.knockout_empty)
        else
            binding.tvAwayTeamName.text = matchResource.awayTeamInfo?.shortName
    }

    private fun highlightText(textView: TextView) {
        // Highlighting swaps the whole text appearance to Caption3, so text size and colour come
        // from that style.
        TextViewCompat.setTextAppearance(textView, R.style.Caption3)
    }

    private fun prepareMatchFinishedUi() {
        binding.tvHomeTeamScore.setVisible()
        binding.tvAwayTeamScore.setVisible()

        // The finished layout shows a dash instead of a match date.
        binding.tvLineDate.text = "-"
    }

    private fun prepareMatchUpcomingUi() {
        binding.tvHomeTeamScore.setGone()
        binding.tvAwayTeamScore.setGone()
    }
}
