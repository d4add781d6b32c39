/*
 * Supplies one fixed header row whose text is given at construction; the competitions fragment
 * places it ahead of the list in a ConcatAdapter.
 */
package de.meldalio.herzrasen.presentation.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.herzrasen.databinding.NotificationsHeaderItemBinding

class NotificationsHeaderAdapter(private val header: String) :
    RecyclerView.Adapter<NotificationsHeaderAdapter.HeaderViewHolder>() {

    class HeaderViewHolder(val binding: NotificationsHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(string: String) {
            with(binding) {
                notificationsHeader.text = string
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HeaderViewHolder {
        return HeaderViewHolder(
            NotificationsHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // Every bind shows the same text, whatever the position.
        holder.bind(header)
    }

    /**
     * Always one row, so the header appears even when the list below it is empty.
     */
    override fun getItemCount() = 1
}
