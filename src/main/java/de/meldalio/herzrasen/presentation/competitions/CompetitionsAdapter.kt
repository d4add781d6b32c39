/*
 * Shows competitions as RecyclerView rows, each with a name, a translated country when one is
 * present and a Glide-loaded image chosen by theme. In normal mode a row tap goes to the
 * ItemClickListener. After showEditCompetitionView(true), touching a row's edit icon asks the
 * OnStartDragListener to start a drag. The drag then reaches onItemMove, which swaps entries in
 * the adapter's own list and marks it edited. Callers can then read isListEdited and getData to
 * get the reordered list.
 */
package de.meldalio.herzrasen.presentation.competitions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.CompetitionListItemBinding
import de.meldalio.herzrasen.presentation.model.CompetitionListItem
import de.meldalio.herzrasen.presentation.view.ItemTouchHelperAdapter
import de.meldalio.herzrasen.presentation.view.OnStartDragListener
import de.meldalio.herzrasen.util.StringUtils
import de.meldalio.herzrasen.util.isDarkTheme
import java.util.Collections

class CompetitionsAdapter(private val context: Context):
    RecyclerView.Adapter<CompetitionsAdapter.CompetitionsViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Owned by the adapter: setData copies entries in, but getData hands out this same mutable
     * list, so outside changes bypass the notify calls.
     */
    private val data = mutableListOf<CompetitionListItem>()
    private var itemClickListener: ItemClickListener? = null
    private var onStartDragListener: OnStartDragListener? = null
    private var showEditCompetitionButton = false
    /**
     * Only ever set to true here, by a successful move; setData does not clear it.
     */
    private var isListEdited = false

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionsViewHolder {
        val binding = CompetitionListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CompetitionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompetitionsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class CompetitionsViewHolder(val binding: CompetitionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CompetitionListItem) {

            binding.tvCompetitionName.text = item.name

            // A null or empty country name hides the view, so recycled rows show no stale text.
            if (item.countryName?.isNotEmpty() == true) {
                binding.tvCountryName.visibility = View.VISIBLE
                binding.tvCountryName.text = StringUtils.translateCountryName(context, item.countryName)
            } else {
                binding.tvCountryName.visibility = View.GONE
            }

            val placeholder =  ContextCompat.getDrawable(context, R.drawable.background_section_placeholder)
            // The dark image is used only in dark theme and only when its URL is non-empty;
            // otherwise the regular URL is loaded.
            val imgUrl = if (context.isDarkTheme() && item.darkImageUrl.isNotEmpty()) {
                item.darkImageUrl
            } else {
                item.imageUrl
            }

            Glide.with(context)
                .load(imgUrl)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeholder)
                .into(binding.imgCompetition)

            // In edit mode the root is disabled, so a click listener left over from an earlier
            // normal bind does not fire.
            if (showEditCompetitionButton) {
                binding.icArrow.visibility = View.GONE
                binding.icEdit.visibility = View.VISIBLE
                // The listener returns false, so the touch is not consumed while the drag is
                // started.
                binding.icEdit.setOnTouchListener { _, event ->
                    this@CompetitionsAdapter.onTouchEvent(event,this)
                }
                binding.root.isEnabled = false

            } else {
                binding.icArrow.visibility = View.VISIBLE
                binding.icEdit.visibility = View.GONE
                binding.root.isEnabled = true
                binding.root.setOnLongClickListener(null)
                binding.root.setOnClickListener { itemClickListener?.onItemClick(item) }
            }
        }
    }

    fun setItemClickListener(listener: ItemClickListener ) {
        this.itemClickListener = listener
    }

    fun setOnStartDragListener(listener: OnStartDragListener ) {
        this.onStartDragListener = listener
    }

    interface ItemClickListener {
        fun onItemClick(item: CompetitionListItem)
    }

    /**
     * Outside edit mode it returns false, which refuses the move. In edit mode, moving 2 to 1 on
     * [A, B, C] swaps the two entries to give [A, C, B].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (showEditCompetitionButton) {
            isListEdited = true
            Collections.swap(data, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }
        return false
    }

    override fun onItemDismiss(position: Int) {
        TODO("Not yet implemented")
    }

    private fun onTouchEvent(event: MotionEvent, viewHolder: RecyclerView.ViewHolder) : Boolean {
        // Only the initial press starts the drag; later move and up events do nothing here.
        if (event.action == MotionEvent.ACTION_DOWN) {
            onStartDragListener?.onStartDrag(viewHolder)
        }
        return false
    }

    fun showEditCompetitionView(showEditCompetitionButton: Boolean) {
        this.showEditCompetitionButton = showEditCompetitionButton
        // A full refresh is needed because every bound row must switch its icons, enabled state
        // and listeners.
        notifyDataSetChanged()
    }

    fun isListEdited() = isListEdited

    fun setData(data: List<CompetitionListItem>) {
        // The old contents are cleared before the new entries are added, so repeated calls replace
        // the list and never append to it.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun getData() = data
}
