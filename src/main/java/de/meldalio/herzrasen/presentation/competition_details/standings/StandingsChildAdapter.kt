/*
 * Renders one standings table from a mixed list. String entries become group headers and
 * StandingDetails entries become team rows. getItemViewType picks the row type from each entry's
 * runtime class, and onBindViewHolder casts the entry back to that class. Team rows show figures
 * chosen by the shared filter, a theme-dependent logo and an optional rank gradient built from
 * Opacity prefixes. Tapping a row's logo or name logs a tracking event and then opens team
 * details.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.competition_details.CompetitionStandingFilter
import de.meldalio.herzrasen.databinding.StandingsChildItemBinding
import de.meldalio.herzrasen.databinding.StandingsHeaderItemBinding
import de.meldalio.herzrasen.domain.model.StandingDetails
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.DidOpenScreenWithOriginEvent
import de.meldalio.herzrasen.presentation.view.BaseViewHolder
import de.meldalio.herzrasen.util.isDarkTheme

/**
 * Every entry in adapterList must be a String or a StandingDetails. Anything else is typed
 * TYPE_TEAM and then fails the StandingDetails cast in onBindViewHolder.
 */
class StandingsChildAdapter(
    private var context: Context,
    private var adapterList: MutableList<Any>,
    private val standingFilter: CompetitionStandingFilter?,
    private val trackingService: TrackingService
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding = StandingsHeaderItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = StandingsChildItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            TeamViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(adapterList[position] as String)
            }
            is TeamViewHolder -> {
                holder.bind(adapterList[position] as StandingDetails)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (adapterList[position] is String) TYPE_HEADER else TYPE_TEAM
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    inner class TeamViewHolder(val binding: StandingsChildItemBinding) :
        BaseViewHolder<StandingDetails>(binding) {
        override fun bind(item: StandingDetails) {
            binding.tvTeam.text = item.team.name
            // The same nullable filter from the constructor goes to every figure getter, so all
            // columns of all rows are computed under one filter.
            binding.tvPlayedCount.text = item.playedCount(standingFilter)
            binding.tvWins.text = item.wins(standingFilter)
            binding.tvDraws.text = item.draws(standingFilter)
            binding.tvLosses.text = item.losses(standingFilter)
            binding.tvGoalsDifference.text = item.goalsDifference(standingFilter)
            binding.tvPoints.text = item.points(standingFilter)
            binding.tvRank.text = item.position(standingFilter)

            val darkLogo = item.team.darkImage
            // The dark logo is used only when the theme is dark and darkImage is non-null and
            // non-empty. In every other case image is passed to Glide as it is, null included.
            val imageUrl = if (context.isDarkTheme() && darkLogo != null && darkLogo.isNotEmpty()) {
                item.team.darkImage
            } else {
                item.team.image
            }

            Glide.with(binding.root.context).load(imageUrl).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).placeholder(R.drawable.ic_small_placeholder_team)
                .into(binding.imgTeam)

            // Recycled holders keep their last background, so a row without gradientColor has to
            // clear it explicitly. Otherwise it would show another team's gradient.
            if (item.gradientColor != null) {
                val drawable = item.gradientColor?.let { linearGradientDrawable(it) }
                // Drawable alpha runs from 0 to 255, and this value applies to the whole drawable
                // on top of the per-stop alpha prefixes.
                drawable?.alpha = ALPHA_30
                binding.rankImgLayout.background = drawable
            } else {
                binding.rankImgLayout.background = null
            }

            // Only the last row of this list hides its divider. The check compares the holder's
            // position at bind time with the list size.
            binding.divider.visibility = if (adapterPosition == adapterList.size - 1) View.GONE else View.VISIBLE
            binding.imgTeam.setOnClickListener { startTeamDetailsActivity(item) }
            binding.tvTeam.setOnClickListener { startTeamDetailsActivity(item) }
        }

        private fun startTeamDetailsActivity(item: StandingDetails) {
            // The event is tracked before the activity starts, with fixed screen and origin names.
            trackingService.track(DidOpenScreenWithOriginEvent("DidOpenTeamDetails", "Standings"))


            context.startActivity(
                TeamDetailsActivity.createIntent(
                    context = context,
                    teamId = item.team.id,
                    toolbarUiState = ToolbarUiState(
                        teamLogoUrl = item.team.image.orEmpty(),
                        darkTeamLogoUrl = item.team.darkImage.orEmpty(),
                        teamName = item.team.name
                    )
                )
            )
        }
    }

    inner class HeaderViewHolder(val binding: StandingsHeaderItemBinding) :
        BaseViewHolder<String>(binding) {
        override fun bind(item: String) {
            // An empty header string leaves every header view unchanged. A non-empty one shows the
            // group title and hides tvRank and tvTeam.
            if (item.isNotEmpty()) {
                binding.tvGroup.text = item
                binding.tvGroup.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
                binding.tvTeam.visibility = View.GONE
            }
        }
    }

    // Drops the leading '#' and prefixes the colour with decreasing alpha values
    private fun linearGradientDrawable(startColor: String): GradientDrawable {
        // startColor must be '#' followed by six hex digits. An empty string makes removeRange
        // throw, and any other length produces a string that Color.parseColor rejects.
        val color = startColor.removeRange(0, 1)
        // For a startColor of #1A2B3C this yields #8C1A2B3C, and the next line yields #331A2B3C:
        // the same RGB with alpha bytes 8C and 33.
        val color55 = Opacity.OPACITY_55.value + color
        val color20 = Opacity.OPACITY_20.value + color

        return GradientDrawable().apply {
            colors = intArrayOf(
                Color.parseColor(color55),
                Color.parseColor(color20),
                Color.parseColor(Opacity.OPACITY_0.value + "ffffff")
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TEAM = 1
        private const val ALPHA_30 = 77
    }
}
