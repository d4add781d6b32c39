/*
 * Turns a Match into the short strings a match row shows: a status or minute label, each side's
 * score, a kick-off time or dash, and a secondary score line. Each text helper branches on
 * item?.verifiedGameState(), so a null match falls into the else branch and yields an empty string
 * or "-". isMatchActive is the exception and compares the raw gameState with the enum values. A
 * blinking alpha animation for a marker TextView is tracked per view, so restarting it on a
 * recycled row cancels the previous animator, and pausing and resuming follow window attachment.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.util.matchStartDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class MatchItemUtil {

    companion object {
        /**
         * Keys and values are both weak, so an entry keeps neither the TextView nor its animator
         * alive. startMarkAnimation reads this map to find and cancel the animator already running
         * on the same view.
         */
        private val markAnimators = WeakHashMap<TextView, WeakReference<ValueAnimator>>()

        @JvmStatic
        fun getExtraScores(
            item: Match?,
            context: Context
        ): String {

            return when (item?.verifiedGameState()) {
                // Extra-time states build "<full_time> H-A" from the ninety-minute scores, then
                // add ", <half_time> H-A". Each part is added only when both sides' values are
                // non-null. For example, ninety 1/1 and half 0/1 give "<full_time> 1-1,
                // <half_time> 0-1".
                GameState.AFTER_EXTRA_TIME, GameState.EXTRA_HALF_TIME, GameState.EXTRA_FIRST_HALF, GameState.EXTRA_SECOND_HALF -> {
                    var scores = String.empty()
                    if (item.homeScore?.ninetyScore != null && item.awayScore?.ninetyScore != null) {
                        scores = "$scores${context.resources.getString(R.string.full_time)} ${
                            item.homeScore?.ninetyScore
                        }" +
                                "-" + "${item.awayScore?.ninetyScore}"
                    }
                    if (item.homeScore?.halfScore != null && item.awayScore?.halfScore != null) {
                        scores = "$scores, ${context.resources.getString(R.string.half_time)} ${item.homeScore?.halfScore}" + "-" + "${item.awayScore?.halfScore}"
                    }
                    scores
                }
                // Penalty states use total, shown under the after-extra-time label, followed by
                // the ninety-minute score. The separators here are spaced " - ", while the
                // extra-time branch uses "-".
                GameState.SHOOT_OUT, GameState.FULL_TIME_PENS -> {
                    var scores = String.empty()
                    if (item.homeScore?.total != null && item.awayScore?.total != null) {
                        scores = "$scores${context.resources.getString(R.string.after_extra_time)} ${
                            item.homeScore?.total
                        }" +
                                " - " + "${item.awayScore?.total}"
                    }
                    if (item.homeScore?.ninetyScore != null && item.awayScore?.ninetyScore != null) {
                        scores = "$scores, ${context.resources.getString(R.string.full_time)} ${item.homeScore?.ninetyScore}" + " - " + "${item.awayScore?.ninetyScore}"
                    }
                    scores
                }
                GameState.FIRST_HALF, GameState.HALF_TIME, GameState.PRE_MATCH -> String.empty()
                // Regular-time states show only the half-time score in brackets, e.g. "(1 - 0)".
                // The inner return leaves the function directly instead of yielding a value to the
                // outer when.
                GameState.SECOND_HALF, GameState.FULL_TIME_90, GameState.FULL_TIME -> {
                    return if (item.homeScore?.halfScore != null && item.awayScore?.halfScore != null) {
                        "(${item.homeScore?.halfScore} - ${item.awayScore?.halfScore})"
                    } else {
                        String.empty()
                    }
                }
                else -> String.empty()
            }

        }

        @JvmStatic
        fun setUpScoreLineOrMatchTime(matchResource: Match?, matchStartDateTime: ZonedDateTime?): String {
            // Only not-yet-played states show the start time as "HH:mm". Every other state,
            // including a null match, gives "-". A null start time gives "".
            when (matchResource?.verifiedGameState()) {
                GameState.PRE_MATCH, GameState.UNKNOWN, GameState.POSTPONED -> {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    return matchStartDateTime?.format(formatter).let { it ?: "" }
                }

                else -> return "-"
            }
        }

        @JvmStatic
        fun getScore(match: Match?, isHomeScore: Boolean): String {
            // Pre-match states show nothing. All states except the penalty states show total, and
            // this includes a null match, which ends up as an empty string through the safe calls.
            return when (match?.verifiedGameState()) {
                GameState.PRE_MATCH, GameState.UNKNOWN, GameState.POSTPONED -> {
                    String.empty()
                }

                // During and after a shoot-out the penaltyScore is shown instead of total. For
                // example, home penaltyScore 4 gives "4", and a missing value gives "".
                GameState.SHOOT_OUT, GameState.FULL_TIME_PENS -> {
                    if (isHomeScore) {
                        match.homeScore?.penaltyScore?.toString() ?: String.empty()
                    } else {
                        match.awayScore?.penaltyScore?.toString() ?: String.empty()
                    }
                }

                else -> {
                    if (isHomeScore) {
                        match?.homeScore?.total?.toString() ?: String.empty()
                    } else {
                        match?.awayScore?.total?.toString() ?: String.empty()
                    }
                }
            }

        }

        @JvmStatic
        fun getFirstLabelText(item: Match?, matchStartDateTime: ZonedDateTime?, context: Context, isFixturesScreen: Boolean): String {
            return when (item?.verifiedGameState()) {
                GameState.PRE_MATCH, GameState.UNKNOWN -> {
                    if (isFixturesScreen) {
                        String.empty()
                    } else {
                        // A missing start time becomes epoch 0, which isToday reports as not
                        // today. The date branch then runs and yields "" because
                        // matchStartDateTime is null.
                        val matchTimestamp = matchStartDateTime?.toInstant()?.toEpochMilli() ?: 0L
                        val isMatchToday = DateUtils.isToday(matchTimestamp)
                        if (!isMatchToday)
                            matchStartDateTime?.let { it.matchStartDate() } ?: ""
                        else
                            String.empty()
                    }
                }
                // Joins the formatted start date with the raw gameState string, e.g. "<date> -
                // <gameState>".
                GameState.POSTPONED -> "${matchStartDateTime?.let { it.matchStartDate() }} - ${item.gameState}"
                GameState.FULL_TIME -> context.resources.getString(R.string.full_time)
                // Each live period passes its regulation end minute so that stoppage time reads as
                // e.g. "45+2". The same applies to 90, 105 and 120.
                GameState.FIRST_HALF -> separateCurrentMinute(45, item.currentMinute)
                GameState.SECOND_HALF -> separateCurrentMinute(90, item.currentMinute)
                GameState.EXTRA_FIRST_HALF -> separateCurrentMinute(105, item.currentMinute)
                GameState.EXTRA_SECOND_HALF -> separateCurrentMinute(120, item.currentMinute)
                GameState.FULL_TIME_90 -> context.resources.getString(R.string.extra_time)
                GameState.HALF_TIME -> context.resources.getString(R.string.half_time)
                GameState.EXTRA_HALF_TIME -> context.resources.getString(R.string.extra_half_time)
                GameState.AFTER_EXTRA_TIME -> context.resources.getString(R.string.after_extra_time)
                GameState.SHOOT_OUT -> context.resources.getString(R.string.penalties)
                GameState.FULL_TIME_PENS -> context.resources.getString(R.string.full_time_pens)
                GameState.ABANDONED -> context.resources.getString(R.string.abandoned)
                else -> String.empty()
            }
        }

        @JvmStatic
        fun getFirstLabelTextLong(item: Match?, matchStartDateTime: ZonedDateTime?, context: Context, isFixturesScreen: Boolean): String {
            // Mirrors getFirstLabelText branch for branch but picks the _long string resources for
            // finished and break states. ABANDONED uses the same resource in both functions, so
            // edits to one mapping should be repeated in the other.
            return when (item?.verifiedGameState()) {
                GameState.PRE_MATCH, GameState.UNKNOWN -> {
                    if (isFixturesScreen) {
                        String.empty()
                    } else {
                        val matchTimestamp = matchStartDateTime?.toInstant()?.toEpochMilli() ?: 0L
                        val isMatchToday = DateUtils.isToday(matchTimestamp)
                        if (!isMatchToday)
                            matchStartDateTime?.let { it.matchStartDate() } ?: ""
                        else
                            String.empty()
                    }
                }
                GameState.POSTPONED -> "${matchStartDateTime?.let { it.matchStartDate() }} - ${item.gameState}"
                GameState.FULL_TIME -> context.resources.getString(R.string.full_time_long)
                GameState.FIRST_HALF -> separateCurrentMinute(45, item.currentMinute)
                GameState.SECOND_HALF -> separateCurrentMinute(90, item.currentMinute)
                GameState.EXTRA_FIRST_HALF -> separateCurrentMinute(105, item.currentMinute)
                GameState.EXTRA_SECOND_HALF -> separateCurrentMinute(120, item.currentMinute)
                GameState.FULL_TIME_90 -> context.resources.getString(R.string.extra_time_long)
                GameState.HALF_TIME -> context.resources.getString(R.string.half_time_long)
                GameState.EXTRA_HALF_TIME -> context.resources.getString(R.string.extra_half_time_long)
                GameState.AFTER_EXTRA_TIME -> context.resources.getString(R.string.after_extra_time_long)
                GameState.SHOOT_OUT -> context.resources.getString(R.string.penalties_long)
                GameState.FULL_TIME_PENS -> context.resources.getString(R.string.full_time_pens_long)
                GameState.ABANDONED -> context.resources.getString(R.string.abandoned)
                else -> String.empty()
            }
        }

        @JvmStatic
        fun isMatchActive(matchResource: Match?): Boolean {
            // Reads the raw gameState rather than verifiedGameState(), unlike the label helpers.
            // Only the four running periods count as active, and a null match gives false.
            return (matchResource?.gameState == GameState.FIRST_HALF.value
                    || matchResource?.gameState == GameState.SECOND_HALF.value
                    || matchResource?.gameState == GameState.EXTRA_FIRST_HALF.value
                    || matchResource?.gameState == GameState.EXTRA_SECOND_HALF.value)
        }

        @JvmStatic
        fun startMarkAnimation(tvPunctuationMark: TextView) {
            // Cancelling the earlier animator fires its onAnimationCancel, which detaches its
            // attach-state listener. Listeners therefore do not pile up on a view that is bound
            // again and again.
            markAnimators[tvPunctuationMark]?.get()?.cancel()
            // Alpha fades from 1 to 0.1 in 1300 ms and then reverses, repeating indefinitely, so
            // one full blink takes 2600 ms.
            val animator = ValueAnimator.ofFloat(1f, 0.1f).apply {
                addUpdateListener { valueAnimator ->
                    val progress = valueAnimator.animatedValue as Float
                    tvPunctuationMark.alpha = progress
                }
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 1300L
            }.also { it.start() }
            // The infinite animator is paused while the view is off-window and resumed when it is
            // attached again.
            val attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = animator.resume()
                override fun onViewDetachedFromWindow(v: View) = animator.pause()
            }
            tvPunctuationMark.addOnAttachStateChangeListener(attachListener)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) =
                    tvPunctuationMark.removeOnAttachStateChangeListener(attachListener)
            })
            // The map is updated after start so that the next call for this view can cancel this
            // animator.
            markAnimators[tvPunctuationMark] = WeakReference(animator)
        }

        // Formats minutes beyond the period end as "45+2"
        private fun separateCurrentMinute(timeSeparator: Int, currentMinute: String?): String {
            // A null or empty minute gives "". Otherwise currentMinute must be a plain integer
            // string, because toInt() throws NumberFormatException for anything else.
            return if (currentMinute?.isNotEmpty() == true) {
                // Only minutes past the separator are split. Separator 90 with "93" gives "90+3",
                // while "45" with separator 45 is returned unchanged.
                if (currentMinute.toInt() > timeSeparator) {
                    "$timeSeparator+${currentMinute.toInt() - timeSeparator}"
                } else {
                    "$currentMinute"
                }
            } else {
                String.empty()
            }
        }

    }

}
