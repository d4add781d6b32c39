/*
 * Shows a vertical list of game days, each row holding the day label and a nested vertical list of
 * that day's matches. setData replaces the backing list and rebinds every row. Each bind builds a
 * new GameDayChildAdapter and layout manager for the row's inner list. All inner lists share one
 * recycled view pool.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.herzrasen.databinding.GameDayItemBinding
import de.meldalio.herzrasen.presentation.model.CompetitionMatchesDetailsViewData

@SuppressLint("NotifyDataSetChanged")
class GameDayParentAdapter(
    private val context: Context,
    private val tabPosition: Int,
    private val matchViewListener: GameDayChildAdapter.MatchViewListener
) :
    RecyclerView.Adapter<GameDayParentAdapter.RoundViewHolder>() {

    /**
     * setData clears and refills this list in place rather than reassigning it, and getItemCount
     * reads its size.
     */
    private var adapterList = ArrayList<CompetitionMatchesDetailsViewData>()
    /**
     * This single pool is set on every row's child list, so match views from one game day can be
     * reused by another instead of being inflated again.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    inner class RoundViewHolder(val binding: GameDayItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundViewHolder {
        val binding = GameDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoundViewHolder, position: Int) {
        val data = adapterList[position]

        holder.binding.tvGameDayLayout.tvGameDay.text = data.gameDay
        val layoutManager = LinearLayoutManager(
            holder.binding.childRecyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // The parent's prefetch lays out the whole day at once; for example, a day with 9 matches
        // prefetches 9 child rows.
        layoutManager.initialPrefetchItemCount = data.dayMatches.size
        val childAdapter =
            GameDayChildAdapter(context, data.dayMatches.toMutableList(), tabPosition, matchViewListener)
        holder.binding.childRecyclerView.adapter = childAdapter
        holder.binding.childRecyclerView.layoutManager = layoutManager
        holder.binding.childRecyclerView.setRecycledViewPool(viewPool)

        // Consume all touch events on the child list
        holder.binding.childRecyclerView.setOnTouchListener { _, _ -> true }

    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    /**
     * An empty list leaves zero rows. notifyDataSetChanged rebinds every row, which rebuilds every
     * child adapter.
     */
    fun setData(list: List<CompetitionMatchesDetailsViewData>) {
        adapterList.clear()
        adapterList.addAll(list)
        notifyDataSetChanged()
    }

}
