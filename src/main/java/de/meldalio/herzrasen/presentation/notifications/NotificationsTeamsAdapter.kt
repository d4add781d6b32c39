/*
 * Drives a RecyclerView of notification settings: a section header at position 0, an all-teams
 * switch at position 1, then one switchable row per team. Binding reads notificationTeamItems and
 * allSwitchChecked, which the owner sets before refreshing the adapter. A click on either kind of
 * switch row opens a permission info screen when notifications can't be posted on Android 13 or
 * later. Otherwise it toggles the switch and reports the new state through listener, without
 * writing back to notificationTeamItems.
 */
package de.meldalio.herzrasen.presentation.notifications

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.NotificationTeamItemBinding
import de.meldalio.herzrasen.databinding.NotificationsHeaderItemBinding
import de.meldalio.herzrasen.databinding.SettingsItemSwitchableViewBinding
import de.meldalio.herzrasen.presentation.model.NotificationTeamItem
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.util.hasPostNotificationPermission
import de.meldalio.herzrasen.util.isDarkTheme

class NotificationsTeamsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, getItemCount returns 0, so not even the header or the all-teams row is shown.
     */
    var notificationTeamItems: List<NotificationTeamItem>? = null
    /**
     * Null is bound as unchecked, because only an exact true checks the switch.
     */
    var allSwitchChecked: Boolean? = null
    var listener: NotificationTeamsSwitchListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ALL_TEAMS -> {
                val binding = SettingsItemSwitchableViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                NotificationAllTeamsViewHolder(binding)
            }
            HEADER -> {
                val binding = NotificationsHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                NotificationsHeaderAdapter.HeaderViewHolder(binding)
            }
            else -> {
                val binding = NotificationTeamItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                NotificationTeamsViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ALL_TEAMS -> {
                holder as NotificationAllTeamsViewHolder
                holder.binding.switchableItemTitle.text = context.getString(R.string.notifications_all_teams)
                holder.binding.switchableItemSwitch.isChecked = allSwitchChecked == true
            }
            HEADER -> {
                holder as NotificationsHeaderAdapter.HeaderViewHolder
                val title = context.getString(R.string.notifications_header_teams)
                holder.bind(title)
            }
            else -> {
                // Team rows start after the two fixed rows, so position 2 reads index 0 and
                // position 4 reads index 2.
                val item = notificationTeamItems?.let { it[position - HEADER_ITEMS_COUNT] }
                holder as NotificationTeamsViewHolder
                holder.binding.notificationsTeamTitle.text = item?.name
                // If the item or its flag is null, the switch is shown checked.
                holder.binding.notificationsTeamSwitch.isChecked = item?.isChecked ?: true
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_small_placeholder_team)
                // The dark image is used only when the dark theme is on and one exists. Otherwise
                // it falls back to the regular image.
                val url = if (context.isDarkTheme() && item?.darkImage != null) item.darkImage else item?.image
                // The same placeholder drawable shows while loading and when the load fails.
                Glide.with(context)
                    .load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(holder.binding.notificationsTeamIcon)
            }
        }
    }

    override fun getItemCount(): Int {
        // With three teams this gives five rows. An empty list still gives the two fixed rows.
        return if (notificationTeamItems != null) notificationTeamItems!!.size + HEADER_ITEMS_COUNT else 0
    }

    /**
     * Positions are mapped by index alone, so the header and all-teams rows appear whenever the
     * count is non-zero.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> HEADER
            1 -> ALL_TEAMS
            else -> TEAM_ITEM
        }
    }

    inner class NotificationTeamsViewHolder(val binding: NotificationTeamItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.notificationsTeamContainer.setOnClickListener { view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !context.hasPostNotificationPermission()) {
                    context.startActivity(NotificationPermissionInfoActivity.createIntent(context))
                } else {
                    // The switch is toggled before isChecked is read, so the listener receives the
                    // new state.
                    binding.notificationsTeamSwitch.toggle()
                    notificationTeamItems?.let {
                        // The current adapter position, less the two fixed rows, selects the team
                        // whose id is reported.
                        listener?.teamSwitchChanged(it[adapterPosition - HEADER_ITEMS_COUNT].id, binding.notificationsTeamSwitch.isChecked)
                    }
                }
            }
        }
    }

    inner class NotificationAllTeamsViewHolder(val binding: SettingsItemSwitchableViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.switchableItemContainer.setOnClickListener { view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !context.hasPostNotificationPermission()) {
                    context.startActivity(NotificationPermissionInfoActivity.createIntent(context))
                } else {
                    binding.switchableItemSwitch.toggle()
                    // Only the new state is reported. The team rows are not rebound here.
                    listener?.allSwitchChanged(binding.switchableItemSwitch.isChecked)
                }
            }
        }
    }

    /**
     * Implemented by the owner of the adapter to persist changes made by the rows' click handlers.
     */
    interface NotificationTeamsSwitchListener {
        fun allSwitchChanged(isChecked: Boolean)
        fun teamSwitchChanged(teamId: Int, isChecked: Boolean)
    }

    companion object {
        /**
         * Unlike the other view-type constants, this one is visible outside the adapter.
         */
        const val ALL_TEAMS = 0
        private const val TEAM_ITEM = 1
        private const val HEADER = 2
        // Header and all-teams switch come before the team rows
        private const val HEADER_ITEMS_COUNT = 2
    }
}
