/*
 * Shows a match's live-ticker entries in a RecyclerView, with one row layout for each kind of
 * entry: commentary, substitution, headline, goal, match event and player booking. The list is
 * submitted as MatchDetailsListItem values. ListAdapter diffs each new list against the old one
 * using DiffCallback. getItemViewType reads each item's type, and onCreateViewHolder turns that
 * type into a matching view holder. onBindViewHolder then casts the item to its concrete class and
 * hands it to that holder's bind. Goal, match-event and booking rows get their icon from
 * getDrawableByIconType, which resolves drawables against the context passed to the constructor.
 */
package de.meldalio.herzrasen.presentation.match_details.live_ticker

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.LiveTickerCommentaryListItemViewBinding
import de.meldalio.herzrasen.databinding.LiveTickerGoalEventListItemViewBinding
import de.meldalio.herzrasen.databinding.LiveTickerHeadlineListItemViewBinding
import de.meldalio.herzrasen.databinding.LiveTickerMatchEventListItemViewBinding
import de.meldalio.herzrasen.databinding.LiveTickerPlayerBookingListItemViewBinding
import de.meldalio.herzrasen.databinding.LiveTickerSubstitutionListItemViewBinding
import de.meldalio.herzrasen.presentation.model.CommentaryListItem
import de.meldalio.herzrasen.presentation.model.GoalEventListItem
import de.meldalio.herzrasen.presentation.model.HeadlineListItem
import de.meldalio.herzrasen.presentation.model.IconType
import de.meldalio.herzrasen.presentation.model.MatchDetailsListItem
import de.meldalio.herzrasen.presentation.model.MatchEventListItem
import de.meldalio.herzrasen.presentation.model.PlayerBookingListItem
import de.meldalio.herzrasen.presentation.model.SubstitutionListItem
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

/**
 * The constructor's context is used only to resolve icon drawables. Rows are inflated with the
 * parent's context instead.
 */
class LiveTickerAdapter(private val context: Context) :
    ListAdapter<MatchDetailsListItem, RecyclerView.ViewHolder>(
        DiffCallback
    ) {

    companion object {

        /**
         * This callback lives in the companion object because it is passed to the ListAdapter
         * superclass constructor, where no instance members exist yet.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MatchDetailsListItem>() {

            override fun areItemsTheSame(
                oldItem: MatchDetailsListItem,
                newItem: MatchDetailsListItem
            ): Boolean {
                // Two items count as the same entry when their diffId matches, even if their other
                // fields differ.
                return oldItem.diffId == newItem.diffId
            }

            // This uses equals. An entry that keeps its diffId but changes its text passes
            // areItemsTheSame and fails this check. It is then rebound in place rather than
            // removed and re-inserted.
            override fun areContentsTheSame(
                oldItem: MatchDetailsListItem,
                newItem: MatchDetailsListItem
            ): Boolean = oldItem == newItem

        }

    }

    // View types match the values returned by MatchDetailsListItem.type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is whatever getItemViewType returned, so each branch must use the same ItemType
        // constant that the matching item class reports. A type with no branch here throws
        // IllegalArgumentException when its first row is created.
        return when(viewType) {
            MatchDetailsListItem.ItemType.COMMENTARY -> {
                val binding = LiveTickerCommentaryListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveTickerCommentaryViewHolder(binding)
            }
            MatchDetailsListItem.ItemType.SUBSTITUTION -> {
                val binding = LiveTickerSubstitutionListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveTickerSubstitutionViewHolder(binding)
            }
            MatchDetailsListItem.ItemType.HEADLINE -> {
                val binding = LiveTickerHeadlineListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveTickerHeadlineViewHolder(binding)
            }
            MatchDetailsListItem.ItemType.GOAL_EVENT -> {
                val binding = LiveTickerGoalEventListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveTickerGoalEventViewHolder(binding)
            }
            MatchDetailsListItem.ItemType.MATCH_EVENT -> {
                val binding = LiveTickerMatchEventListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveTickerMatchEventViewHolder(binding)
            }
            MatchDetailsListItem.ItemType.PLAYER_BOOKING -> {
                val binding = LiveTickerPlayerBookingListItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveTickerPlayerBookingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    /**
     * This reads currentList directly, so the returned type always belongs to the list that
     * ListAdapter is currently displaying. For example, a COMMENTARY item at position 3 makes the
     * adapter create or reuse a commentary holder for that row.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast assumes the holder was created from the item's own type. If an item reported
        // another class's type, the cast would throw ClassCastException. A holder class missing
        // from this when would leave its row unbound.
        when(holder) {
            is LiveTickerCommentaryViewHolder -> holder.bind(item as CommentaryListItem)
            is LiveTickerSubstitutionViewHolder -> holder.bind(item as SubstitutionListItem)
            is LiveTickerHeadlineViewHolder -> holder.bind(item as HeadlineListItem)
            is LiveTickerGoalEventViewHolder -> holder.bind(item as GoalEventListItem)
            is LiveTickerPlayerBookingViewHolder -> holder.bind(item as PlayerBookingListItem)
            is LiveTickerMatchEventViewHolder -> holder.bind(item as MatchEventListItem)
        }
    }

    inner class LiveTickerCommentaryViewHolder(val binding: LiveTickerCommentaryListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommentaryListItem) {
            // TextUtils.isEmpty is true for both null and "", so a commentary entry with no minute
            // hides the minute view entirely.
            if (TextUtils.isEmpty(item.matchMinute)) {
                binding.matchMinute.setGone()
            }
            else {
                // The view must be made visible again because a recycled holder may still have it
                // hidden from the previous item it showed.
                binding.matchMinute.setVisible()
                binding.matchMinute.text = item.matchMinute
            }
            binding.description.text = item.text
        }
    }

    inner class LiveTickerSubstitutionViewHolder(val binding: LiveTickerSubstitutionListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubstitutionListItem) {
            binding.matchMinute.text = item.matchMinute
            binding.description.text = item.text
            binding.substitutionInPlayerName.text = item.playerInName
            binding.substitutionOutPlayerName.text = item.playerOutName
        }
    }

    inner class LiveTickerHeadlineViewHolder(val binding: LiveTickerHeadlineListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeadlineListItem) {
            // This follows the same hide-or-show rule as commentary rows, but it uses the String's
            // isEmpty check rather than TextUtils.
            if (item.matchMinute.isEmpty()) {
                binding.matchMinute.setGone()
            }
            else {
                binding.matchMinute.setVisible()
                binding.matchMinute.text = item.matchMinute
            }
            binding.description.text = item.text
        }
    }

    inner class LiveTickerGoalEventViewHolder(val binding: LiveTickerGoalEventListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoalEventListItem) {
            // Substitution, goal and booking rows always show the minute view, so an empty minute
            // leaves a blank text view rather than hiding it.
            binding.matchMinute.text = item.matchMinute
            binding.description.text = item.text
            binding.playerScoredName.text = item.playerScoredName
            // The icon is set as the view's background. If getDrawableByIconType returns null, the
            // background is cleared, so no stale icon survives recycling.
            binding.goalIcon.background = getDrawableByIconType(item.iconType)
        }
    }

    inner class LiveTickerMatchEventViewHolder(val binding: LiveTickerMatchEventListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MatchEventListItem) {
            binding.matchMinute.text = item.matchMinute
            // An empty description hides its view. The else branch restores visibility for holders
            // recycled from a row where it was hidden.
            if (item.description.isEmpty()) {
                binding.description.setGone()
            }
            else {
                binding.description.setVisible()
                binding.description.text = item.description
            }
            binding.title.text = item.title
            // Match events share the same icon lookup as goals and bookings, so their iconType
            // decides which drawable appears here.
            binding.icon.background = getDrawableByIconType(item.iconType)
        }
    }

    inner class LiveTickerPlayerBookingViewHolder(val binding: LiveTickerPlayerBookingListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlayerBookingListItem) {
            binding.matchMinute.text = item.matchMinute
            binding.description.text = item.description
            binding.cardIcon.background = getDrawableByIconType(item.iconType)
        }
    }

    /**
     * This maps each listed IconType to a drawable resource, and any other value yields null.
     * ContextCompat.getDrawable loads the drawable each time a row is bound. For example, binding
     * a yellow-card booking loads ic_yellow_card, while FOUL shows ic_whistle.
     */
    fun getDrawableByIconType(iconType: IconType): Drawable? {
        return when(iconType) {
            IconType.GOAL -> ContextCompat.getDrawable(context, R.drawable.ic_goal)
            IconType.PENALTY_GOAL -> ContextCompat.getDrawable(context, R.drawable.ic_penalty_goal)
            IconType.PENALTY_MISS -> ContextCompat.getDrawable(context, R.drawable.ic_penalty_miss)
            IconType.OWN_GOAL -> ContextCompat.getDrawable(context, R.drawable.ic_auto_goal)
            IconType.SUBSTITUTION -> ContextCompat.getDrawable(context, R.drawable.ic_substitution)
            IconType.RED_CARD -> ContextCompat.getDrawable(context, R.drawable.ic_red_card)
            IconType.YELLOW_CARD -> ContextCompat.getDrawable(context, R.drawable.ic_yellow_card)
            IconType.SECOND_YELLOW_CARD -> ContextCompat.getDrawable(context, R.drawable.ic_second_yellow_card)
            IconType.CORNER -> ContextCompat.getDrawable(context, R.drawable.ic_corner)
            IconType.FOUL -> ContextCompat.getDrawable(context, R.drawable.ic_whistle)
            IconType.VAR -> ContextCompat.getDrawable(context, R.drawable.ic_var)
            else -> null
        }
    }

}
