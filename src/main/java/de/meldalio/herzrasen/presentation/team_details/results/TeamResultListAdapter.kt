/*
 * Shows a team's match results in a RecyclerView as one flat list where competition section
 * headers and match rows alternate. Each MatchItemUiState reports an itemType, which
 * getItemViewType passes through. onCreateViewHolder turns type 0 into a CompetitionViewHolder and
 * type 1 into a MatchViewHolder, and onBindViewHolder casts the item to the matching model before
 * binding it. Both holders use the adapter's Context for colors, drawables, dp conversion, the
 * dark-theme check and Glide image loads.
 */
package de.meldalio.herzrasen.presentation.team_details.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.ListItemTeamDetailsMatchResultBinding
import de.meldalio.herzrasen.databinding.ListItemTeamDetailsSectionBinding
import de.meldalio.herzrasen.presentation.model.team_details.CompetitionListItem
import de.meldalio.herzrasen.presentation.model.team_details.ItemBackgroundStyle
import de.meldalio.herzrasen.presentation.model.team_details.MatchItemUiState
import de.meldalio.herzrasen.presentation.model.team_details.MatchListItem
import de.meldalio.herzrasen.util.ViewUtil
import de.meldalio.herzrasen.util.isDarkTheme

/**
 * context is shared by both inner holder classes, and its theme decides whether dark or regular
 * logo URLs are loaded.
 */
class TeamResultListAdapter(private val context: Context) :
    ListAdapter<MatchItemUiState, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Items count as the same only when they are fully equal, while content sameness compares
         * only diffId.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MatchItemUiState>() {
            override fun areItemsTheSame(oldItem: MatchItemUiState, newItem: MatchItemUiState): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MatchItemUiState, newItem: MatchItemUiState): Boolean {
                return oldItem.diffId == newItem.diffId
            }
        }
    }

    /**
     * The returned value must be 0 or 1, because onCreateViewHolder throws for any other view
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 = competition section header, 1 = match result
        if (viewType == 0) {
            val itemBinding = ListItemTeamDetailsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompetitionViewHolder(itemBinding)
        } else if (viewType == 1) {
            val itemBinding = ListItemTeamDetailsMatchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MatchViewHolder(itemBinding)
        } else {
            throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    /**
     * The casts rely on itemType agreeing with the item's class, so an item reporting type 1 that
     * is not a MatchListItem fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is MatchViewHolder) {
            holder.bind(item as MatchListItem)
        } else if (holder is CompetitionViewHolder) {
            holder.bind(item as CompetitionListItem, position)
        }
    }

    inner class CompetitionViewHolder(private val binding: ListItemTeamDetailsSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the adapter position and is used only to tell the first header apart from
         * later ones.
         */
        fun bind(item: CompetitionListItem, position: Int) {
            binding.root.setBackgroundColor(context.getColor(R.color.window_background))
            // New WRAP_CONTENT params are built on every bind and replace the inflated ones, so a
            // recycled header never keeps the margins from its earlier position.
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Only the top margin differs between the branches: the header at position 0 gets
            // 24dp, and every later header gets 32dp. The start margin of 16dp and the bottom
            // margin of 14dp are the same in both.
            if (position == 0) {
                layoutParams.setMargins(
                    ViewUtil.dpToPx(context, 16.0f),
                    ViewUtil.dpToPx(context, 24.0f),
                    0,
                    ViewUtil.dpToPx(context, 14.0f)
                )
                binding.root.layoutParams = layoutParams
            } else {
                layoutParams.setMargins(
                    ViewUtil.dpToPx(context, 16.0f),
                    ViewUtil.dpToPx(context, 32.0f),
                    0,
                    ViewUtil.dpToPx(context, 14.0f)
                )
                binding.root.layoutParams = layoutParams
            }
            // The dark logo is used only when the theme is dark and a dark URL is present. For
            // example, in the dark theme an empty darkTeamLogoUrl falls back to loading
            // teamLogoUrl.
            val competitionLogoUrl = if (context.isDarkTheme() && item.darkTeamLogoUrl.isNotEmpty()) {
                item.darkTeamLogoUrl
            } else {
                item.teamLogoUrl
            }
            // The same light circle drawable is shown while the image loads and when loading
            // fails. DiskCacheStrategy.ALL keeps both the source image and the transformed image
            // in the disk cache.
            Glide.with(context)
                .load(competitionLogoUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.background_circle_light)
                        .error(R.drawable.background_circle_light)
                )
                .into(binding.imgSection)

            binding.tvSectionTitle.text = item.name
        }
    }

    inner class MatchViewHolder(private val binding: ListItemTeamDetailsMatchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MatchListItem) {
            with(binding) {
                // The when is used as an expression and covers every ItemBackgroundStyle value, so
                // any new value added to that enum needs its own branch here.
                root.background = when (item.itemBackgroundStyle) {
                    ItemBackgroundStyle.DEFAULT -> ContextCompat.getDrawable(context, R.drawable.background_team_details_white)
                    ItemBackgroundStyle.DEFAULT_NO_TOP_BORDER -> ContextCompat.getDrawable(context, R.drawable.background_team_details_no_top_border)
                    ItemBackgroundStyle.TOP_ROUNDED_CORNERS -> ContextCompat.getDrawable(context, R.drawable.background_rounded_corner_top_white)
                    ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS -> ContextCompat.getDrawable(context, R.drawable.background_rounded_corner_bottom_white)
                    ItemBackgroundStyle.ROUNDED_CORNERS -> ContextCompat.getDrawable(context, R.drawable.background_rounded_corners_white)
                    ItemBackgroundStyle.TOP_ROUNDED_CORNERS_NO_BOTTOM_BORDER -> ContextCompat.getDrawable(context, R.drawable.background_top_rounded_corner_no_bottom_border)
                    ItemBackgroundStyle.BOTTOM_ROUNDED_CORNERS_NO_TOP_BORDER -> ContextCompat.getDrawable(context, R.drawable.background_bottom_rounded_corner_no_top_border)
                }
                binding.viewMatchScore.setScores(item.homeTeamScore, item.awayTeamScore)

                // Both names are restyled in every branch, because a recycled row would otherwise
                // keep the previous match's styles. The side with the higher score keeps
                // TitleSmall2 and the other side gets MatchTeamLose. For example, a 1 to 3 result
                // dims the home name, while a 2 to 2 draw leaves both names in TitleSmall2.
                if (item.homeTeamScore > item.awayTeamScore) {
                    TextViewCompat.setTextAppearance(tvHomeTeamName, R.style.TitleSmall2)
                    TextViewCompat.setTextAppearance(tvAwayTeamName, R.style.MatchTeamLose)
                } else if (item.homeTeamScore < item.awayTeamScore) {
                    TextViewCompat.setTextAppearance(tvHomeTeamName, R.style.MatchTeamLose)
                    TextViewCompat.setTextAppearance(tvAwayTeamName, R.style.TitleSmall2)
                } else {
                    TextViewCompat.setTextAppearance(tvHomeTeamName, R.style.TitleSmall2)
                    TextViewCompat.setTextAppearance(tvAwayTeamName, R.style.TitleSmall2)
                }
                // Each team logo uses the same dark-theme fallback as the section logo, and the
                // choice is made separately for home and away.
                val homeTeamLogoUrl = if (context.isDarkTheme() && item.homeTeamDarkLogoUrl.isNotEmpty()) {
                    item.homeTeamDarkLogoUrl
                } else {
                    item.homeTeamLogoUrl
                }
                val awayTeamLogoUrl = if (context.isDarkTheme() && item.awayTeamDarkLogoUrl.isNotEmpty()) {
                    item.awayTeamDarkLogoUrl
                } else {
                    item.awayTeamLogoUrl
                }
                // Each load targets its own ImageView, so Glide replaces any request still pending
                // from the row's previous binding.
                Glide.with(context)
                    .load(homeTeamLogoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.background_circle_light)
                            .error(R.drawable.background_circle_light)
                    )
                    .into(binding.ivHomeTeamLogo)
                Glide.with(context)
                    .load(awayTeamLogoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.background_circle_light)
                            .error(R.drawable.background_circle_light)
                    )
                    .into(binding.ivAwayTeamLogo)
                // matchStartDate is shown exactly as provided, with no formatting in this adapter.
                tvHomeTeamName.text = item.homeTeamName
                tvAwayTeamName.text = item.awayTeamName
                tvMatchStartDate.text = item.matchStartDate
            }
        }
    }
}
