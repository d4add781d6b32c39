/*
 * Lists the qualification legend, one row per entry, showing its type name beside a colour swatch
 * tinted from the entry's colour string. Each row is bound by reading the entry at that position.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.herzrasen.databinding.LegendItemBinding
import de.meldalio.herzrasen.domain.model.Qualification

class LegendAdapter : RecyclerView.Adapter<LegendAdapter.LegendItemViewHolder>() {

    /**
     * Assigning a new list doesn't notify the RecyclerView, so the caller must call a notify
     * method afterwards for the change to show.
     */
    var qualifications: List<Qualification> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendItemViewHolder {
        val binding = LegendItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LegendItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LegendItemViewHolder, position: Int) {
        holder.bind(qualifications[position])
    }

    override fun getItemCount(): Int = qualifications.size
    
    class LegendItemViewHolder(val binding: LegendItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(qualification: Qualification) {
            binding.apply {
                tvName.text = qualification.type
                // mutate gives this swatch its own drawable state, so the tint doesn't spread to
                // other views that share the background. parseColor throws
                // IllegalArgumentException on a malformed colour string.
                imgColor.background.mutate().setTint(Color.parseColor(qualification.color))
            }
        }
    }
}
