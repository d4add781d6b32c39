/*
 * Shows a league standings table in a RecyclerView whose list mixes String group headers with
 * StandingDetails team rows. getItemViewType decides each row's layout from the element's runtime
 * type and whether its team id matches either id in match, and onCreateViewHolder and
 * onBindViewHolder follow that choice. The team holders fill every stat column through the
 * StandingDetails getters with the shared standingFilter, load the logo with Glide and tint the
 * rank area with a left-to-right gradient. Taps on a plain row's name or logo record a tracking
 * event and then open team details.
 */
package de.meldalio.herzrasen.presentation.match_details.table

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.competition_details.CompetitionStandingFilter
import de.meldalio.herzrasen.databinding.MatchStandingHighlightedItemBinding
import de.meldalio.herzrasen.databinding.MatchStandingItemBinding
import de.meldalio.herzrasen.databinding.StandingsHeaderItemBinding
import de.meldalio.herzrasen.domain.model.StandingDetails
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.DidOpenScreenWithOriginEvent
import de.meldalio.herzrasen.presentation.view.BaseViewHolder

/**
 * adapterList holds only String headers and StandingDetails rows, the two types the bind casts
 * expect; match holds the two team ids whose rows are highlighted, and standingFilter is handed
 * unchanged to every stat getter.
 */
class MatchTableAdapter(
    private val context: Context,
    private var adapterList: List<Any>,
    private val standingFilter: CompetitionStandingFilter?,
    private val match: Pair<Int, Int>?,
    private val trackingService: TrackingService
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TEAM = 1
        private const val TYPE_TEAM_HIGHLIGHTED = 2
        /**
         * GradientDrawable alpha runs from 0 to 255, so 77 is about 30% of 255.
         */
        private const val ALPHA_30 = 77 // 30%
    }

    /**
     * The tracking event is sent before the activity starts; missing logo URLs become empty
     * strings because ToolbarUiState takes non-null values.
     */
    private fun startTeamDetailsActivity(item: StandingDetails) {
        trackingService.track(DidOpenScreenWithOriginEvent("DidOpenTeamDetails", "Standings"))
        val id = item.team.id
        val name = item.team.name
        val image = item.team.image ?: ""
        val darkImage = item.team.darkImage ?: ""
        context.startActivity(
            TeamDetailsActivity.createIntent(
                context = context,
                teamId = id,
                toolbarUiState = ToolbarUiState(
                    teamLogoUrl = image,
                    darkTeamLogoUrl = darkImage,
                    teamName = name,
                )
            )
        )
    }

    inner class HeaderViewHolder(val binding: StandingsHeaderItemBinding) :
        BaseViewHolder<String>(binding) {
        override fun bind(item: String) {
            // An empty header string skips every change, so the views keep the state they were
            // inflated or last bound with.
            if (item.isNotEmpty()) {
                binding.tvGroup.apply {
                    text = item
                    visibility = View.VISIBLE
                }
                binding.tvRank.isVisible = false
                binding.tvTeam.isVisible = false
            }
        }
    }

    inner class TeamViewHolder(val binding: MatchStandingItemBinding) :
        BaseViewHolder<StandingDetails>(binding) {
        override fun bind(item: StandingDetails) {
            binding.tvTeam.text = item.team.name
            binding.tvPlayedCount.text = item.playedCount(standingFilter)
            binding.tvWins.text = item.wins(standingFilter)
            binding.tvDraws.text = item.draws(standingFilter)
            binding.tvLosses.text = item.losses(standingFilter)
            binding.tvGoalsDifference.text = item.goalsDifference(standingFilter)
            binding.tvPoints.text = item.points(standingFilter)
            binding.tvRank.text = item.position(standingFilter)

            Glide.with(binding.root.context)
                .load(item.team.image)
                .placeholder(R.drawable.ic_small_placeholder_team)
                .into(binding.imgTeam)

            // A null colour clears the background, so a recycled holder does not keep the previous
            // team's gradient.
            item.gradientColor?.let {
                val gradient = linearGradientDrawable(it)
                gradient.alpha = ALPHA_30
                binding.rankImgLayout.background = gradient
            } ?: run { binding.rankImgLayout.background = null }

            // Hides the divider only on the last row; e.g. with 20 items the row at position 19
            // shows none.
            binding.divider.isVisible = adapterPosition != adapterList.size - 1

            // Name and logo open the same screen, so both get a listener.
            binding.tvTeam.setOnClickListener {
                startTeamDetailsActivity(item)
            }

            binding.imgTeam.setOnClickListener {
                startTeamDetailsActivity(item)
            }
        }
    }

    inner class HighlightedTeamViewHolder(val binding: MatchStandingHighlightedItemBinding) :
        BaseViewHolder<StandingDetails>(binding) {
        override fun bind(item: StandingDetails) {
            binding.tvTeam.text = item.team.name
            binding.tvPlayedCount.text = item.playedCount(standingFilter)
            binding.tvWins.text = item.wins(standingFilter)
            binding.tvDraws.text = item.draws(standingFilter)
            binding.tvLosses.text = item.losses(standingFilter)
            binding.tvGoalsDifference.text = item.goalsDifference(standingFilter)
            binding.tvPoints.text = item.points(standingFilter)
            binding.tvRank.text = item.position(standingFilter)

            Glide.with(binding.root.context)
                .load(item.team.image)
                .placeholder(R.drawable.ic_small_placeholder_team)
                .into(binding.imgTeam)

            // The highlighted layout applies the same gradient and alpha as the plain team row.
            item.gradientColor?.let {
                val gradient = linearGradientDrawable(it)
                gradient.alpha = ALPHA_30
                binding.rankImgLayout.background = gradient
            }

            binding.divider.isVisible = adapterPosition != adapterList.size - 1
        }
    }

    /**
     * Drops the first character of startColor and puts an Opacity prefix in front of the rest,
     * e.g. "#1A2B3C" keeps "1A2B3C". The three stops run left to right from the 55 prefix to the
     * 20 prefix to the 0 prefix over white. Color.parseColor throws IllegalArgumentException if a
     * joined string is not a colour it accepts.
     */
    private fun linearGradientDrawable(startColor: String): GradientDrawable {
        val startColorParsed = startColor.removeRange(0, 1)
        val midColor = Opacity.OPACITY_55.value + startColorParsed
        val endColor = Opacity.OPACITY_20.value + startColorParsed
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = intArrayOf(
            Color.parseColor(midColor), // left color
            Color.parseColor(endColor), // center color
            Color.parseColor(Opacity.OPACITY_0.value + "ffffff") // right color
        )
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        return gradientDrawable
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_TEAM falls into the else branch, so any unknown view type also gets the plain team
        // layout.
        when (viewType) {
            TYPE_HEADER -> return HeaderViewHolder(
                StandingsHeaderItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            TYPE_TEAM_HIGHLIGHTED -> return HighlightedTeamViewHolder(
                MatchStandingHighlightedItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            else -> return TeamViewHolder(
                MatchStandingItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder type is only created for the element type that
        // getItemViewType mapped to it.
        when (viewHolder) {
            is HeaderViewHolder -> viewHolder.bind(adapterList[position] as String)
            is TeamViewHolder -> viewHolder.bind(adapterList[position] as StandingDetails)
            is HighlightedTeamViewHolder -> viewHolder.bind(adapterList[position] as StandingDetails)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Starts as TYPE_TEAM, so an element that is neither String nor StandingDetails keeps that
        // value.
        var itemViewType = TYPE_TEAM
        when (adapterList[position]) {
            is String -> itemViewType = TYPE_HEADER
            is StandingDetails -> {
                // With match = (5, 9), the row for team id 9 is highlighted and the row for team
                // id 7 is not. With a null match, both sides compare null with an Int, so every
                // team row is TYPE_TEAM.
                itemViewType = if (
                    (match?.first == (adapterList[position] as StandingDetails).team.id) ||
                    (match?.second == (adapterList[position] as StandingDetails).team.id)
                ) {
                    TYPE_TEAM_HIGHLIGHTED
                } else {
                    TYPE_TEAM
                }
            }
        }
        return itemViewType
    }

    /**
     * Header strings count as rows too, so the divider check above compares against this full
     * size.
     */
    override fun getItemCount(): Int = adapterList.size
}
