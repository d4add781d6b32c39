/*
 * A card shows one final-round knockout pairing, built from that pairing's first match. setData
 * picks one of two layouts: upcoming shows the start date and the team names or a placeholder,
 * with no scores; finished shows aggregate scores and highlights the winner. It then makes a click
 * on the card open that match's details. init sizes the card once at construction, while each
 * setData call first sets score visibility for its layout.
 */
package de.meldalio.herzrasen.presentation.competition_details.knockout

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.KnockoutWinnerViewBinding
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.model.KnockoutViewData
import de.meldalio.herzrasen.presentation.view.OnKnockoutItemClick
import de.meldalio.herzrasen.util.ViewUtil
import de.meldalio.herzrasen.util.formatToDateTime
import de.meldalio.herzrasen.util.loadTeamIcon
import de.meldalio.herzrasen.util.matchStartDate
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

class FinalKnockoutItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout a child of this card, which gives
     * binding.root the layoutParams that init changes below.
     */
    val binding = KnockoutWinnerViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Reset to the item's first match on every setData call.
     */
    var firstMatchResource: Match? = null

    init {
        radius = resources.getDimension(R.dimen.card_view_radius)
        elevation = resources.getDimension(R.dimen.card_view_elevation)
        // System resources report the metrics of the whole physical screen, not of this view's
        // window.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidthInPixel = displayMetrics.widthPixels
        // Narrow screens get a smaller item width
        if (ViewUtil.pxToDp(screenWidthInPixel, context) < KnockoutFragment.MEDIUM_SCREEN_SIZE) {
            binding.root.layoutParams.width =
                resources.getDimension(R.dimen.knockout_item_small).toInt()
        }
    }

    fun setData(knockoutItem: KnockoutViewData.KnockoutItem, onItemClicked: OnKnockoutItemClick) {
        firstMatchResource = knockoutItem.firstMatchItem

        // Only FirstMatchUpcoming gets the upcoming layout; every other state is drawn as
        // finished.
        if (knockoutItem.knockoutState == KnockoutViewData.KnockoutState.FirstMatchUpcoming) {
            setMatchUpcomingData(knockoutItem.firstMatchItem)
        } else {
            setMatchFinishedData(knockoutItem)
        }

        // Each call replaces the previous listener, and a click always opens the first match.
        setOnClickListener {
            onItemClicked.openMatchDetails(knockoutItem.firstMatchItem)
        }
    }

    private fun setMatchFinishedData(matchResource: KnockoutViewData.KnockoutItem) {
        prepareMatchFinishedUi()

        binding.tvHomeTeamName.text = matchResource.firstMatchItem.homeTeamInfo?.shortName
        // totalScore holds the home score in first and the away score in second.
        binding.tvHomeTeamScore.text = matchResource.totalScore?.first.toString()
        binding.imgHomeTeam.loadTeamIcon(matchResource.firstMatchItem.homeTeamInfo)

        binding.tvAwayTeamName.text = matchResource.firstMatchItem.awayTeamInfo?.shortName
        binding.tvAwayTeamScore.text = matchResource.totalScore?.second.toString()
        binding.imgAwayTeam.loadTeamIcon(matchResource.firstMatchItem.awayTeamInfo)

        val winnerTeamId = matchResource.winnerTeamId
        // The home branch is tested first. When winnerTeamId matches neither team, the else branch
        // highlights both sides.
        when {
            winnerTeamId == matchResource.firstMatchItem.homeTeamInfo?.id -> {
                highlightText(binding.tvHomeTeamName)
                highlightText(binding.tvHomeTeamScore)
            }
            winnerTeamId == matchResource.firstMatchItem.awayTeamInfo?.id -> {
                highlightText(binding.tvAwayTeamName)
                highlightText(binding.tvAwayTeamScore)
            }
            else -> {
                highlightText(binding.tvHomeTeamName)
                highlightText(binding.tvHomeTeamScore)
                highlightText(binding.tvAwayTeamName)
                highlightText(binding.tvAwayTeamScore)
            }
        }
    }

    private fun setMatchUpcomingData(matchResource: Match) {
        prepareMatchUpcomingUi()
        binding.tvHomeTeamScore.visibility = View.GONE
        binding.tvAwayTeamScore.visibility = View.GONE

        // The date shown is derived from the match start time.
        val dateTime = matchResource.startTime.formatToDateTime()
        binding.tvLineDate.text = dateTime?.matchStartDate()
        highlightText(binding.tvLineDate)

        // The check reads the full name but the text shows shortName. When the name is null or
        // empty, the placeholder string is shown and no icon is loaded.
        if (!matchResource.homeTeamInfo?.name.isNullOrEmpty()) {
            binding.tvHomeTeamName.text = matchResource.homeTeamInfo?.shortName
            binding.imgHomeTeam.loadTeamIcon(matchResource.homeTeamInfo)
        } else {
            binding.tvHomeTeamName.text = resources.getString(R.string.knockout_empty)
        }

        if (!matchResource.awayTeamInfo?.name.isNullOrEmpty()) {
            binding.tvAwayTeamName.text = matchResource.awayTeamInfo?.shortName
            binding.imgAwayTeam.loadTeamIcon(matchResource.awayTeamInfo)
        } else {
            binding.tvAwayTeamName.text = resources.getString(R.string.knockout_empty)
        }

    }

    private fun highlightText(textView: TextView) {
        // Highlighting means applying the Caption3 text appearance.
        TextViewCompat.setTextAppearance(textView, R.style.Caption3)
    }

    private fun prepareMatchFinishedUi() {
        binding.tvHomeTeamScore.setVisible()
        binding.tvAwayTeamScore.setVisible()
        // A finished match shows a dash in the line that shows the start date while the match is
        // upcoming.
        binding.tvLineDate.text = "-"
    }

    private fun prepareMatchUpcomingUi() {
        binding.tvHomeTeamScore.setGone()
        binding.tvAwayTeamScore.setGone()
    }
}
