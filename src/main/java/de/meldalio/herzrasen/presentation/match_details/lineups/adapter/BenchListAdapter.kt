/*
 * Shows the bench section of a lineup as one RecyclerView list that mixes team headers, bench
 * players and substitution rows. getItemViewType reads each item's type, onCreateViewHolder
 * inflates the binding for that type, and onBindViewHolder casts the item to the model that
 * matches the holder's class. ListAdapter diffs each submitted list through DiffCallback. Each
 * bind reads the adapter's currentList to hide the divider on the final row. The two player
 * holders hide their event icons and then turn them on again from the item's match events.
 */
package de.meldalio.herzrasen.presentation.match_details.lineups.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.BenchPlayerListItemBinding
import de.meldalio.herzrasen.databinding.BenchSubstitutionListItemBinding
import de.meldalio.herzrasen.databinding.BenchTeamInfoListItemBinding
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.domain.model.MatchEventType
import de.meldalio.herzrasen.presentation.model.lineups.BenchPlayerListItem
import de.meldalio.herzrasen.presentation.model.lineups.BenchSubstitutionListItem
import de.meldalio.herzrasen.presentation.model.lineups.BenchTeamInfoListItem
import de.meldalio.herzrasen.presentation.model.lineups.LineupsBenchListItem
import de.meldalio.herzrasen.util.isDarkTheme
import de.meldalio.herzrasen.util.setVisible

/**
 * The context is used to inflate layouts, to load images with Glide and to check for dark theme.
 * The holders are inner classes so they can reach it and currentList.
 */
class BenchListAdapter(
    private val context: Context,
) : ListAdapter<LineupsBenchListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * viewType comes from getItemViewType. Any value other than the three item types, including
     * -1, reaches the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LineupsBenchListItem.ItemType.TEAM -> {
                val binding =
                    BenchTeamInfoListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                TeamInfoViewHolder(binding)
            }

            LineupsBenchListItem.ItemType.PLAYER -> {
                val binding =
                    BenchPlayerListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                BenchPlayerViewHolder(binding)
            }

            LineupsBenchListItem.ItemType.PLAYER_SUBSTITUTION -> {
                val binding = BenchSubstitutionListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                BenchSubstitutionViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Unexpected view type: $viewType")
            }
        }
    }

    /**
     * If getItem yields null, -1 is returned, and onCreateViewHolder rejects it.
     */
    override fun getItemViewType(position: Int) = getItem(position)?.type ?: -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below depend on the mapping from type to holder in onCreateViewHolder. An item
        // whose type value does not match its class throws a ClassCastException here.
        val item = getItem(position)
        when (holder) {
            is TeamInfoViewHolder -> holder.bind(item as BenchTeamInfoListItem)
            is BenchSubstitutionViewHolder -> holder.bind(item as BenchSubstitutionListItem)
            is BenchPlayerViewHolder -> holder.bind(item as BenchPlayerListItem)
        }
    }


    inner class TeamInfoViewHolder(val binding: BenchTeamInfoListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BenchTeamInfoListItem) {
            binding.apply {
                teamName.text = item.teamName
                // The dark URL is chosen only when both checks pass. For example, in dark theme
                // with an empty darkImageUrl, imageUrl is loaded instead.
                val imageUrl = if (context.isDarkTheme() && item.darkImageUrl.isNotEmpty()) {
                    item.darkImageUrl
                } else {
                    item.imageUrl
                }
                // The team placeholder shows while the image loads and stays if the load fails.
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
                Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_placeholder_team)
                            .error(R.drawable.ic_placeholder_team),
                    )
                    .into(teamIcon)
                // Color.parseColor throws on text it cannot parse, such as a missing leading '#'.
                // Empty strings clear the tint so the shirt shows its default tint.
                if (item.kitColor.isNotEmpty()) {
                    shirtIcon.setColorFilter(Color.parseColor(item.kitColor))
                } else {
                    // Clearing matters because holders are recycled and could still carry the tint
                    // of an earlier team.
                    shirtIcon.clearColorFilter()
                }
                coachName.text = item.coachName
            }
        }
    }

    inner class BenchSubstitutionViewHolder(val binding: BenchSubstitutionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title and subtitle fill the two name fields of a substitution row.
         */
        fun bind(item: BenchSubstitutionListItem) {
            binding.apply {
                playerName.text = item.title
                substitutionPlayerName.text = item.subtitle
                // A null shirt number shows as empty text rather than "null".
                shirtNumberLabel.text = item.shirtNumber?.toString() ?: String.empty()
                // The divider is hidden only on the last row. With 5 items, position 4 hides it
                // and positions 0 to 3 show it.
                if (absoluteAdapterPosition == currentList.size - 1) {
                    divider.visibility = View.GONE
                } else {
                    divider.visibility = View.VISIBLE
                }
                // All three icons are hidden first because a recycled holder may still show icons
                // from a previous item.
                goalCounterIcon.visibility = View.GONE
                autoGoalIcon.visibility = View.GONE
                cardsIcon.visibility = View.GONE
                // Every event in the item's list counts here, with no lineupId filter. The card
                // icon is overwritten in list order, so the last card event wins. For example,
                // YELLOW_CARD followed by RED_CARD shows the red card.
                item.matchEventList.forEach { matchEvent ->
                    when (matchEvent.eventType) {
                        MatchEventType.GOAL,
                        MatchEventType.PENALTY_GOAL,
                            -> {
                            goalCounterIcon.setVisible()
                            // The whole event list is passed, not just goal events.
                            goalCounterIcon.setEvents(item.matchEventList)
                        }

                        // An own goal only shows its icon and does not touch the goal counter.
                        MatchEventType.OWN_GOAL -> autoGoalIcon.setVisible()
                        MatchEventType.YELLOW_CARD -> {
                            cardsIcon.setVisible()
                            cardsIcon.setImageResource(R.drawable.ic_yellow_card)
                        }

                        MatchEventType.SECOND_YELLOW_CARD -> {
                            cardsIcon.setVisible()
                            cardsIcon.setImageResource(R.drawable.ic_second_yellow_card)
                        }

                        MatchEventType.RED_CARD -> {
                            cardsIcon.setVisible()
                            cardsIcon.setImageResource(R.drawable.ic_red_card)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    inner class BenchPlayerViewHolder(val binding: BenchPlayerListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike the substitution row, this row keeps only the events that involve this player.
         */
        fun bind(item: BenchPlayerListItem) {
            binding.playerName.text = item.title
            binding.shirtNumberLabel.text = item.shirtNumber?.toString() ?: String.empty()
            if (absoluteAdapterPosition == currentList.size - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            // Only events in which this player is involved
            val matchEventList = item.matchEventList.mapNotNull { matchEvent ->
                matchEvent.takeIf {
                    // An event is kept when either lineup slot matches. For example, with lineupId
                    // 7, an event with matchLineupId2 = 7 stays. The mapNotNull/takeIf pair works
                    // as a plain filter.
                    matchEvent.matchLineupId1 == item.lineupId ||
                        matchEvent.matchLineupId2 == item.lineupId
                }
            }
            // The icons are reset before the loop because the holder may be reused.
            binding.goalCounterIcon.visibility = View.GONE
            binding.autoGoalIcon.visibility = View.GONE
            binding.cardsIcon.visibility = View.GONE
            // As in the substitution row, later card events replace the card image, so the last
            // one in the filtered list is shown.
            matchEventList.forEach { matchEvent ->
                when (matchEvent.eventType) {
                    MatchEventType.GOAL,
                    MatchEventType.PENALTY_GOAL,
                        -> {
                        binding.goalCounterIcon.setVisible()
                        // The filtered list is passed here, so the counter only sees this player's
                        // events.
                        binding.goalCounterIcon.setEvents(matchEventList)
                    }

                    MatchEventType.OWN_GOAL -> {
                        binding.autoGoalIcon.setVisible()
                    }
                    MatchEventType.YELLOW_CARD -> {
                        binding.cardsIcon.setVisible()
                        binding.cardsIcon.setImageResource(R.drawable.ic_yellow_card)
                    }

                    MatchEventType.SECOND_YELLOW_CARD -> {
                        binding.cardsIcon.setVisible()
                        binding.cardsIcon.setImageResource(R.drawable.ic_second_yellow_card)
                    }
                    MatchEventType.RED_CARD -> {
                        binding.cardsIcon.setVisible()
                        binding.cardsIcon.setImageResource(R.drawable.ic_red_card)
                    }
                    else -> {}
                }
            }
            // Runs on every bind with only this player's events, the same list passed
            // inside the loop.
            binding.goalCounterIcon.setEvents(matchEventList)
        }
    }

    companion object {
        /**
         * areItemsTheSame matches rows by diffId, which lets DiffUtil detect moves and changes.
         * areContentsTheSame then decides whether a matched row is rebound.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<LineupsBenchListItem>() {
            override fun areItemsTheSame(
                oldItem: LineupsBenchListItem,
                newItem: LineupsBenchListItem,
            ): Boolean =
                oldItem.diffId == newItem.diffId

            // This relies on the item classes' equals. A false result causes onBindViewHolder to
            // run again for that row.
            override fun areContentsTheSame(
                oldItem: LineupsBenchListItem,
                newItem: LineupsBenchListItem,
            ): Boolean =
                oldItem == newItem
        }
    }
}
