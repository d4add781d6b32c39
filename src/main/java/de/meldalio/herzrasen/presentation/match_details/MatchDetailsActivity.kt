/*
 * Shows the details screen for one football match: a collapsing header with team crests, score and
 * game state, a tabbed pager of detail pages, and a per-match push notification toggle. onCreate
 * reads the competition id, match id and optional match data from the launching intent and passes
 * them to the view model. It then builds the pager, picks a starting tab and asks the view model
 * to fetch the match. Each new match data value from the view model redraws the header and the
 * toggle, and view model events close the screen or show a team details tooltip. The companion
 * builds the intents that open this screen, including from a match notification.
 */
package de.meldalio.herzrasen.presentation.match_details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.skydoves.balloon.showAlignBottom
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.NotificationSubscriptionType
import de.meldalio.herzrasen.data.remote.dto.matches.GameState
import de.meldalio.herzrasen.databinding.ActivityMatchDetailsBinding
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.presentation.AppBarOffsetStateChangeListener
import de.meldalio.herzrasen.presentation.EventObserver
import de.meldalio.herzrasen.presentation.liveCenter.matches.MatchItemUtil
import de.meldalio.herzrasen.presentation.model.MatchViewData
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.notifications.fcm.MatchNotificationPayload
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.DidOpenTabEvent
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.applyStatusBarDarkModeColors
import de.meldalio.herzrasen.util.hasPostNotificationPermission
import de.meldalio.herzrasen.util.setAllOnClickListener
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateTopPaddingWithInsets
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MatchDetailsActivity : Hilt_MatchDetailsActivity() {

    /**
     * Started when the activity object is constructed and stopped once the content view finishes
     * its first draw, so the trace covers construction, inflation and the first layout pass.
     */
    private val viewLoadTrace = FirebasePerformance.startTrace("MatchDetailsActivity-LoadTime")

    private val viewModel: MatchDetailsViewModel by viewModels()

    /**
     * Both ids stay at the sentinel -1 when the launching intent has no matching extra, and that
     * value is still passed to the view model and the fetch.
     */
    private var competitionId: Int = KEY_UNIDENTIFIED
    private var matchId: Int = KEY_UNIDENTIFIED

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Assigned in onCreate before any setup method runs; every later method reads views through
     * it.
     */
    lateinit var binding: ActivityMatchDetailsBinding
    /**
     * Kept so onDestroy can detach the mediator that links the tab layout to the pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the start;
        // updateTopPaddingWithInsets below then pushes the content under the status bar.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        applyStatusBarDarkModeColors()
        binding = ActivityMatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.updateTopPaddingWithInsets()
        val contentRoot = findViewById<View>(android.R.id.content)
        registerFirstDrawListener(contentRoot)

        competitionId = intent.getIntExtra(KEY_COMPETITION_ID, KEY_UNIDENTIFIED)
        matchId = intent.getIntExtra(KEY_MATCH_ID, KEY_UNIDENTIFIED)
        // Optional: the notification intent built by getMatchNotificationIntent never puts this
        // extra, so the value can be null and the screen then waits for the fetch to fill the
        // header.
        val matchViewData = intent.getParcelableExtra<MatchViewData?>(KEY_MATCH_VIEW_DATA)
        // Must run before the setup calls that observe the view model, so the first observed
        // values already belong to this match.
        viewModel.setData(competitionId, matchId, matchViewData)

        setupToolbar()
        setupBackButton()
        // With no match data the pager is built without the standings tab.
        setupViewPager(matchViewData?.hasStandings ?: false)
        observeEvents()
        setupLoadingState()
        setupAppBarData()
        // The pager and mediator exist at this point, so selecting a tab here works on a fully
        // attached adapter.
        if (intent.getBooleanExtra(KEY_STARTED_FROM_NOTIFICATION, false)) {
            // Opened from a notification: jump straight to the live ticker tab.
            selectTab(MatchDetailsTabAdapter.LIVE_TICKER_TAB_POSITION)
        } else {
            // A missing game state becomes an empty string, which falls through to the facts tab
            // in setCurrentViewPagerPosition.
            setCurrentViewPagerPosition(matchViewData?.gameState ?: "")
        }
        viewModel.fetchMatchDetails(competitionId, matchId)
        viewModel.handleOpenTeamDetailsTooltip()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, not only on first creation.
        viewModel.screenViewed()
    }

    /**
     * Builds a full-width balloon with a dimmed overlay and a circular cut-out, anchored below the
     * home team crest. Dismissing it records through the view model that the tooltip has been
     * shown. The lifecycle owner ties the balloon to this activity so it is dismissed with it.
     */
    private fun showTeamDetailsTooltip() {
        val balloon = Balloon.Builder(this)
            .setLifecycleOwner(this)
            .setWidthRatio(1.0f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setIsVisibleOverlay(true)
            .setOverlayColorResource(R.color.tooltip_overlay)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setText(getString(R.string.tooltip_open_team_details_description))
            .setTextColorResource(R.color.text_dark)
            .setTextSize(15f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(6)
            .setArrowPosition(0.5f)
            .setOverlayShape(BalloonOverlayCircle(100f))
            .setCornerRadius(6f)
            .setMarginRight(16)
            .setMarginTop(32)
            .setMarginBottom(0)
            .setMarginLeft(16)
            .setPadding(8)
            .setBackgroundColorResource(R.color.primary_color_light)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setOnBalloonDismissListener { viewModel.setOpenTeamDetailsTooltipShown(true) }
            .build()

        binding.inclMatchResultView.homeTeamImage.showAlignBottom(balloon)
    }

    /**
     * Only the finish callback matters; it ends the load trace started in the field initializer,
     * and the start callback stays empty.
     */
    private fun registerFirstDrawListener(view: View) {
        FirstDrawListener.registerFirstDrawListener(
            drawnView = view,
            firstDrawCallback = object : FirstDrawListener.OnFirstDrawCallback {
                override fun onDrawingStart() {}
                override fun onDrawingFinish() {
                    viewLoadTrace.stop()
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the toggle reflects subscription changes made elsewhere, for
        // example after returning from the notification permission screen.
        setupNotificationToggle()
    }

    override fun onStop() {
        super.onStop()
        // Every job the view model runs is cancelled whenever the screen leaves the foreground.
        // onRestart starts the fetches again.
        viewModel.cancelAllJobs()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart follows only an onStop, so each return from the background reloads the data
        // after the jobs were cancelled there.
        viewModel.refreshData()
    }

    /**
     * Reads the latest match data from the view model, not a parameter. It runs from onResume and
     * on every match data emission, so listeners are replaced each time. Matches that cannot be
     * subscribed to hide both buttons. Matches with notifications show the toggle, and the rest
     * show an info button that opens a notification info dialog.
     */
    private fun setupNotificationToggle() {
        lifecycleScope.launch {
            binding.infoButton.setColorFilter(getColor(R.color.white_1000))
            val matchViewData = viewModel.matchViewData.value

            if (matchViewData != null && matchViewData.canSubscribeForPush) {
                if (matchViewData.hasNotifications) {
                    binding.notificationsToggle.setVisible()
                    binding.infoButton.setGone()

                    // Topic ids are built from the raw ids; for example home team 12, away team 34
                    // and match 99 give "a_team_12", "a_team_34" and "a_match_99". These strings
                    // must match the ones stored in the view model's topic lists for the lookups
                    // below to succeed.
                    val topicIdHomeTeamCombined = "a_team_${matchViewData.homeTeamId}"
                    val topicIdAwayTeamCombined = "a_team_${matchViewData.awayTeamId}"
                    val topicIdMatchCombined = "a_match_${matchViewData.matchId}"

                    // The type is read here for the toggle and again on each click, so a click
                    // acts on the current state.
                    val currentlySubscribedWith = getNotificationSubscriptionType(
                        topicIdHomeTeamCombined,
                        topicIdAwayTeamCombined,
                        topicIdMatchCombined,
                    )

                    // Any team subscription also shows the toggle as active, even though the match
                    // topic itself may not be subscribed.
                    binding.notificationsToggle.isActivated =
                        currentlySubscribedWith != NotificationSubscriptionType.CAN_SUBSCRIBE

                    binding.notificationsToggle.setOnClickListener {
                        when (getNotificationSubscriptionType(
                            topicIdHomeTeamCombined,
                            topicIdAwayTeamCombined,
                            topicIdMatchCombined,
                        )) {
                            // A team-level subscription already covers the match, so the click
                            // only explains this in a dialog and leaves the toggle state
                            // unchanged.
                            NotificationSubscriptionType.HOME_TEAM -> {
                                navigator.showNotificationErrorDialog(
                                    getString(
                                        R.string.notification_error_single_team_subscription,
                                        matchViewData.homeTeamName,
                                    ),
                                )
                            }

                            NotificationSubscriptionType.AWAY_TEAM -> {
                                navigator.showNotificationErrorDialog(
                                    getString(
                                        R.string.notification_error_single_team_subscription,
                                        matchViewData.awayTeamName,
                                    ),
                                )
                            }

                            NotificationSubscriptionType.BOTH_TEAMS -> {
                                navigator.showNotificationErrorDialog(
                                    getString(
                                        R.string.notification_error_multi_team_subscription,
                                        matchViewData.homeTeamName,
                                        matchViewData.awayTeamName,
                                    ),
                                )
                            }

                            // The toggle is flipped locally right away instead of waiting for the
                            // next refresh, which would rebuild the listener through
                            // setupNotificationToggle.
                            NotificationSubscriptionType.MATCH -> {
                                binding.notificationsToggle.isActivated =
                                    !binding.notificationsToggle.isActivated
                                viewModel.unsubscribeMatch(topicIdMatchCombined)
                            }

                            NotificationSubscriptionType.CAN_SUBSCRIBE -> {
                                // From Android 13 on, posting notifications needs a runtime
                                // permission. Without it the click opens the permission info
                                // screen and returns early, so nothing is subscribed and the
                                // toggle stays off.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPostNotificationPermission()) {
                                    startNotificationPermissionInfoActivity()
                                    return@setOnClickListener
                                }
                                viewModel.subscribeMatch(topicIdMatchCombined)

                                // The activity's binding is named explicitly because the click
                                // listener's own scope could otherwise shadow it.
                                this@MatchDetailsActivity.binding.notificationsToggle.isActivated =
                                    !this@MatchDetailsActivity.binding.notificationsToggle.isActivated
                            }
                        }
                    }
                } else {
                    binding.notificationsToggle.setGone()
                    binding.infoButton.setVisible()
                    binding.infoButton.setColorFilter(getColor(R.color.white_1000))
                    binding.infoButton.setOnClickListener {
                        navigator.showNotificationInfoDialog()
                    }
                }
            }
        }
    }

    private fun startNotificationPermissionInfoActivity() {
        startActivity(NotificationPermissionInfoActivity.createIntent(this))
    }

    /**
     * Team topics take precedence over the match topic and are checked in a fixed order: both
     * teams, then home, then away. For example, a list holding "a_team_12" and "a_match_99" yields
     * HOME_TEAM, not MATCH. CAN_SUBSCRIBE results only when none of the three ids is present.
     */
    private fun getNotificationSubscriptionType(
        topicIdHomeTeamCombined: String,
        topicIdAwayTeamCombined: String,
        topicIdMatchCombined: String,
    ): NotificationSubscriptionType {
        val existingNotificationTopicIds = viewModel.getNotificationTopicIdData()

        return if (existingNotificationTopicIds.teamTopicIdList.contains(topicIdHomeTeamCombined) &&
            existingNotificationTopicIds.teamTopicIdList.contains(topicIdAwayTeamCombined)
        ) {
            NotificationSubscriptionType.BOTH_TEAMS
        } else if (existingNotificationTopicIds.teamTopicIdList.contains(topicIdHomeTeamCombined)) {
            NotificationSubscriptionType.HOME_TEAM
        } else if (existingNotificationTopicIds.teamTopicIdList.contains(
                topicIdAwayTeamCombined,
            )
        ) {
            NotificationSubscriptionType.AWAY_TEAM
        } else if (existingNotificationTopicIds.matchTopicIdList.contains(topicIdMatchCombined)) {
            NotificationSubscriptionType.MATCH
        } else {
            NotificationSubscriptionType.CAN_SUBSCRIBE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the mediator and clearing the adapter drops the pager's links to the tab
        // layout and the fragment adapter as the activity goes away.
        tabLayoutMediator?.detach()
        binding.viewPager.adapter = null
    }

    /**
     * Live states, including extra time and penalties, open the live ticker. A finished match
     * opens the summary. Any other value, including an empty or unknown state, opens the facts
     * tab. For example, "HALF_TIME" opens the live ticker and "" opens facts.
     */
    private fun setCurrentViewPagerPosition(gameState: String) {
        when (gameState) {
            GameState.FIRST_HALF.value,
            GameState.HALF_TIME.value,
            GameState.SECOND_HALF.value,
            GameState.FULL_TIME_90.value,
            GameState.EXTRA_FIRST_HALF.value,
            GameState.EXTRA_HALF_TIME.value,
            GameState.EXTRA_SECOND_HALF.value,
            GameState.FULL_TIME_PENS.value,
            GameState.SHOOT_OUT.value,
            -> selectTab(MatchDetailsTabAdapter.LIVE_TICKER_TAB_POSITION)

            GameState.FULL_TIME.value -> selectTab(MatchDetailsTabAdapter.SUMMARY_TAB_POSITION)
            else -> selectTab(MatchDetailsTabAdapter.FACTS_TAB_POSITION)
        }
    }

    private fun selectTab(tabPosition: Int) {
        // The tab indicator is moved by hand and the pager jumps without smooth scrolling, so no
        // intermediate pages are passed while the screen opens.
        binding.tabLayout.setScrollPosition(tabPosition, 0f, true)
        binding.viewPager.setCurrentItem(tabPosition, false)
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            viewModel.back()
        }
    }

    private fun observeEvents() {
        // EventObserver wraps each event, so a back or tooltip event is handled once and not
        // replayed when the observer is re-attached after a configuration change.
        viewModel.events.observe(this, EventObserver { matchDetailsEvent ->
            when (matchDetailsEvent) {
                MatchDetailsEvent.Back -> navigateBack()
                MatchDetailsEvent.ShowTeamDetailsTooltip -> showTeamDetailsTooltip()
            }
        })
    }

    private fun navigateBack() {
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Title and up button are hidden because the layout supplies its own back button and
        // header.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetChangeListener)
    }

    private fun setupAppBarData() {
        // Each emission redraws the header and then the toggle, so both always use the same match
        // data value.
        viewModel.matchViewData.observe(this) { matchViewData ->
            setupAppBarData(matchViewData)
            setupNotificationToggle()
        }
    }

    private fun setupLoadingState() {
        viewModel.isMatchDetailsLoading.observe(this) { }
    }

    /**
     * Redraws the header from the given match data; with null data no header fields change, but
     * the crest click listeners are still re-registered. Both crests prefer the dark image URL and
     * fall back to the light one when the dark one is null or empty. The shared placeholder covers
     * loading and failed loads.
     */
    private fun setupAppBarData(matchViewData: MatchViewData?) {
        lifecycleScope.launch {
            if (matchViewData != null) {
                val placeHolderDrawable = ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.ic_placeholder_team,
                )
                Glide
                    .with(applicationContext)
                    .load(
                        if (matchViewData.homeTeamDarkImageUrl.isNullOrEmpty()) {
                            matchViewData.homeTeamImageUrl
                        } else {
                            matchViewData.homeTeamDarkImageUrl
                        },
                    )
                    .error(placeHolderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeHolderDrawable)
                    .into(binding.inclMatchResultView.homeTeamImage)
                Glide
                    .with(applicationContext)
                    .load(
                        if (matchViewData.awayTeamDarkImageUrl.isNullOrEmpty()) {
                            matchViewData.awayTeamImageUrl
                        } else {
                            matchViewData.awayTeamDarkImageUrl
                        },
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(placeHolderDrawable)
                    .placeholder(placeHolderDrawable)
                    .into(binding.inclMatchResultView.awayTeamImage)
                binding.competitionNameText.text = matchViewData.competitionName
                binding.inclMatchResultView.homeTeamScore.text = matchViewData.homeScoreTotal
                binding.inclMatchResultView.homeTeamLabel.text = matchViewData.homeTeamName
                binding.inclMatchResultView.awayTeamScore.text = matchViewData.awayScoreTotal
                binding.inclMatchResultView.awayTeamLabel.text = matchViewData.awayTeamName
                binding.inclMatchResultView.extraScore.text = matchViewData.extraScore
                binding.inclMatchResultView.gameStateLabel.text = matchViewData.gameStateLabel
                binding.inclMatchResultView.scoreLine.text = matchViewData.scoreLineOrMatchTime

                // Active matches get a different text style for the game state and an animated
                // mark beside it; otherwise the mark is removed from the layout entirely.
                if (matchViewData.isMatchActive) {
                    TextViewCompat.setTextAppearance(binding.inclMatchResultView.gameStateLabel, R.style.Subtitle8)
                    binding.inclMatchResultView.punctuationMark.isVisible = true
                    MatchItemUtil.startMarkAnimation(binding.inclMatchResultView.punctuationMark)
                } else {
                    TextViewCompat.setTextAppearance(binding.inclMatchResultView.gameStateLabel, R.style.Subtitle9)
                    binding.inclMatchResultView.punctuationMark.isGone = true
                }

                // The colour fields hold colour resource ids, which are resolved against the
                // application context here.
                binding.inclMatchResultView.homeTeamScore.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        matchViewData.homeScoreLabelColor,
                    ),
                )
                binding.inclMatchResultView.homeTeamLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        matchViewData.homeScoreLabelColor,
                    ),
                )
                binding.inclMatchResultView.awayTeamScore.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        matchViewData.awayScoreLabelColor,
                    ),
                )
                binding.inclMatchResultView.awayTeamLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        matchViewData.awayScoreLabelColor,
                    ),
                )
                binding.inclMatchResultView.scoreLine.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        matchViewData.scoreLineOrMatchTimeColor,
                    ),
                )
            }
            // Each click handler holds the match data from its own redraw. A null team id makes
            // the click do nothing, and null crest URLs are passed on as empty strings.
            binding.inclMatchResultView.groupHomeTeam.setAllOnClickListener {
                if (matchViewData != null && matchViewData.homeTeamId != null) {
                    val id = matchViewData.homeTeamId
                    val shortName = matchViewData.homeTeamName
                    val lightIconSrc: String? = matchViewData.homeTeamImageUrl
                    val darkIconSrc: String? = matchViewData.homeTeamDarkImageUrl
                    navigator.openTeamDetails(
                        id,
                        ToolbarUiState(lightIconSrc.orEmpty(), darkIconSrc.orEmpty(), shortName),
                        "MatchDetails",
                    )
                }
            }
            binding.inclMatchResultView.groupAwayTeam.setAllOnClickListener {
                if (matchViewData != null && matchViewData.awayTeamId != null) {
                    val id = matchViewData.awayTeamId
                    val shortName = matchViewData.awayTeamName
                    val lightIconSrc: String? = matchViewData.awayTeamImageUrl
                    val darkIconSrc: String? = matchViewData.awayTeamDarkImageUrl
                    navigator.openTeamDetails(
                        id,
                        ToolbarUiState(lightIconSrc.orEmpty(), darkIconSrc.orEmpty(), shortName),
                        "MatchDetails",
                    )
                }
            }
        }
    }

    /**
     * The adapter gets the activity's fragment manager and lifecycle so the tab fragments follow
     * this activity. The page limit of 2 keeps two pages on each side of the current one alive, so
     * nearby tabs are not rebuilt when switching. A position with no known constant gets an empty
     * tab title.
     */
    private fun setupViewPager(hasStandings: Boolean) {
        val adapter = MatchDetailsTabAdapter(
            fragmentManager = supportFragmentManager,
            lifecycle = lifecycle,
            hasStandings = hasStandings,
        )

        binding.viewPager.run {
            offscreenPageLimit = 2
            this.adapter = adapter
        }

        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when (position) {
                    MatchDetailsTabAdapter.FACTS_TAB_POSITION -> getString(R.string.tab_facts)
                    MatchDetailsTabAdapter.LINEUPS_TAB_POSITION -> getString(R.string.tab_lineups)
                    MatchDetailsTabAdapter.LIVE_TICKER_TAB_POSITION -> getString(R.string.tab_liveticker)
                    MatchDetailsTabAdapter.SUMMARY_TAB_POSITION -> getString(R.string.tab_summary)
                    MatchDetailsTabAdapter.STATISTICS_TAB_POSITION -> getString(R.string.tab_statistics)
                    MatchDetailsTabAdapter.TABLE_TAB_POSITION -> getString(R.string.tables_title)
                    else -> String.empty()
                }
            },
        ).apply { attach() }

        // Registered before onCreate selects the starting tab, so that programmatic selection can
        // also be tracked, not only user swipes and taps.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                sendAnalytics(position)
            }
        })
    }

    /**
     * Each known tab position maps to a fixed tab name in one tracking event; a position without a
     * case sends nothing.
     */
    private fun sendAnalytics(position: Int) {
        when (position) {
            MatchDetailsTabAdapter.FACTS_TAB_POSITION -> trackingService.track(DidOpenTabEvent("DidOpenTabMatchDetails", "Facts"))
            MatchDetailsTabAdapter.LINEUPS_TAB_POSITION -> trackingService.track(DidOpenTabEvent("DidOpenTabMatchDetails", "Lineups"))
            MatchDetailsTabAdapter.LIVE_TICKER_TAB_POSITION -> trackingService.track(DidOpenTabEvent("DidOpenTabMatchDetails", "LiveTicker"))
            MatchDetailsTabAdapter.SUMMARY_TAB_POSITION -> trackingService.track(DidOpenTabEvent("DidOpenTabMatchDetails", "Summary"))
            MatchDetailsTabAdapter.STATISTICS_TAB_POSITION -> trackingService.track(DidOpenTabEvent("DidOpenTabMatchDetails", "Statistics"))
            MatchDetailsTabAdapter.TABLE_TAB_POSITION -> trackingService.track(DidOpenTabEvent("DidOpenTabMatchDetails", "Standings"))
        }
    }

    /**
     * Only the scroll fraction is used: the match header fades as the app bar collapses. For
     * example, a fraction of 0.25 gives alpha 0.75, and a fully collapsed bar at 1.0 makes the
     * header fully transparent.
     */
    private val appBarOffsetChangeListener = object : AppBarOffsetStateChangeListener() {
        override fun onOffsetStateChanged(state: State) {
            // no-op
        }

        override fun onOffsetPercentageChanged(scrollPercentage: Float) {
            val alpha = 1 - scrollPercentage
            binding.inclMatchResultView.root.alpha = alpha
        }
    }

    companion object {
        /**
         * Default for the id extras; see the id fields.
         */
        private const val KEY_UNIDENTIFIED = -1
        const val KEY_COMPETITION_ID = "key_competition_id"
        const val KEY_MATCH_ID = "key_match_id"
        private const val KEY_MATCH_VIEW_DATA = "key_match_view_data"
        private const val KEY_STARTED_FROM_NOTIFICATION = "key_started_from_notification"

        /**
         * Builds an intent from a notification payload with only the two ids and the notification
         * flag. onCreate then opens the live ticker tab directly, and the header stays empty until
         * the fetch returns match data.
         */
        fun getMatchNotificationIntent(
            context: Context,
            matchNotificationPayload: MatchNotificationPayload,
        ) = Intent(
            context,
            MatchDetailsActivity::class.java,
        ).apply {
            putExtra(KEY_COMPETITION_ID, matchNotificationPayload.competitionId)
            putExtra(KEY_MATCH_ID, matchNotificationPayload.matchId)
            putExtra(KEY_STARTED_FROM_NOTIFICATION, true)
        }

        /**
         * General entry point that carries the ids, the optional prefetched match data and the
         * notification flag. Passing match data lets the header and the standings tab appear
         * before the fetch completes.
         */
        fun createIntent(
            context: Context,
            competitionId: Int?,
            matchId: Int?,
            matchViewData: MatchViewData?,
            startedFromNotification: Boolean,
        ): Intent {
            return Intent(context, MatchDetailsActivity::class.java).apply {
                putExtra(KEY_COMPETITION_ID, competitionId)
                putExtra(KEY_MATCH_ID, matchId)
                putExtra(KEY_MATCH_VIEW_DATA, matchViewData)
                putExtra(KEY_STARTED_FROM_NOTIFICATION, startedFromNotification)
            }
        }
    }
}
