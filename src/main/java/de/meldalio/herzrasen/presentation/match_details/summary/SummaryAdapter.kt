/*
 * Shows a match's summary as a RecyclerView list with four row layouts: substitutions, player
 * bookings, goals and other match events. Each row type fills either its home-team or its
 * away-team view group, depending on the item's team side. When a new list is submitted,
 * ListAdapter compares it using DiffCallback. It then asks getItemViewType for each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item and hands
 * it to that holder's bind. The bind methods share getDrawableByIconType, which turns an item's
 * icon type into a drawable through the constructor's context.
 */
package de.meldalio.herzrasen.presentation.match_details.summary

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.SummaryGoalListItemViewBinding
import de.meldalio.herzrasen.databinding.SummaryPenaltyMissListItemViewBinding
import de.meldalio.herzrasen.databinding.SummaryPlayerBookingListItemViewBinding
import de.meldalio.herzrasen.databinding.SummarySubstitutionListItemViewBinding
import de.meldalio.herzrasen.domain.model.TeamSide
import de.meldalio.herzrasen.presentation.model.GoalEventListItem
import de.meldalio.herzrasen.presentation.model.IconType
import de.meldalio.herzrasen.presentation.model.MatchDetailsListItem
import de.meldalio.herzrasen.presentation.model.MatchEventListItem
import de.meldalio.herzrasen.presentation.model.PlayerBookingListItem
import de.meldalio.herzrasen.presentation.model.SubstitutionListItem
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

/**
 * The constructor context is used only for drawable lookups in getDrawableByIconType. Views are
 * inflated from the parent's context instead.
 */
class SummaryAdapter(private val context: Context) :
    ListAdapter<MatchDetailsListItem, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * ListAdapter uses this callback when a new list is submitted, to decide which rows moved,
         * changed, appeared or disappeared.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MatchDetailsListItem>() {
            override fun areItemsTheSame(
                oldItem: MatchDetailsListItem,
                newItem: MatchDetailsListItem
            ): Boolean {
                // Two items with the same diffId count as the same row across lists. The row is
                // then updated or moved rather than removed and re-inserted.
                return oldItem.diffId == newItem.diffId
            }

            override fun areContentsTheSame(
                oldItem: MatchDetailsListItem,
                newItem: MatchDetailsListItem
            ): Boolean {
                // This is checked only after areItemsTheSame returned true. It relies on the
                // items' equals, and a false result makes the row rebind.
                return oldItem == newItem
            }
        }
    }

    /**
     * The view type comes from getItemViewType, which returns the item's type. Any value other
     * than these four throws. A new item type therefore needs a branch here and a matching holder
     * branch in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types as delivered by MatchDetailsListItem.type
        return when (viewType) {
            MatchDetailsListItem.ItemType.SUBSTITUTION -> {
                val binding = SummarySubstitutionListItemViewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SummarySubstitutionViewHolder(binding)
            }
            MatchDetailsListItem.ItemType.PLAYER_BOOKING -> {
                val binding = SummaryPlayerBookingListItemViewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryPlayerBookingViewHolder(binding)
            }
            MatchDetailsListItem.ItemType.GOAL_EVENT -> {
                val binding = SummaryGoalListItemViewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryGoalEventViewHolder(binding)
            }
            // MATCH_EVENT items use the penalty-miss layout and holder, which show the item's
            // description as text.
            MatchDetailsListItem.ItemType.MATCH_EVENT -> {
                val binding = SummaryPenaltyMissListItemViewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryPenaltyMissViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    /**
     * The cast in each branch holds only because the holder was created from the same item's type.
     * If a type value is paired with the wrong item class, this throws ClassCastException. A
     * holder class not listed here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val matchDetailsListItem = getItem(position)
        when (holder) {
            is SummarySubstitutionViewHolder -> holder.bind(matchDetailsListItem as SubstitutionListItem)
            is SummaryPlayerBookingViewHolder -> holder.bind(matchDetailsListItem as PlayerBookingListItem)
            is SummaryGoalEventViewHolder -> holder.bind(matchDetailsListItem as GoalEventListItem)
            is SummaryPenaltyMissViewHolder -> holder.bind(matchDetailsListItem as MatchEventListItem)
        }
    }

    /**
     * This one value picks both the layout in onCreateViewHolder and, through the holder class,
     * the cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Every call loads a fresh drawable from the context. Icon types without a branch return null,
     * so the caller's background is cleared rather than keeping an earlier row's icon.
     */
    fun getDrawableByIconType(iconType: IconType): Drawable? {
        return when (iconType) {
            IconType.GOAL -> ContextCompat.getDrawable(context, R.drawable.ic_goal)
            IconType.SUBSTITUTION -> ContextCompat.getDrawable(context, R.drawable.ic_substitution)
            IconType.YELLOW_CARD -> ContextCompat.getDrawable(context, R.drawable.ic_yellow_card)
            IconType.RED_CARD -> ContextCompat.getDrawable(context, R.drawable.ic_red_card)
            IconType.PENALTY_GOAL -> ContextCompat.getDrawable(context, R.drawable.ic_penalty_goal)
            IconType.PENALTY_MISS -> ContextCompat.getDrawable(context, R.drawable.ic_penalty_miss)
            IconType.OWN_GOAL -> ContextCompat.getDrawable(context, R.drawable.ic_auto_goal)
            IconType.SECOND_YELLOW_CARD -> ContextCompat.getDrawable(context, R.drawable.ic_second_yellow_card)
            else -> null
        }
    }

    /**
     * Holders are recycled between rows of either team. For that reason, every bind hides the
     * other side's group and shows its own before writing text. A team side other than HOME or
     * AWAY matches no branch, so the row keeps whatever visibility and text its previous binding
     * left.
     */
    inner class SummarySubstitutionViewHolder(val binding: SummarySubstitutionListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(substitutionListItem: SubstitutionListItem) {
            when (substitutionListItem.teamSide) {
                TeamSide.HOME -> {
                    // Hiding the away group first matters for recycled holders. Without it, a
                    // holder last bound to an away substitution would show both halves.
                    binding.groupAwayTeamViews.setGone()
                    binding.groupHomeTeamViews.setVisible()
                    binding.homeTeamMatchMinute.text = substitutionListItem.matchMinute
                    binding.homeTeamPlayerInName.text = substitutionListItem.playerInName
                    binding.homeTeamPlayerOutName.text = substitutionListItem.playerOutName
                }
                TeamSide.AWAY -> {
                    binding.groupHomeTeamViews.setGone()
                    binding.groupAwayTeamViews.setVisible()
                    binding.awayTeamMatchMinute.text = substitutionListItem.matchMinute
                    binding.awayTeamPlayerInName.text = substitutionListItem.playerInName
                    binding.awayTeamPlayerOutName.text = substitutionListItem.playerOutName
                }
                else -> {}
            }
        }
    }

    inner class SummaryPlayerBookingViewHolder(val binding: SummaryPlayerBookingListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The card icon is set as the view's background, not as its image. A null drawable from
         * getDrawableByIconType removes any earlier card.
         */
        fun bind(playerBookingListItem: PlayerBookingListItem) {
            when (playerBookingListItem.teamSide) {
                TeamSide.HOME -> {
                    binding.groupAwayTeamViews.setGone()
                    binding.groupHomeTeamViews.setVisible()
                    binding.homeTeamMatchMinute.text = playerBookingListItem.matchMinute
                    binding.homeTeamPlayerName.text = playerBookingListItem.playerName
                    // For example, a YELLOW_CARD booking gets the yellow card drawable, and an
                    // icon type with no mapping yields null.
                    binding.homeTeamCardIcon.background =
                        getDrawableByIconType(playerBookingListItem.iconType)
                }
                TeamSide.AWAY -> {
                    binding.groupHomeTeamViews.setGone()
                    binding.groupAwayTeamViews.setVisible()
                    binding.awayTeamMatchMinute.text = playerBookingListItem.matchMinute
                    binding.awayTeamPlayerName.text = playerBookingListItem.playerName
                    binding.awayTeamCardIcon.background =
                        getDrawableByIconType(playerBookingListItem.iconType)
                }
                else -> {}
            }
        }
    }

    inner class SummaryGoalEventViewHolder(val binding: SummaryGoalListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The scorer line and the result are joined in a side-dependent order, mirroring the two
         * halves of the row.
         */
        fun bind(goalEventListItem: GoalEventListItem) {
            when (goalEventListItem.teamSide) {
                TeamSide.HOME -> {
                    binding.groupAwayTeamViews.setGone()
                    binding.groupHomeTeamViews.setVisible()
                    binding.homeTeamMatchMinute.text = goalEventListItem.matchMinute
                    // For example, a scorer "A" with result "2:1" reads "A, 2:1" on the home side.
                    binding.homeTeamPlayerScoredName.text = "${goalEventListItem.playerScoredName}, ${goalEventListItem.currentResult}"
                    // An empty assist name hides the assist view instead of leaving a blank line
                    // under the scorer; a recycled row shows it again.
                    binding.homeTeamPlayerAssistName.setVisible()
                    // Only an empty string hides the assist view. Otherwise the assist name is
                    // written, so a whitespace-only name still occupies the line.
                    if (goalEventListItem.playerAssistName.isEmpty())
                        binding.homeTeamPlayerAssistName.setGone()
                    else
                        binding.homeTeamPlayerAssistName.text = goalEventListItem.playerAssistName
                    binding.homeTeamGoalIcon.background =
                        getDrawableByIconType(goalEventListItem.iconType)
                }
                TeamSide.AWAY -> {
                    binding.groupHomeTeamViews.setGone()
                    binding.groupAwayTeamViews.setVisible()
                    binding.awayTeamMatchMinute.text = goalEventListItem.matchMinute
                    // The away side reverses the order and keeps a trailing space, so the same
                    // goal reads "2:1, A " here.
                    binding.awayTeamPlayerScoredName.text = "${goalEventListItem.currentResult}, ${goalEventListItem.playerScoredName} "
                    binding.awayTeamPlayerAssistName.setVisible()
                    if (goalEventListItem.playerAssistName.isEmpty())
                        binding.awayTeamPlayerAssistName.setGone()
                    else
                        binding.awayTeamPlayerAssistName.text = goalEventListItem.playerAssistName
                    // Different goal icon types, such as penalty goals or own goals, select
                    // different drawables through getDrawableByIconType.
                    binding.awayTeamGoalIcon.background =
                        getDrawableByIconType(goalEventListItem.iconType)
                }
                else -> {}
            }
        }
    }

    /**
     * This holder is created for MATCH_EVENT rows. It reuses the booking-style views, putting the
     * event description where a player name would go.
     */
    inner class SummaryPenaltyMissViewHolder(val binding: SummaryPenaltyMissListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(matchEventListItem: MatchEventListItem) {
            when (matchEventListItem.teamSide) {
                TeamSide.HOME -> {
                    binding.groupAwayTeamViews.setGone()
                    binding.groupHomeTeamViews.setVisible()
                    binding.homeTeamMatchMinute.text = matchEventListItem.matchMinute
                    // The description goes into the player-name view unchanged. An empty
                    // description leaves the view blank but still visible.
                    binding.homeTeamPlayerName.text = matchEventListItem.description
                    // The icon for this event also goes on the background. Icon types without a
                    // mapping leave it empty.
                    binding.homeTeamCardIcon.background =
                        getDrawableByIconType(matchEventListItem.iconType)
                }
                TeamSide.AWAY -> {
                    binding.groupHomeTeamViews.setGone()
                    binding.groupAwayTeamViews.setVisible()
                    binding.awayTeamMatchMinute.text = matchEventListItem.matchMinute
                    binding.awayTeamPlayerName.text = matchEventListItem.description
                    binding.awayTeamCardIcon.background =
                        getDrawableByIconType(matchEventListItem.iconType)
                }
                else -> {}
            }
        }
    }
}
