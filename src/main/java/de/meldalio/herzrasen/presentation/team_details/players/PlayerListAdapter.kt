/*
 * Shows a team's squad in a RecyclerView as one flat list that mixes three kinds of rows: role
 * headings, column label rows and player rows. Each PlayerItemUiState reports its own type number.
 * getItemViewType passes that number to onCreateViewHolder, which picks the binding to inflate.
 * onBindViewHolder then casts the item to the subtype that matches the holder class, so an item's
 * type number and its subtype must agree. New lists are diffed through DiffCallback, which
 * compares whole items for equality.
 */
package de.meldalio.herzrasen.presentation.team_details.players

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.ListItemColumnLabelBinding
import de.meldalio.herzrasen.databinding.ListItemPlayerBinding
import de.meldalio.herzrasen.databinding.ListItemPlayerRoleBinding
import de.meldalio.herzrasen.presentation.model.team_details.ColumnLabelItem
import de.meldalio.herzrasen.presentation.model.team_details.ItemBackgroundStyle
import de.meldalio.herzrasen.presentation.model.team_details.PlayerItem
import de.meldalio.herzrasen.presentation.model.team_details.PlayerItemUiState
import de.meldalio.herzrasen.presentation.model.team_details.PlayerListRole
import de.meldalio.herzrasen.presentation.model.team_details.PlayerRoleItem
import de.meldalio.herzrasen.util.isDarkTheme
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

/**
 * The context is used by every inner holder for drawables, strings, theme checks and Glide, so the
 * holders are inner classes that share it.
 */
class PlayerListAdapter(private val context: Context) : ListAdapter<PlayerItemUiState, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // A type of 0 gives a role heading, 1 a column label row and 2 a player row;
        // onCreateViewHolder throws for any other value.
        return currentList[position].type
    }

    /**
     * Each binding is inflated with attachToParent set to false because RecyclerView attaches the
     * returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PlayerRoleViewHolder(
                ListItemPlayerRoleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> ColumnLabelViewHolder(
                ListItemColumnLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> PlayerViewHolder(
                ListItemPlayerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    /**
     * The holder class was chosen from the item's type, so an item whose type does not match its
     * subtype, such as type 2 on a PlayerRoleItem, fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PlayerViewHolder -> holder.bind(item as PlayerItem)
            is PlayerRoleViewHolder -> holder.bind(item as PlayerRoleItem)
            is ColumnLabelViewHolder -> holder.bind(item as ColumnLabelItem)
        }
    }

    inner class PlayerViewHolder(private val binding: ListItemPlayerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlayerItem) {
            // Holders are recycled, so each listed style replaces whatever background the previous
            // item left on the root view.
            when (item.itemBackgroundStyle) {
                ItemBackgroundStyle.DEFAULT -> binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_team_details_white)
                ItemBackgroundStyle.DEFAULT_NO_TOP_BORDER -> binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_team_details_no_top_border)
                ItemBackgroundStyle.TOP_ROUNDED_CORNERS -> binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_rounded_corner_top_white)
                ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS -> binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_rounded_corner_bottom_white)
                ItemBackgroundStyle.ROUNDED_CORNERS -> binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_rounded_corners_white)
                ItemBackgroundStyle.TOP_ROUNDED_CORNERS_NO_BOTTOM_BORDER -> binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_top_rounded_corner_no_bottom_border)
                ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS_NO_TOP_BORDER -> binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_bottom_rounded_corner_no_top_border)
            }

            with(binding) {
                txtPlayerName.text = item.name
                // Both branches set the visibility of both views, so a recycled row never keeps
                // the number or the placeholder from an earlier player.
                if (item.shirtNumber.isEmpty()) {
                    txtPlayerNumber.setGone()
                    ivPlayerNumberPlaceholder.setVisible()
                } else {
                    ivPlayerNumberPlaceholder.setGone()
                    txtPlayerNumber.setVisible()
                    txtPlayerNumber.text = item.shirtNumber
                }
                // An empty age, appearance count or goal count is shown as the dash string
                // resource, not as blank text.
                txtAge.text = item.age.ifEmpty { context.getString(R.string.dash) }
                txtAppearances.text = item.appearances.ifEmpty { context.getString(R.string.dash) }
                txtGoals.text = item.goals.ifEmpty { context.getString(R.string.dash) }

                // The flag is loaded from a local path and cached on disk; if the load fails, the
                // placeholder that matches the current theme is shown instead.
                Glide.with(context)
                    .load(item.countryFlagImageLocalPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(getFlagPlaceholderDrawable())
                    .into(ivCountryFlag)
            }
        }

        /**
         * Returns a drawable resource id, not a drawable: the dark variant when isDarkTheme
         * reports a dark theme, otherwise the light one.
         */
        private fun getFlagPlaceholderDrawable(): Int {
            return if (context.isDarkTheme()) {
                R.drawable.ic_placeholder_flag_dark
            } else {
                R.drawable.ic_placeholder_flag
            }
        }
    }

    inner class PlayerRoleViewHolder(private val binding: ListItemPlayerRoleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlayerRoleItem) {
            // The heading text comes only from the role; the item's other fields are not read.
            when (item.playersRole) {
                PlayerListRole.GOALKEEPERS -> binding.txtTitle.text = context.getString(R.string.goalkeepers)
                PlayerListRole.DEFENDERS -> binding.txtTitle.text = context.getString(R.string.defenders)
                PlayerListRole.MIDFIELDERS -> binding.txtTitle.text = context.getString(R.string.midfielders)
                PlayerListRole.FORWARDS -> binding.txtTitle.text = context.getString(R.string.forwards)
            }
        }
    }

    inner class ColumnLabelViewHolder(private val binding: ListItemColumnLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing is bound, so the row shows only what its inflated layout holds, and the item is
         * not read.
         */
        fun bind(item: ColumnLabelItem) {
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<PlayerItemUiState>() {
            // Identity uses full equality, the same test as areContentsTheSame. As a result, a
            // player whose goals change from "3" to "4" counts as a different item. DiffUtil then
            // treats the row as removed and inserted rather than changed in place.
            override fun areItemsTheSame(oldItem: PlayerItemUiState, newItem: PlayerItemUiState): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PlayerItemUiState, newItem: PlayerItemUiState): Boolean {
                return oldItem == newItem
            }
        }
    }
}
