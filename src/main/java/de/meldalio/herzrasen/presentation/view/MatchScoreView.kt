/*
 * Centred horizontal row of three text views built in code: home score, dash, away score.
 * setScores fills in the numbers, shows a dash for -1, and gives the higher score TitleSmall2 and
 * the lower MatchScoreLose.
 */
package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import de.meldalio.herzrasen.R

class MatchScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvhomeTeamScore: TextView
    private val tvAwayTeamScore: TextView
    private val tvDash: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        tvhomeTeamScore = TextView(context)
        tvAwayTeamScore = TextView(context)
        tvDash = TextView(context)
        tvDash.text = context.getText(R.string.dash)

        addView(tvhomeTeamScore)
        addView(tvDash)
        addView(tvAwayTeamScore)

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // setMargins takes raw pixels, not dp, so the dash gets 10 px on each side.
        layoutParams.setMargins(10, 0, 10, 0)
        tvDash.layoutParams = layoutParams
    }

    fun setScores(homeTeamScore: Int, awayTeamScore: Int) {
        // A score of -1 shows a dash, but the raw -1 still takes part in the comparison below, so
        // -1 against 2 styles the away side as the winner.
        if (homeTeamScore != -1) {
            tvhomeTeamScore.text = homeTeamScore.toString()
        } else {
            tvhomeTeamScore.text = context.getText(R.string.dash)
        }

        if (awayTeamScore != -1) {
            tvAwayTeamScore.text = awayTeamScore.toString()
        } else {
            tvAwayTeamScore.text = context.getText(R.string.dash)
        }

        // The dash is reset to the losing style on every call, so the previous styling does not
        // carry over. Only the tie branch lifts it again.
        TextViewCompat.setTextAppearance(tvDash, R.style.MatchScoreLose)

        if (homeTeamScore > awayTeamScore) {
            TextViewCompat.setTextAppearance(tvhomeTeamScore, R.style.TitleSmall2)
            TextViewCompat.setTextAppearance(tvAwayTeamScore, R.style.MatchScoreLose)
        } else if (homeTeamScore < awayTeamScore) {
            TextViewCompat.setTextAppearance(tvhomeTeamScore, R.style.MatchScoreLose)
            TextViewCompat.setTextAppearance(tvAwayTeamScore, R.style.TitleSmall2)
        } else {
            TextViewCompat.setTextAppearance(tvhomeTeamScore, R.style.TitleSmall2)
            TextViewCompat.setTextAppearance(tvAwayTeamScore, R.style.TitleSmall2)
            TextViewCompat.setTextAppearance(tvDash, R.style.TitleSmall2)
        }
    }
}
