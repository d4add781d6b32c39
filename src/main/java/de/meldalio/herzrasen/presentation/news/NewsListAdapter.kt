/*
 * Shows a mixed news list in a RecyclerView: one big lead article, small articles, section headers
 * and a single banner ad row. Each list item reports its own viewType; onCreateViewHolder picks
 * the binding and holder from that type, and onBindViewHolder casts the item at the same position
 * to the matching list-item class, so an item's viewType must agree with its concrete class.
 * Tapping an article opens its link, saves it through the click interface and sends two tracking
 * events. Ad loading is gated by the lifecycle state and a shared flag, so no new banner request
 * starts while one is still pending.
 */
package de.meldalio.herzrasen.presentation.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.AdvertisementLayoutBinding
import de.meldalio.herzrasen.databinding.ArticleBigLayoutBinding
import de.meldalio.herzrasen.databinding.ListItemSectionBinding
import de.meldalio.herzrasen.databinding.NewsSmallItemBinding
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.presentation.liveCenter.AdvertisementListItem
import de.meldalio.herzrasen.presentation.liveCenter.BigNewsListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.NewsHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.SmallNewsListItem
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ActionEvent
import de.meldalio.herzrasen.presentation.tracking.event.DidOpenScreenWithOriginEvent
import de.meldalio.herzrasen.presentation.view.OnArticleClickInterface
import de.meldalio.herzrasen.util.AdUtil
import de.meldalio.herzrasen.util.IntentUtil

class NewsListAdapter(
    private val context: Context,
    private val onArticleClickInterface: OnArticleClickInterface,
    private val trackingService: TrackingService,
    private val lifecycle: Lifecycle,
) : ListAdapter<LiveCenterListItem, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {

        /**
         * Row index where NewsViewModel inserts the ad, counted over all rows including headers;
         * lists shorter than four rows get it at their last index instead.
         */
        const val ADVERTISEMENT_POSITION = 3

        /**
         * Compared against the article index, not the row index, in NewsViewModel, so the first
         * article gets the big layout even when a header row comes before it.
         */
        const val BIG_ARTICLE_POSITION = 0

        /**
         * Rows are matched by diffId and compared with equals, so a row that keeps its diffId but
         * changes content is rebound in place instead of being removed and re-inserted.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<LiveCenterListItem>() {

            override fun areItemsTheSame(
                oldItem: LiveCenterListItem,
                newItem: LiveCenterListItem,
            ): Boolean {
                return oldItem.diffId == newItem.diffId
            }

            override fun areContentsTheSame(
                oldItem: LiveCenterListItem,
                newItem: LiveCenterListItem,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The returned type must be one of the four ItemType constants handled in
        // onCreateViewHolder, or creating the holder throws.
        return currentList[position].viewType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LiveCenterListItem.ItemType.BIG_NEWS -> {
                val binding = ArticleBigLayoutBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
                NewsBigViewHolder(binding)
            }
            LiveCenterListItem.ItemType.SMALL_NEWS -> {
                val binding = NewsSmallItemBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
                NewsSmallViewHolder(binding)
            }
            LiveCenterListItem.ItemType.NEWS_HEADER -> {
                val binding = ListItemSectionBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                NewsHeaderViewHolder(binding)
            }
            LiveCenterListItem.ItemType.ADVERTISEMENT -> {
                val binding = AdvertisementLayoutBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                AdvertisementViewHolder(binding)
            }
            else -> {
                // Any unknown type fails fast here instead of producing a holder that
                // onBindViewHolder cannot fill.
                throw IllegalArgumentException("Unexpected view type: $viewType")
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // Each cast assumes the item's class matches the holder made for its viewType; a mismatch
        // throws ClassCastException at bind time.
        when (holder) {
            is NewsBigViewHolder -> {
                holder.bind(item as BigNewsListItem)
            }
            is NewsSmallViewHolder -> {
                holder.bind(item as SmallNewsListItem)
            }
            is AdvertisementViewHolder -> {
                holder.bind(item as AdvertisementListItem)
            }
            is NewsHeaderViewHolder -> {
                holder.bind(item as NewsHeaderListItem)
            }
        }
    }


    /**
     * When the article has no link nothing happens: it is not opened, not saved and not tracked.
     */
    private fun onNewsClickListener(item: Article) {
        val newsUrl = item.link
        if (newsUrl != null) {
            IntentUtil.browseUrl(newsUrl, context)
            onArticleClickInterface.saveArticle(item)
            trackingService.track(ActionEvent("Action_OpenNewsArticle"))
            trackingService.track(DidOpenScreenWithOriginEvent("DidOpenNewsDetails", "News"))
        }
    }

    inner class NewsBigViewHolder(private val binding: ArticleBigLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BigNewsListItem) {
            binding.tvHeadline.text = item.title
            binding.tvTime.text = item.timeAgo
            // The dimension is read in pixels as a float and truncated by toInt, so for example
            // 180.7 px requests a 180 px image.
            val url = item.getImageUrl(
                context.resources.getDimension(R.dimen.big_article_img_height).toInt()
            )
            Glide.with(context).load(url).centerCrop().into(binding.imgBigArticle)

            // Both branches are needed because holders are recycled; setting only VISIBLE would
            // leave the check mark on a reused row whose new article has not been read.
            if (item.showCheckImg) {
                binding.imgDone.visibility = View.VISIBLE
            } else {
                binding.imgDone.visibility = View.GONE
            }
            // Rebuilds an Article from the row's fields for the click handler; a null timeAgo
            // becomes an empty string because Article takes a non-null value there.
            binding.articleLayout.setOnClickListener {
                onNewsClickListener(
                    Article(item.title, item.link, item.imageUrl, item.publishTime,
                        item.timeAgo ?: "", item.showCheckImg)
                )
            }
        }
    }

    inner class NewsSmallViewHolder(private val binding: NewsSmallItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SmallNewsListItem) {
            binding.tvHeadline.text = item.title
            binding.tvTime.text = item.timeAgo
            val url = item.getImageUrl(
                context.resources.getDimension(R.dimen.small_article_img).toInt()
            )
            Glide.with(context).load(url).centerCrop().into(binding.imgSmallArticle)
            binding.newsSmallLayout.setOnClickListener {
                onNewsClickListener(
                    Article(item.title, item.link, item.imageUrl, item.publishTime,
                        item.timeAgo ?: "",item.showCheckImg)
                )
            }
            if (item.showCheckImg) {
                binding.imgDone.visibility = View.VISIBLE
            } else {
                binding.imgDone.visibility = View.GONE
            }
        }
    }

    inner class NewsHeaderViewHolder(private val binding: ListItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NewsHeaderListItem) {
            // The section image is hidden and the style and background are reapplied on every
            // bind, because the same layout may be styled differently elsewhere.
            binding.imgSection.visibility = View.GONE
            binding.tvSectionTitle.text = item.title
            binding.tvSectionTitle.setTextAppearance(R.style.Headline3)
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.window_background
                )
            )
        }
    }

    // Prevents starting a second banner request while one is still running
    private var bannerAdRequestInProgress = false

    inner class AdvertisementViewHolder(private val binding: AdvertisementLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdvertisementListItem) {
            try {
                // A bind while the screen is below RESUMED starts no request; only a later bind,
                // after the screen resumes, can load the ad.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    && !bannerAdRequestInProgress
                ) {
                    // The flag is set before the call, so a bind that happens while the load is
                    // running is skipped.
                    bannerAdRequestInProgress = true
                    // Casting the context requires the adapter to be built with an activity
                    // context; any other context throws here, and the catch below resets the flag.
                    AdUtil.loadBannerAd(context, context as AppCompatActivity,
                        "news_overview_b4",
                        "https://www.t-online.de/sport/fussball/",
                        binding.adContainer, AdUtil.AdType.NEWS
                    ) {
                        // This callback, or a failure below, clears the flag; until then, every
                        // later bind skips the request.
                        bannerAdRequestInProgress =
                            false
                    }
                }
            } catch (e: Exception) {
                // Resetting here lets a later bind try again after a failed start; otherwise the
                // flag would stay set and no ad would ever load again.
                bannerAdRequestInProgress = false
                e.printStackTrace()
            }
        }
    }
}
