/*
 * Renders a mixed live-centre list in a RecyclerView: big and small news articles, a news header,
 * competition and round headers, match rows, an empty-state label and banner ad rows. Each item's
 * viewType picks a view holder in onCreateViewHolder, and onBindViewHolder casts the item to the
 * subtype that holder expects. Click listeners and the selected tab are set through setters after
 * construction and are read only when a click happens or a row binds, so setting them late still
 * reaches rows already on screen. Match rows read the stored notification subscriptions from
 * PrefsStorage synchronously while binding. All ad rows share one in-flight flag, so only one
 * banner request runs at a time.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melsalix.adIntegration.exceptions.MelsalixException
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.NotificationSubscriptionType
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.databinding.AdvertisementLayoutBinding
import de.meldalio.herzrasen.databinding.ArticleBigLayoutBinding
import de.meldalio.herzrasen.databinding.LabelListItemBinding
import de.meldalio.herzrasen.databinding.ListItemSectionBinding
import de.meldalio.herzrasen.databinding.MatchItemBinding
import de.meldalio.herzrasen.databinding.NewsSmallItemBinding
import de.meldalio.herzrasen.databinding.SectionRoundViewBinding
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.presentation.liveCenter.AdvertisementListItem
import de.meldalio.herzrasen.presentation.liveCenter.BigNewsListItem
import de.meldalio.herzrasen.presentation.liveCenter.CompetitionHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.MatchListItem
import de.meldalio.herzrasen.presentation.liveCenter.NewsHeaderListItem
import de.meldalio.herzrasen.presentation.liveCenter.NoMatchesListItem
import de.meldalio.herzrasen.presentation.liveCenter.RoundHeaderSectionListItem
import de.meldalio.herzrasen.presentation.liveCenter.SmallNewsListItem
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ActionEvent
import de.meldalio.herzrasen.presentation.tracking.event.DidOpenScreenWithOriginEvent
import de.meldalio.herzrasen.presentation.view.BaseViewHolder
import de.meldalio.herzrasen.presentation.view.OnArticleClickInterface
import de.meldalio.herzrasen.util.AdUtil
import de.meldalio.herzrasen.util.IntentUtil
import de.meldalio.herzrasen.util.hasPostNotificationPermission
import de.meldalio.herzrasen.util.isDarkTheme
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The context is used for Glide, resources, string formatting and starting activities, and ad rows
 * cast it to AppCompatActivity, so it must be an activity when ads are shown. adapterType chooses
 * the empty-state text and which banner slot, if any, ad rows request. articleClickListener is
 * optional; without it, tapping an article still opens the link but nothing is saved.
 */
class MatchNewsAdapter(
    private val context: Context,
    private val articleClickListener: OnArticleClickInterface? = null,
    private val trackingService: TrackingService,
    private val adapterType: MatchNewsAdapterType,
    private val prefs: PrefsStorage
) :
    ListAdapter<LiveCenterListItem, ViewHolder>(DiffCallback) {

    companion object {
        /**
         * DiffUtil first matches rows by diffId and then decides whether a matched row needs a
         * rebind. Because contents are compared with ==, any list item class that does not
         * override equals counts as changed whenever a new instance arrives.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<LiveCenterListItem>() {
            override fun areItemsTheSame(
                oldItem: LiveCenterListItem,
                newItem: LiveCenterListItem
            ): Boolean {
                return oldItem.diffId == newItem.diffId
            }

            override fun areContentsTheSame(
                oldItem: LiveCenterListItem,
                newItem: LiveCenterListItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The four listeners stay null until their setters run; until then, taps on the matching views
     * reach no handler and are dropped.
     */
    private var matchClickListener: ItemClickListener? = null
    private var competitionHeaderClickListener: CompetitionHeaderClickListener? = null
    private var notificationToggleClickListener: NotificationsToggleListener? = null
    private var notificationInfoButtonListener: NotificationInfoButtonListener? = null
    /**
     * Stays null until setSelectedTab is called. Ad rows compare it with adapterType.tabPosition,
     * so before the first call only an adapter whose tabPosition is also null would pass that
     * check.
     */
    private var selectedTab: Int? = null
    /**
     * Set just before a banner request starts and cleared by the load's completion callback or by
     * a caught ad exception, so a second ad row binding meanwhile skips its request.
     */
    private var bannerAdRequestInProgress: Boolean = false

    /**
     * The viewType comes straight from the item and must be one of the LiveCenterListItem.ItemType
     * constants; any other value makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    /**
     * Competition and news headers inflate the same section layout but get different holders, so
     * they bind differently: a remote image plus a click handler for competitions, and a fixed
     * title and logo for news.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            LiveCenterListItem.ItemType.BIG_NEWS -> NewsBigViewHolder(ArticleBigLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            LiveCenterListItem.ItemType.COMPETITION_HEADER -> CompetitionHeaderViewHolder(
                ListItemSectionBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
            LiveCenterListItem.ItemType.SMALL_NEWS -> NewsSmallViewHolder(NewsSmallItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            LiveCenterListItem.ItemType.MATCH -> MatchViewHolder(MatchItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            LiveCenterListItem.ItemType.NEWS_HEADER -> NewsHeaderViewHolder(ListItemSectionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            LiveCenterListItem.ItemType.ROUND_HEADER_SECTION -> RoundSectionViewHolder(SectionRoundViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            LiveCenterListItem.ItemType.NO_MATCHES -> NoMatchesViewHolder(LabelListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            LiveCenterListItem.ItemType.ADVERTISEMENT -> AdvertisementViewHolder(AdvertisementLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Dispatch goes by holder class, and each cast assumes that the item's viewType matches
        // its class. An item that reports another type's viewType fails here with a
        // ClassCastException.
        val item = currentList[position]
        when (holder) {
            is NewsBigViewHolder -> holder.bind(item as BigNewsListItem)
            is CompetitionHeaderViewHolder -> holder.bind(item as CompetitionHeaderListItem)
            is NewsHeaderViewHolder -> holder.bind(item as NewsHeaderListItem)
            is NewsSmallViewHolder -> holder.bind(item as SmallNewsListItem)
            is MatchViewHolder -> holder.bind(item as MatchListItem)
            is RoundSectionViewHolder -> holder.bind(item as RoundHeaderSectionListItem)
            is NoMatchesViewHolder -> holder.bind(item as NoMatchesListItem)
            is AdvertisementViewHolder -> holder.bind(item as AdvertisementListItem)
        }
    }

    /**
     * Invoked from a match row's score area, and only when that match has a competitionId.
     */
    interface ItemClickListener {
        fun onItemClick(
            matchListItem: MatchListItem?,
            competitionName: String,
            hasStandings: Boolean,
            hasNotifications: Boolean
        )
    }

    /**
     * Receives the NotificationItemState computed when the row was last bound, not one recomputed
     * at click time.
     */
    interface NotificationsToggleListener {
        fun onNotificationClicked(notificationItemState: NotificationItemState?)
    }

    interface NotificationInfoButtonListener {
        fun onNotificationInfoButtonClicked()
    }

    /**
     * The two Subscribed variants carry a ready-formatted message naming the subscribed team or
     * teams. SubscribeMatch and UnscribeMatch carry the match notification id to add or remove.
     */
    sealed class NotificationItemState {
        data class SubscribedOneTeam(val messageText: String) : NotificationItemState()
        data class SubscribedTwoTeams(val messageText: String) : NotificationItemState()
        data class SubscribeMatch(val matchId: String) : NotificationItemState()
        data class UnscribeMatch(val matchId: String) : NotificationItemState()
    }

    interface CompetitionHeaderClickListener {
        fun onCompetitionHeaderClicked(competition: CompetitionHeaderListItem)
    }

    /**
     * Each setter replaces any earlier listener. Handlers look the field up when a click happens,
     * so rows bound before the call use the new listener too.
     */
    fun setOnItemClickListener(listener: ItemClickListener) {
        matchClickListener = listener
    }

    fun setOnCompetitionHeaderClickListener(listener: CompetitionHeaderClickListener) {
        competitionHeaderClickListener = listener
    }

    fun setOnNotificationsToggleClickListener(listener: NotificationsToggleListener) {
        notificationToggleClickListener = listener
    }

    fun setOnInfoButtonClickListener(listener: NotificationInfoButtonListener) {
        notificationInfoButtonListener = listener
    }

    /**
     * Does not notify the adapter, so the new tab matters only when an ad row is next bound.
     */
    fun setSelectedTab(selectedTab: Int) {
        this.selectedTab = selectedTab
    }

    class NoMatches

    /**
     * tabPosition ties each type to the tab whose selection allows its banner to load. MATCHES has
     * no tab, and its ad rows never request a banner.
     */
    enum class MatchNewsAdapterType(val tabPosition: Int?) {
        PRESENT_MATCHES(PRESENT_MATCHES_TAB),
        FUTURE_MATCHES(FUTURE_MATCHES_TAB),
        PAST_MATCHES(PAST_MATCHES_TAB),
        MATCHES(null)
    }

    /**
     * Shows a large article teaser; a tap opens the article link and reports the article to
     * articleClickListener.
     */
    inner class NewsBigViewHolder(private val binding: ArticleBigLayoutBinding) :
        ViewHolder(binding.root) {
        fun bind(item: BigNewsListItem) {

            binding.tvHeadline.text = item.title
            binding.tvTime.text = item.timeAgo

            // The image URL is requested for the big-article height in pixels; getDimension
            // returns a float and toInt truncates it.
            val imageUrl: String? =
                item.getImageUrl(context.resources.getDimension(R.dimen.big_article_img_height).toInt())

            Glide
                .with(context)
                .load(imageUrl)
                .centerCrop()
                .into(binding.imgBigArticle)

            // Both branches set visibility because holders are recycled, and a row that once
            // showed the check mark must hide it again.
            if (item.showCheckImg) {
                binding.imgDone.visibility = View.VISIBLE
            } else {
                binding.imgDone.visibility = View.GONE
            }

            // Tracking and the browser run only when the item has a link, but saveArticle is
            // called on every tap, even with a null link. A null timeAgo is stored as an empty
            // string.
            binding.articleLayout.setOnClickListener {
                item.link?.let {
                    trackingService.track(ActionEvent("Action_OpenNewsArticle"))
                    trackingService.track(DidOpenScreenWithOriginEvent("DidOpenNewsDetails", "LiveCenter"))
                    IntentUtil.browseUrl(it, context)
                }
                articleClickListener?.saveArticle(
                    Article(
                        item.title,
                        item.link,
                        item.imageUrl,
                        item.publishTime,
                        item.timeAgo.orEmpty(),
                        item.showCheckImg,
                    )
                )

            }
        }
    }

    inner class RoundSectionViewHolder(
        private val binding: SectionRoundViewBinding
    ) :
        ViewHolder(binding.root) {

        fun bind(item: RoundHeaderSectionListItem) {
            binding.tvGameDay.text = item.text
        }
    }

    inner class CompetitionHeaderViewHolder(private val binding: ListItemSectionBinding) :
        ViewHolder(binding.root) {
        /**
         * Uses the dark-theme image only when the theme is dark and darkImageUrl is non-empty;
         * otherwise it uses imageUrl. The same placeholder appears while loading and when the load
         * fails.
         */
        fun bind(item: CompetitionHeaderListItem) {
            binding.tvSectionTitle.text = item.name
            val placeholder = ContextCompat.getDrawable(context, R.drawable.background_section_placeholder)
            val darkImgUrl = item.darkImageUrl
            val imageUrl = if (context.isDarkTheme() && darkImgUrl.isNotEmpty()) darkImgUrl else item.imageUrl
            Glide.with(context)
                .load(imageUrl)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeholder)
                .into(binding.imgSection)
            binding.root.setOnClickListener {
                competitionHeaderClickListener?.onCompetitionHeaderClicked(item)
            }
        }
    }

    inner class MatchViewHolder(private val binding: MatchItemBinding) :
        ViewHolder(binding.root) {

        /**
         * The steps run in a fixed order: the notification toggle and the caption must get their
         * visibility before the margin check further down reads it, and the winner colours are
         * applied after the text appearance is set.
         */
        fun bind(item: MatchListItem) {
            binding.tvHomeTeamName.text = item.homeTeamName
            binding.tvAwayTeamName.text = item.awayTeamName
            binding.tvGameState.text = item.gameStateLabel
            binding.tvHomeScore.text = item.homeScoreLabel
            binding.tvAwayScore.text = item.awayScoreLabel
            binding.tvScoreLine.text = item.scoreLine
            binding.tvExtraScores.text = item.extraScoresLabel
            setupNotificationAndInfoToggle(item)

            // Each team logo falls back to its light URL when the theme is light or its dark URL
            // is empty, so one team can use a dark logo while the other uses a light one.
            val placeholder = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_team)
            val homeTeamDarkImgUrl = item.homeTeamDarkImageUrl
            val homeTeamImageUrl =
                if (context.isDarkTheme() && homeTeamDarkImgUrl.isNotEmpty()) homeTeamDarkImgUrl else item.homeTeamImageUrl
            val awayTeamDarkImgUrl = item.awayTeamDarkImageUrl
            val awayTeamImageUrl =
                if (context.isDarkTheme() && awayTeamDarkImgUrl.isNotEmpty()) awayTeamDarkImgUrl else item.awayTeamImageUrl

            Glide.with(context)
                .load(homeTeamImageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgHomeTeam)
            Glide.with(context)
                .load(awayTeamImageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgAwayTeam)

            // An active match gets the Subtitle8 style and an animated punctuation mark; any other
            // match gets Subtitle9 and the mark hidden. highlightWinnerTextColor runs later in
            // bind, so its text colours are the final ones.
            if (item.isMatchActive) {
                TextViewCompat.setTextAppearance(binding.tvGameState, R.style.Subtitle8)
                binding.tvPunctuationMark.visibility = View.VISIBLE
                MatchItemUtil.startMarkAnimation(binding.tvPunctuationMark)
            } else {
                TextViewCompat.setTextAppearance(binding.tvGameState, R.style.Subtitle9)
                binding.tvPunctuationMark.visibility = View.GONE
            }

            // The first-leg result is inserted into the first_leg string. With no result the
            // caption is removed from the layout entirely rather than left blank.
            if (item.firstLegResult != null) {
                binding.tvCaption.text =
                    context.getString(
                        R.string.first_leg,
                        item.firstLegResult
                    )
                binding.tvCaption.setVisible()
            } else {
                binding.tvCaption.setGone()
            }

            // The game-state label takes the second top margin when the caption or the
            // notification toggle is visible, and the plain margin otherwise. The changed params
            // are assigned back so the new margin is applied to the view.
            val matchGameStateTextViewParams =
                binding.tvGameState.layoutParams as ViewGroup.MarginLayoutParams
            if (binding.tvCaption.visibility == View.VISIBLE || binding.notificationsToggle.visibility == View.VISIBLE) {
                matchGameStateTextViewParams.setMargins(
                    0,
                    context.resources.getDimension(R.dimen.game_state_second_margin_top).toInt(),
                    0,
                    0
                )
            } else {
                matchGameStateTextViewParams.setMargins(
                    0,
                    context.resources.getDimension(R.dimen.game_state_margin_top).toInt(),
                    0,
                    0
                )
            }
            binding.tvGameState.layoutParams = matchGameStateTextViewParams
            binding.redCardsHome.showRedCards(item.homeRedCards)
            binding.redCardsAway.showRedCards(item.awayRedCards)
            highlightWinnerTextColor(item, binding)

            // Taps are ignored for matches without a competitionId, even when a listener is set.
            binding.matchScoreContainer.setOnClickListener {
                if (item.competitionId != null) {
                    matchClickListener?.onItemClick(
                        item,
                        item.competitionName,
                        item.hasStandings,
                        item.hasNotifications
                    )
                }
            }
        }

        /**
         * The visibility matrix works like this. With hasNotifications and canSubscribeForPush the
         * toggle shows. With hasNotifications only, both views are hidden. With
         * canSubscribeForPush only, the info button shows. With neither flag, both views are
         * hidden.
         */
        private fun setupNotificationAndInfoToggle(item: MatchListItem) {
            // Assigned in exactly one branch of the when below, which covers every
            // NotificationSubscriptionType value, and captured by the toggle's click listener.
            val notificationItemState: NotificationItemState
            if (item.hasNotifications) {
                if (item.canSubscribeForPush) {
                    binding.notificationsToggle.setVisible()
                    binding.infoButton.setGone()
                    // This call blocks the binding thread until both preference flows give their
                    // first value.
                    val notificationSubscriptionType =
                        getNotificationSubscriptionType(
                            item.homeTeamNotificationId,
                            item.awayTeamNotificationId,
                            item.matchNotificationId
                        )
                    // Any team subscription shows the toggle as active and yields a message state:
                    // the toggle represents a subscription made elsewhere, and a tap only forwards
                    // that message. Only MATCH and CAN_SUBSCRIBE carry the match id.
                    notificationItemState = when (notificationSubscriptionType) {
                        NotificationSubscriptionType.HOME_TEAM -> {
                            val teamName = item.homeTeamName
                            binding.notificationsToggle.isActivated = true
                            NotificationItemState.SubscribedOneTeam(
                                context.getString(
                                    R.string.notification_error_single_team_subscription,
                                    teamName
                                )
                            )
                        }
                        NotificationSubscriptionType.AWAY_TEAM -> {
                            val teamName = item.awayTeamName
                            binding.notificationsToggle.isActivated = true
                            NotificationItemState.SubscribedOneTeam(
                                context.getString(
                                    R.string.notification_error_single_team_subscription,
                                    teamName
                                )
                            )
                        }
                        NotificationSubscriptionType.BOTH_TEAMS -> {
                            val homeTeamName = item.homeTeamName
                            val awayTeamName = item.awayTeamName
                            binding.notificationsToggle.isActivated = true
                            NotificationItemState.SubscribedTwoTeams(
                                context.getString(
                                    R.string.notification_error_multi_team_subscription,
                                    homeTeamName,
                                    awayTeamName
                                )
                            )
                        }
                        NotificationSubscriptionType.MATCH -> {
                            binding.notificationsToggle.isActivated = true
                            NotificationItemState.UnscribeMatch(item.matchNotificationId)
                        }
                        NotificationSubscriptionType.CAN_SUBSCRIBE -> {
                            binding.notificationsToggle.isActivated = false
                            NotificationItemState.SubscribeMatch(item.matchNotificationId)
                        }
                    }

                    // On Android 13 and above, tapping to subscribe without the post-notification
                    // permission opens the permission info screen and returns, with no toggle
                    // change and no listener call. Otherwise only MATCH and CAN_SUBSCRIBE flip the
                    // toggle locally before the listener gets the state captured at bind.
                    binding.notificationsToggle.setOnClickListener {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (notificationSubscriptionType == NotificationSubscriptionType.CAN_SUBSCRIBE && !context.hasPostNotificationPermission()
                            ) {
                                startNotificationPermissionInfoActivity()
                                return@setOnClickListener
                            }
                        }
                        if (notificationSubscriptionType == NotificationSubscriptionType.MATCH) {
                            binding.notificationsToggle.isActivated =
                                !binding.notificationsToggle.isActivated
                        } else if (notificationSubscriptionType == NotificationSubscriptionType.CAN_SUBSCRIBE) {
                            binding.notificationsToggle.isActivated =
                                !binding.notificationsToggle.isActivated
                        }
                        notificationToggleClickListener?.onNotificationClicked(
                            notificationItemState
                        )
                    }
                } else {
                    binding.notificationsToggle.setGone()
                    binding.infoButton.setGone()
                }
            } else {
                // Without notification support but with push allowed, a grey-tinted info button
                // replaces the toggle, and a tap forwards to the info listener.
                if (item.canSubscribeForPush) {
                    binding.notificationsToggle.setGone()
                    binding.infoButton.setVisible()
                    binding.infoButton.setColorFilter(context.getColor(R.color.spanish_gray))
                    binding.infoButton.setOnClickListener {
                        notificationInfoButtonListener?.onNotificationInfoButtonClicked()
                    }
                } else {
                    binding.notificationsToggle.setGone()
                    binding.infoButton.setGone()
                }
            }
        }

        /**
         * Team subscriptions take precedence over a match subscription, checked in order: both
         * teams, home team, away team, match. For example, if the home team id is in the team set
         * and the match id is in the match set, the result is HOME_TEAM. With two empty sets the
         * result is CAN_SUBSCRIBE.
         */
        private fun getNotificationSubscriptionType(
            homeTeamId: String,
            awayTeamId: String,
            matchId: String
        ): NotificationSubscriptionType {
            // Reads the stored subscription topic ids synchronously
            val teamNotificationIdList: Set<String> = runBlocking {
                // first() takes only the current value of each flow, so a later change is seen
                // only when the row binds again.
                prefs.getTeamNotificationTopicIdList.first()
            }
            val matchNotificationIdList: Set<String> = runBlocking {
                prefs.getMatchNotificationTopicIdList.first()
            }

            return when {
                teamNotificationIdList.contains(homeTeamId) && teamNotificationIdList.contains(
                    awayTeamId
                ) -> NotificationSubscriptionType.BOTH_TEAMS
                teamNotificationIdList.contains(homeTeamId) -> NotificationSubscriptionType.HOME_TEAM
                teamNotificationIdList.contains(awayTeamId) -> NotificationSubscriptionType.AWAY_TEAM
                matchNotificationIdList.contains(matchId) -> NotificationSubscriptionType.MATCH
                else -> NotificationSubscriptionType.CAN_SUBSCRIBE
            }
        }

        /**
         * The winning side gets the match_score colour and the other side plus the score line get
         * subtitle. For example, with a null winnerGameTeamId and a legWinnerGamesTeamId equal to
         * awayTeamInfoId, the away name and score are highlighted. Every branch sets all five
         * views, so recycled rows keep no colour from an earlier match.
         */
        private fun highlightWinnerTextColor(
            item: MatchListItem,
            binding: MatchItemBinding
        ) {

            // The regular winner id takes priority, and the leg winner id is the fallback. When
            // there is none or it equals no team info id, the else branch gives both teams the
            // neutral match_score colour.
            val winnerTeamId = item.winnerGameTeamId ?: item.legWinnerGamesTeamId

            when {
                winnerTeamId != null && winnerTeamId == item.homeTeamInfoId -> {
                    binding.tvAwayTeamName.setTextColor(ContextCompat.getColor(context, R.color.subtitle))
                    binding.tvAwayScore.setTextColor(ContextCompat.getColor(context, R.color.subtitle))
                    binding.tvHomeTeamName.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvHomeScore.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvScoreLine.setTextColor(ContextCompat.getColor(context, R.color.subtitle))
                }

                winnerTeamId != null && winnerTeamId == item.awayTeamInfoId -> {
                    binding.tvAwayTeamName.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvAwayScore.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvHomeTeamName.setTextColor(ContextCompat.getColor(context, R.color.subtitle))
                    binding.tvHomeScore.setTextColor(ContextCompat.getColor(context, R.color.subtitle))
                    binding.tvScoreLine.setTextColor(ContextCompat.getColor(context, R.color.subtitle))
                }

                else -> {
                    binding.tvHomeTeamName.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvAwayTeamName.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvScoreLine.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvAwayScore.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                    binding.tvHomeScore.setTextColor(ContextCompat.getColor(context, R.color.match_score))
                }
            }
        }
    }

    inner class NoMatchesViewHolder(private val binding: LabelListItemBinding) :
        ViewHolder(binding.root) {

        /**
         * The message depends only on adapterType, not on the item. For MATCHES, the label text is
         * left unchanged.
         */
        fun bind(item: NoMatchesListItem) {
            when (adapterType) {
                MatchNewsAdapterType.PAST_MATCHES -> {
                    binding.labelItemText.text = context.getString(R.string.no_past_matches)
                }
                MatchNewsAdapterType.PRESENT_MATCHES -> {
                    binding.labelItemText.text = context.getString(R.string.no_matches_today)
                }
                MatchNewsAdapterType.FUTURE_MATCHES -> {
                    binding.labelItemText.text = context.getString(R.string.no_future_matches)
                }
                else -> Unit
            }
        }
    }

    inner class NewsSmallViewHolder(private val binding: NewsSmallItemBinding) :
        ViewHolder(binding.root) {

        /**
         * Binds the same way as the big article holder, with a smaller image size, and uses the
         * same tap behaviour of tracking, browsing and saving.
         */
        fun bind(item: SmallNewsListItem) {

            binding.tvHeadline.text = item.title
            binding.tvTime.text = item.timeAgo

            // Requests the image at the small-article dimension in pixels, truncated to an int.
            val imageUrl: String? = (item.getImageUrl(
                context.resources.getDimension(R.dimen.small_article_img).toInt()
            ))
            Glide
                .with(context)
                .load(imageUrl)
                .centerCrop()
                .into(binding.imgSmallArticle)

            // Both branches are needed so that a recycled row does not keep the check mark.
            if (item.showCheckImg) {
                binding.imgDone.visibility = View.VISIBLE
            } else {
                binding.imgDone.visibility = View.GONE
            }

            // As with big articles, tracking and the browser need a link, while saveArticle runs
            // on every tap.
            binding.newsSmallLayout.setOnClickListener {
                item.link?.let {
                    trackingService.track(ActionEvent("Action_OpenNewsArticle"))
                    trackingService.track(
                        DidOpenScreenWithOriginEvent(
                            "DidOpenNewsDetails",
                            "LiveCenter"
                        )
                    )
                    IntentUtil.browseUrl(it, context)
                }

                articleClickListener?.saveArticle(
                    Article(
                        item.title,
                        item.link,
                        item.imageUrl,
                        item.publishTime,
                        item.timeAgo.orEmpty(),
                        item.showCheckImg
                    )
                )

            }
        }
    }

    inner class NewsHeaderViewHolder(
        private val binding: ListItemSectionBinding
    ) :
        ViewHolder(binding.root) {

        /**
         * The title and logo are fixed resources, so the item's own data is not used. No click
         * handler is set.
         */
        fun bind(item: NewsHeaderListItem) {
            binding.tvSectionTitle.text = context.resources.getString(R.string.title_news)
            binding.imgSection.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_t_online_logo
                )
            )
        }
    }

    inner class AdvertisementViewHolder(private val binding: AdvertisementLayoutBinding) : BaseViewHolder<AdvertisementListItem>(binding) {
        /**
         * A banner is requested only while this adapter's own tab is selected. PAST_MATCHES and
         * PRESENT_MATCHES each use their own slot name and AdType, and every other type loads
         * nothing. Only the ad library's exception is caught, so a context that is not an
         * AppCompatActivity still throws.
         */
        override fun bind(item: AdvertisementListItem) {
            try {
                if (selectedTab == adapterType.tabPosition) {
                    when (adapterType) {
                        // Binding a second ad row while a request is pending requests nothing, so
                        // that row's container stays as it is.
                        MatchNewsAdapterType.PAST_MATCHES -> {
                            // The flag is shared by the whole adapter, so at most one banner
                            // request is in flight across all ad rows. It is cleared by the
                            // completion callback passed to AdUtil.loadBannerAd, or when the load throws.
                            if (!bannerAdRequestInProgress) {
                                bannerAdRequestInProgress = true
                                AdUtil.loadBannerAd(
                                    context,
                                    context as AppCompatActivity,
                                    "live_ticker_finished_b3",
                                    "https://www.sportportal.example/sport/fussball/",
                                    binding.adContainer,
                                    AdUtil.AdType.PAST_MATCHES
                                ) {
                                    bannerAdRequestInProgress = false
                                }
                            }
                        }
                        // Works like the past-matches branch but uses the overview slot and the
                        // PRESENT_MATCHES ad type, with the same shared in-flight flag.
                        MatchNewsAdapterType.PRESENT_MATCHES -> {
                            if (!bannerAdRequestInProgress) {
                                bannerAdRequestInProgress = true
                                AdUtil.loadBannerAd(
                                    context,
                                    context as AppCompatActivity,
                                    "live_ticker_overview_b2",
                                    "https://www.sportportal.example/sport/fussball/",
                                    binding.adContainer,
                                    AdUtil.AdType.PRESENT_MATCHES
                                ) {
                                    bannerAdRequestInProgress = false
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            } catch (e: MelsalixException) {
                // Clearing the flag lets a later bind try again after a failed load; otherwise
                // every later ad request would be skipped.
                bannerAdRequestInProgress = false
                e.printStackTrace()
            }
        }
    }

    /**
     * Reached only from the notification toggle, on Android 13 and above, when subscribing without
     * the post-notification permission.
     */
    private fun startNotificationPermissionInfoActivity() {
        context.startActivity(
            NotificationPermissionInfoActivity.createIntent(context)
        )
    }
}
