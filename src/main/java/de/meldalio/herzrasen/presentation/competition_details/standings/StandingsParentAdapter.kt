/*
 * Shows a vertical list of standings cards, each holding its own nested RecyclerView of rows.
 * setData appends HeaderStandings groups and redraws the list. Binding a card hands a copy of its
 * standingsList to a MatchTableAdapter when a match pair is stored, and to a StandingsChildAdapter
 * otherwise. All nested lists share one RecycledViewPool, so row views can be reused across cards.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.remote.dto.competition_details.CompetitionStandingFilter
import de.meldalio.herzrasen.data.remote.dto.competition_details.HeaderStandings
import de.meldalio.herzrasen.databinding.GameDayItemBinding
import de.meldalio.herzrasen.presentation.match_details.table.MatchTableAdapter
import de.meldalio.herzrasen.presentation.tracking.TrackingService

class StandingsParentAdapter(
    private val context: Context,
    private val standingFilter: CompetitionStandingFilter?,
    private val trackingService: TrackingService
) : RecyclerView.Adapter<StandingsParentAdapter.ViewHolder>() {

    private var adapterList = ArrayList<HeaderStandings>()
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * This is read only while binding, and setMatch doesn't notify. It must therefore be set
     * before rows are bound, for example before setData, to take effect.
     */
    private var match: Pair<Int, Int>? = null
    inner class ViewHolder(val binding: GameDayItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GameDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gameDayItem = adapterList[position]
        holder.binding.tvGameDayLayout.tvGameDay.visibility = View.GONE
        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Every card gets the dimension resource as its bottom margin and zero on the other three
        // sides.
        params.setMargins(
            0,
            0,
            0,
            context.resources.getDimension(R.dimen.card_view_margin_bottom).toInt()
        )
        holder.binding.root.layoutParams = params
        val layoutManager = LinearLayoutManager(
            holder.binding.childRecyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // This lets the outer list's prefetch lay out this many nested rows ahead of time, which
        // here is all of them.
        layoutManager.initialPrefetchItemCount = gameDayItem.standingsList.size

        // The let block ends in an assignment and so yields Unit, never null. run therefore
        // executes only when match is null.
        match?.let {
            holder.binding.childRecyclerView.adapter = MatchTableAdapter(
                context,
                gameDayItem.standingsList.toMutableList(),
                standingFilter,
                match = it,
                trackingService = trackingService
            )
        }
            ?: run {
                holder.binding.childRecyclerView.adapter = StandingsChildAdapter(
                    context,
                    gameDayItem.standingsList.toMutableList(),
                    standingFilter,
                    trackingService
                )
            }
        holder.binding.childRecyclerView.layoutManager = layoutManager
        // Sharing one pool lets row holders that scroll off one card be reused by another card.
        holder.binding.childRecyclerView.setRecycledViewPool(viewPool)
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    fun setData(standingList: List<HeaderStandings>) {
        // This appends rather than replaces, so calling setData twice shows both lists one after
        // the other.
        adapterList.addAll(standingList)
        notifyDataSetChanged()
    }

    fun setMatch(match: Pair<Int, Int>?) {
        this.match = match
    }
}
