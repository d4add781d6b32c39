/*
 * Shows a match's facts as one RecyclerView list that mixes three row kinds: section titles, plain
 * fact text and match info rows with an icon. Each item's getType() picks the view type.
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder casts the item to
 * the subtype its holder expects. DiffUtil pairs old and new rows by getDiffId() and redraws a
 * pair only when the items are unequal. The constructor Context is shared by all holders for
 * string lookup, the dark-theme check and Glide image loads.
 */
package de.meldalio.herzrasen.presentation.match_details.facts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FactsListItemBinding
import de.meldalio.herzrasen.databinding.FactsMatchInfoListItemBinding
import de.meldalio.herzrasen.databinding.FactsSectionTitleListItemBinding
import de.meldalio.herzrasen.presentation.model.FactsItem
import de.meldalio.herzrasen.presentation.model.FactsListItem
import de.meldalio.herzrasen.presentation.model.FactsSectionTitleItem
import de.meldalio.herzrasen.presentation.model.MatchInfoListItem
import de.meldalio.herzrasen.util.isDarkTheme

class FactsAdapter(private val context: Context) : ListAdapter<FactsListItem, RecyclerView.ViewHolder>(
    DiffCallback
) {

    companion object {
        /**
         * Identity and content are judged separately. Two items with the same getDiffId() but
         * different fields count as one row whose contents changed, so that row is rebound rather
         * than removed and re-inserted.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<FactsListItem>() {
            override fun areItemsTheSame(oldItem: FactsListItem, newItem: FactsListItem): Boolean {
                return oldItem.getDiffId() == newItem.getDiffId()
            }

            override fun areContentsTheSame(oldItem: FactsListItem, newItem: FactsListItem): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here must be one of the three ItemType constants handled in
        // onCreateViewHolder, or inflation throws.
        return currentList[position].getType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 = match info, 1 = fact, 2 = section title
        return when (viewType) {
            FactsListItem.ItemType.FACTS -> {
                val binding = FactsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FactViewHolder(binding)
            }
            FactsListItem.ItemType.MATCH_INFO -> {
                val binding = FactsMatchInfoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MatchInfoViewHolder(binding)
            }
            FactsListItem.ItemType.SECTION_TITLE -> {
                val binding = FactsSectionTitleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FactsSectionTitleViewHolder(binding)
            }
            else -> {
                // Any type outside the three known constants is a programming error, so it fails
                // loudly instead of showing an empty row.
                throw IllegalArgumentException("Unexpected view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below assume the item's getType() matches its class. For example, an item
        // reporting FACTS that is not a FactsItem would throw ClassCastException here.
        val listItem = currentList[position]
        when (holder) {
            is FactsSectionTitleViewHolder -> {
                holder.bind(listItem as FactsSectionTitleItem)
            }
            is FactViewHolder -> {
                holder.bind(listItem as FactsItem)
            }
            is MatchInfoViewHolder -> {
                holder.bind(listItem as MatchInfoListItem)
            }
        }
    }

    inner class FactsSectionTitleViewHolder(val binding: FactsSectionTitleListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The title text is chosen from string resources by section type, so the item carries no
         * display text of its own.
         */
        fun bind(item: FactsSectionTitleItem) {
            when (item.sectionType) {
                FactsSectionTitleItem.FactsSectionTitleType.MATCH_INFO -> {
                    binding.sectionTitle.text = context.getString(R.string.facts_match_info)
                }
                FactsSectionTitleItem.FactsSectionTitleType.FACTS -> {
                    binding.sectionTitle.text = context.getString(R.string.tab_facts)
                }
            }
        }
    }

    inner class FactViewHolder(val binding: FactsListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FactsItem) {
            binding.description.text = item.description
        }
    }


    inner class MatchInfoViewHolder(val binding: FactsMatchInfoListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MatchInfoListItem) {
            // Recycled holders may still have a league logo request in flight from an earlier row.
            // Clearing it first stops that late image from overwriting the static drawable set by
            // the other branches.
            Glide.with(context).clear(binding.icon)
            when (item.matchInfoType) {
                MatchInfoListItem.MatchInfoType.LEAGUE_NAME -> {
                    // The dark URL is used only when both conditions hold. In dark theme with an
                    // empty darkImageUrl, the light imageUrl is loaded instead.
                    val imageUrl = if (context.isDarkTheme() && item.darkImageUrl.isNotEmpty()) {
                        item.darkImageUrl
                    } else {
                        item.imageUrl
                    }
                    // The same light circle drawable is shown while the logo loads and stays if
                    // loading fails. Because DiskCacheStrategy.ALL is used, later binds of the
                    // same URL can be served from the disk cache.
                    Glide.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions()
                            .placeholder(R.drawable.background_circle_light)
                            .error(R.drawable.background_circle_light))
                        .into(binding.icon)
                    binding.description.text = item.description
                }
                // Every non-league row uses a bundled drawable, so it needs no network load.
                MatchInfoListItem.MatchInfoType.MATCH_START_TIME -> {
                    binding.icon.setImageResource(R.drawable.ic_event)
                    binding.description.text = item.description
                }
                MatchInfoListItem.MatchInfoType.REFEREE_NAME -> {
                    binding.icon.setImageResource(R.drawable.ic_referee)
                    binding.description.text = item.description
                }
                MatchInfoListItem.MatchInfoType.STADIUM_NAME -> {
                    binding.icon.setImageResource(R.drawable.ic_stadium)
                    binding.description.text = item.description
                }
                MatchInfoListItem.MatchInfoType.VISITORS_NUM -> {
                    binding.icon.setImageResource(R.drawable.ic_audience)
                    binding.description.text = item.description
                }
            }
        }
    }

}
