/*
 * Binds competition items into list rows. Each row shows a name, a hint about subscribed teams and
 * an icon loaded with Glide. The list and the click listener are plain public properties set by
 * the owner. Assigning the list does not refresh the view, so the owner must call
 * notifyDataSetChanged afterwards. A row click looks up the item at the clicked position and
 * reports its id to the listener.
 */
package de.meldalio.herzrasen.presentation.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.NotificationCompetitionItemBinding
import de.meldalio.herzrasen.presentation.model.NotificationCompetitionItem
import de.meldalio.herzrasen.util.StringUtils
import de.meldalio.herzrasen.util.isDarkTheme

class NotificationsCompetitionsAdapter(val context: Context) :
    RecyclerView.Adapter<NotificationsCompetitionsAdapter.NotificationCompetitionsViewHolder>() {

    /**
     * Null counts as empty: getItemCount then returns 0 and binding does nothing.
     */
    var notificationCompetitionItems: List<NotificationCompetitionItem>? = null
    var notificationCompetitionListener: NotificationCompetitionListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NotificationCompetitionsViewHolder {
        return NotificationCompetitionsViewHolder(
            NotificationCompetitionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NotificationCompetitionsViewHolder, position: Int) {
        notificationCompetitionItems?.let { notificationCompetitionItems ->
            val notificationCompetitionItem = notificationCompetitionItems[position]
            holder.binding.notificationsCompetitionTitle.text = notificationCompetitionItem.name
            holder.binding.notificationsCompetitionHint.text =
                StringUtils.generateCompetitionItemHint(
                    context,
                    notificationCompetitionItem.teams,
                    notificationCompetitionItem.subscribedTeams,
                )
            // The hint text is still set, but a null or empty subscribedTeams hides the view.
            if (!notificationCompetitionItem.subscribedTeams.isNullOrEmpty()) {
                holder.binding.notificationsCompetitionHint.visibility = View.VISIBLE
            } else {
                holder.binding.notificationsCompetitionHint.visibility = View.GONE
            }
            // One drawable serves both while the image loads and when the load fails.
            val placeholder = ContextCompat.getDrawable(
                context,
                R.drawable.background_section_placeholder,
            )
            // In dark theme darkImage is used when it isn't null. For example, a dark-theme item
            // whose darkImage is null loads image instead, as does every item in light theme.
            Glide.with(context)
                .load(if (context.isDarkTheme() && notificationCompetitionItem.darkImage != null) notificationCompetitionItem.darkImage else notificationCompetitionItem.image)
                .placeholder(placeholder)
                .error(placeholder)
                .into(holder.binding.notificationsCompetitionIcon)
        }
    }

    override fun getItemCount(): Int {
        return notificationCompetitionItems?.size ?: 0
    }

    /**
     * Inner, so the click reads the adapter's list and listener as they are at click time, not
     * when the holder was created.
     */
    inner class NotificationCompetitionsViewHolder(
        val binding: NotificationCompetitionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                notificationCompetitionItems?.let { notificationCompetitionItems ->
                    val notificationCompetitionItem =
                        notificationCompetitionItems[adapterPosition]
                    // Reports the item's id, not its row position.
                    notificationCompetitionListener?.onNotificationCompetitionItemClicked(
                        notificationCompetitionItem.id,
                    )
                }
            }
        }
    }

    interface NotificationCompetitionListener {
        fun onNotificationCompetitionItemClicked(competitionId: Int)
    }
}
