/*
 * Shows a list of match statistics, one row per item, with a home and an away value side by side.
 * On each submitted list the ListAdapter diffs it with MatchStatisticDiffCallback, and
 * onBindViewHolder hands the item at each position to StatisticViewHolder.bind. Bind fills in the
 * name, both numbers and both progress bars. It also chooses which side to emphasise: the larger
 * value gets the highlighted text style and bar colour, and a tie highlights both numbers but
 * neither bar.
 */
package de.meldalio.herzrasen.presentation.match_details.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.ViewMatchStatisticsItemBinding
import de.meldalio.herzrasen.presentation.model.MatchStatisticItem

class StatisticsAdapter :
    ListAdapter<MatchStatisticItem, StatisticsAdapter.StatisticViewHolder>(MatchStatisticDiffCallback()) {
    /**
     * Each row is inflated without attaching it to the parent, because RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsAdapter.StatisticViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StatisticViewHolder(
            ViewMatchStatisticsItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StatisticViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Keeps the row binding so bind can reach every view directly; the same holder is reused for
     * other positions as the list scrolls.
     */
    class StatisticViewHolder(val binding: ViewMatchStatisticsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MatchStatisticItem) {
            val context = binding.root.context
            // Both colours are resolved on every bind from the row's own context.
            val indicatorColor = context.getColor(R.color.match_statistics_bar_indicator_color)
            val highlightedIndicatorColor = context.getColor(R.color.match_statistics_bar_highlighted_indicator_color)

            binding.apply {
                matchStatisticsName.setText(item.displayedName)
                matchStatisticsHomeValue.setText(item.homeTeamValue.toString())
                matchStatisticsAwayValue.setText(item.awayTeamValue.toString())
                matchStatisticsHomeBar.progress = item.homeTeamBarValue
                matchStatisticsAwayBar.progress = item.awayTeamBarValue
                // Every branch sets the style and colour of both sides, so a recycled row never
                // keeps the emphasis of the item it showed before. Example: home 6 and away 4 take
                // this branch, so only the home number and home bar are highlighted.
                if (item.homeTeamValue > item.awayTeamValue) {
                    matchStatisticsHomeValue.setTextAppearance(R.style.MatchStatisticHighlightedValue)
                    matchStatisticsAwayValue.setTextAppearance(R.style.MatchStatisticValue)
                    matchStatisticsHomeBar.setIndicatorColor(highlightedIndicatorColor)
                    matchStatisticsAwayBar.setIndicatorColor(indicatorColor)
                } else if(item.homeTeamValue < item.awayTeamValue) {
                    matchStatisticsHomeValue.setTextAppearance(R.style.MatchStatisticValue)
                    matchStatisticsAwayValue.setTextAppearance(R.style.MatchStatisticHighlightedValue)
                    matchStatisticsHomeBar.setIndicatorColor(indicatorColor)
                    matchStatisticsAwayBar.setIndicatorColor(highlightedIndicatorColor)
                } else {
                    matchStatisticsHomeValue.setTextAppearance(R.style.MatchStatisticHighlightedValue)
                    matchStatisticsAwayValue.setTextAppearance(R.style.MatchStatisticHighlightedValue)
                    matchStatisticsHomeBar.setIndicatorColor(indicatorColor)
                    matchStatisticsAwayBar.setIndicatorColor(indicatorColor)
                }
                // The sign is appended after setText has replaced the text, so a value of 60 reads
                // "60%" and rebinding never stacks a second sign.
                if (item.isPercentage) {
                    matchStatisticsHomeValue.append("%")
                    matchStatisticsAwayValue.append("%")
                }
            }
        }
    }

    /**
     * Both checks compare the same three fields; isPercentage and the two bar values take no part
     * in either.
     */
    class MatchStatisticDiffCallback : DiffUtil.ItemCallback<MatchStatisticItem>() {
        override fun areItemsTheSame(
            oldItem: MatchStatisticItem,
            newItem: MatchStatisticItem
        ): Boolean {
            // Two items match only when the name and both values are equal. A statistic whose
            // numbers change is therefore handled by DiffUtil as one row removed and another
            // inserted, not as an updated row.
            return oldItem.displayedName == newItem.displayedName &&
                    oldItem.homeTeamValue == newItem.homeTeamValue &&
                    (oldItem.awayTeamValue == newItem.awayTeamValue)
        }

        /**
         * Only called for pairs that already passed areItemsTheSame on these same fields, so every
         * pair reaching here compares equal.
         */
        override fun areContentsTheSame(
            oldItem: MatchStatisticItem,
            newItem: MatchStatisticItem
        ): Boolean {
            return oldItem.displayedName == newItem.displayedName &&
                    oldItem.homeTeamValue == newItem.homeTeamValue &&
                    (oldItem.awayTeamValue == newItem.awayTeamValue)
        }
    }
}
