/*
 * Shows one flat list of game-day date headers and match rows. The view type comes from each
 * element's runtime type: a Match is a match row and anything else is a date header. Binding then
 * casts to ZonedDateTime, so every non-Match entry must be one. Match rows fill in names, icons,
 * scores, a state label and a score line from MatchItemUtil. They style the winner, hide the
 * divider on the last row and forward clicks to MatchViewListener.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.GameDayDateItemBinding
import de.meldalio.herzrasen.databinding.GameDayMatchItemBinding
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.competition_details.FIXTURES_TAB
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchItemUtil
import de.meldalio.herzrasen.presentation.view.BaseViewHolder
import de.meldalio.herzrasen.util.formatToDateTime
import de.meldalio.herzrasen.util.loadTeamIcon
import de.meldalio.herzrasen.util.matchStartDate
import java.time.ZonedDateTime

class GameDayChildAdapter(
    private val context: Context,
    private var adapterList: List<Any>,
    private val tabPosition: Int,
    private val matchViewListener: MatchViewListener,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    companion object {
        private const val TYPE_DATE = 0
        private const val TYPE_MATCH = 1
    }

    interface MatchViewListener {
        fun onMatchViewItemClicked(match: Match)
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    /**
     * For [date, match, match, date, match] this returns 0, 1, 1, 0, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterList[position]) {
            is Match -> TYPE_MATCH
            else -> TYPE_DATE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == TYPE_MATCH) {
            val binding = GameDayMatchItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            )
            MatchViewHolder(binding)
        } else {
            val binding = GameDayDateItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            )
            DateViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is MatchViewHolder) {
            // The casts are safe only because getItemViewType picks each holder type from the
            // element's own type.
            holder.bind(adapterList[position] as Match)
        } else if (holder is DateViewHolder) {
            holder.bind(adapterList[position] as ZonedDateTime)
        }
    }

    inner class MatchViewHolder(val binding: GameDayMatchItemBinding) :
        BaseViewHolder<Match>(binding) {
        override fun bind(item: Match) = binding.run {
            tvHomeTeamName.text = item.homeTeamInfo?.name
            tvAwayTeamName.text = item.awayTeamInfo?.name
            imgHomeTeam.loadTeamIcon(item.homeTeamInfo)
            imgGuestTeam.loadTeamIcon(item.awayTeamInfo)
            // Formatted once and shared by the state label and the score line.
            val startTime = item.startTime.formatToDateTime()
            val isFixturesTab = tabPosition == FIXTURES_TAB
            tvGameState.text = MatchItemUtil.getFirstLabelText(
                item,
                startTime,
                context,
                isFixturesTab,
            )
            // The boolean picks the side: true for the home score, false for the away score.
            tvHomeScore.text = MatchItemUtil.getScore(item, true)
            tvAwayScore.text = MatchItemUtil.getScore(item, false)
            tvScoreLine.text = MatchItemUtil.setUpScoreLineOrMatchTime(
                item,
                startTime,
            )
            // Every branch below sets all five text views, so a recycled row never keeps the
            // styling of the match it showed before.
            highlightWinnerTextColor(item, binding)

            // Only the last row in the list hides its divider; recycled rows get it back.
            if (adapterPosition == adapterList.size - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }

            // Replaced on each bind, so a recycled row reports its current match rather than an
            // earlier one.
            root.setOnClickListener {
                matchViewListener.onMatchViewItemClicked(item)
            }
        }
    }

    private fun highlightWinnerTextColor(item: Match, binding: GameDayMatchItemBinding) {
        // A set winnerGameTeamId wins; the leg winner is used only when it is null.
        val winnerId = item.winnerGameTeamId ?: (item.legWinnerGamesTeamId)
        when {
            // On a home win, the away name and away score use the losing styles, and the home
            // name and score use the regular title styles.
            winnerId != null && winnerId == item.homeTeamInfo?.id -> {
                TextViewCompat.setTextAppearance(binding.tvHomeTeamName, R.style.TitleSmall2)
                TextViewCompat.setTextAppearance(binding.tvAwayTeamName, R.style.MatchTeamLose)
                TextViewCompat.setTextAppearance(binding.tvAwayScore, R.style.MatchScoreLose)
                TextViewCompat.setTextAppearance(binding.tvHomeScore, R.style.TitleSmall)
                TextViewCompat.setTextAppearance(binding.tvScoreLine, R.style.MatchScoreLose)
            }

            // With winnerId 7, homeTeamInfo.id 3 and awayTeamInfo.id 7, this branch dims the home
            // name, the home score and the score line.
            winnerId != null && winnerId == item.awayTeamInfo?.id -> {
                TextViewCompat.setTextAppearance(binding.tvAwayTeamName, R.style.TitleSmall2)
                TextViewCompat.setTextAppearance(binding.tvHomeTeamName, R.style.MatchTeamLose)
                TextViewCompat.setTextAppearance(binding.tvHomeScore, R.style.MatchScoreLose)
                TextViewCompat.setTextAppearance(binding.tvAwayScore, R.style.TitleSmall)
                TextViewCompat.setTextAppearance(binding.tvScoreLine, R.style.MatchScoreLose)
            }

            else -> {
                TextViewCompat.setTextAppearance(binding.tvHomeTeamName, R.style.TitleSmall2)
                TextViewCompat.setTextAppearance(binding.tvAwayTeamName, R.style.TitleSmall2)
                TextViewCompat.setTextAppearance(binding.tvScoreLine, R.style.TitleSmall)
                TextViewCompat.setTextAppearance(binding.tvAwayScore, R.style.TitleSmall)
                TextViewCompat.setTextAppearance(binding.tvHomeScore, R.style.TitleSmall)
            }
        }
    }

    inner class DateViewHolder(val binding: GameDayDateItemBinding) :
        BaseViewHolder<ZonedDateTime>(binding) {
        override fun bind(item: ZonedDateTime) = binding.run {
            // The header text comes from matchStartDate on the ZonedDateTime element.
            tvGameDate.text = item.matchStartDate()
        }
    }
}
