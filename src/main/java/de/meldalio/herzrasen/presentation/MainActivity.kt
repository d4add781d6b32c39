/*
 * Hosts the app's navigation shell. It shows a splash screen while the live center view model
 * reports loading, and it binds a bottom navigation bar and a collapsing toolbar to one
 * NavController. An edit button appears only on the leagues screen. onCreate wires the views,
 * starts observers for events, dark mode, in-app update and in-app review, asks for consent, and
 * then sends any match-notification extras to the injected Navigator. State mostly comes in as
 * LiveData from LiveCenterViewModel, and the edit button reports its mode by writing Event values
 * to Navigator.onStartCompetitionsEditEvent.
 */
package de.meldalio.herzrasen.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.databinding.ActivityMainBinding
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterEvent
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.util.AdUtil
import de.meldalio.herzrasen.util.ConsentUtil
import de.meldalio.herzrasen.util.FirstDrawListener
import de.meldalio.herzrasen.util.InAppReviewUtil
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateTopPaddingWithInsets
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Intent extra keys read by handleIntent. A notification intent opens match details only
         * when it carries both keys.
         */
        private const val EXTRA_MATCH_ID = "game_id"
        private const val EXTRA_COMPETITION_ID = "competition_id"
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var prefsStorage: PrefsStorage

    private lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Started when the instance is constructed, before onCreate, and stopped in
     * registerFirstDrawListener once the first frame finishes, so it spans construction to first
     * draw.
     */
    private val viewLoadTrace: Trace = FirebasePerformance.startTrace("MainActivity-LoadTime")

    private val liveCenterViewModel: LiveCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep condition is re-checked while the splash is up. It stays only while
        // splashScreenLoading is true; null or false dismisses it.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition {
            liveCenterViewModel.splashScreenLoading.value == true
        }
        // The same color is passed for the light and dark variants, so the navigation bar style
        // does not change with night mode.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(
                resources.getColor(R.color.navigation_bar, null),
                resources.getColor(R.color.navigation_bar, null)
            )
        )
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.updateTopPaddingWithInsets()
        window.navigationBarColor = resources.getColor(R.color.navigation_bar, null)

        val root: View = findViewById(android.R.id.content)
        registerFirstDrawListener(root)

        val navView: BottomNavigationView = binding.navView
        val collapsingToolbarLayout = binding.collapsingToolbarLayout
        // competitionsBtnListener is a property initializer, so it already exists during
        // construction even though it is declared below onCreate.
        binding.btnEdit.setOnClickListener(competitionsBtnListener)

        // The cast throws if the fragment with this id is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController

        navView.setupWithNavController(navController)

        // No Up arrow is shown on these four destinations. Any other destination gets one in the
        // toolbar.
        val topLevelDestinations = setOf(
            R.id.navigation_live_center,
            R.id.navigation_leagues,
            R.id.navigation_news,
            R.id.navigation_settings
        )
        // There is no drawer layout. A fallback that returns false means a navigate-up the
        // NavController cannot handle is not handled anywhere else.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        collapsingToolbarLayout.setupWithNavController(
            binding.toolbar,
            navController,
            appBarConfiguration
        )

        // This one params object is changed and reassigned on every destination change.
        val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Fires on each destination change. Each branch sets the edit button's visibility and
        // yields the toolbar color. Entering leagues resets the button to the Edit label and posts
        // Event(false), so editing mode is always off on arrival. The else branch covers the live
        // center and any unlisted destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val statusBarColor = when (destination.id) {
                R.id.navigation_leagues -> {
                    binding.btnEdit.visibility = View.VISIBLE
                    binding.btnEdit.text = getString(R.string.edit)
                    navigator.onStartCompetitionsEditEvent.value = Event(false)
                    ContextCompat.getColor(this, R.color.window_background)
                }

                R.id.navigation_news -> {
                    binding.btnEdit.visibility = View.GONE
                    ContextCompat.getColor(this, R.color.window_background)
                }

                R.id.navigation_settings -> {
                    binding.btnEdit.visibility = View.GONE
                    ContextCompat.getColor(this, R.color.window_background)
                }

                else -> {
                    binding.btnEdit.visibility = View.GONE
                    ContextCompat.getColor(this, R.color.live_center_window_background)
                }
            }
            // The same flags are set every time. Reassigning layoutParams makes the layout pick
            // them up.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            collapsingToolbarLayout.layoutParams = params
            collapsingToolbarLayout.setBackgroundColor(statusBarColor)
            binding.toolbar.setBackgroundColor(statusBarColor)
            // Expands the app bar so the toolbar is visible after navigating, even if the previous
            // screen had collapsed it.
            binding.appBarLayout.setExpanded(true)
            liveCenterViewModel.sendAnalytics(destination.id)
        }
        // With a reselect listener set, tapping the current tab calls this listener rather than
        // the selection listener, so the tab is not navigated to again.
        binding.navView.setOnItemReselectedListener { item ->
            // do nothing
        }

        removeNavViewTooltip(navView)

        observeEvents()
        observeDarkMode()
        observeInAppUpdate()
        observeInAppReview()
        showConsent()

        handleIntent(intent)
    }

    /**
     * Stops viewLoadTrace once drawing of the content root finishes. Drawing start is ignored.
     */
    private fun registerFirstDrawListener(root: View) {
        FirstDrawListener.registerFirstDrawListener(
            root,
            object : FirstDrawListener.OnFirstDrawCallback {
                override fun onDrawingStart() {
                    // do nothing
                }

                override fun onDrawingFinish() {
                    viewLoadTrace.stop()
                }
            }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is skipped on configuration changes, which the view model
        // itself survives.
        if (!isChangingConfigurations) liveCenterViewModel.cancelAllJobs()
    }

    /**
     * Both extras must be present. Each value is parsed with toInt, so a non-numeric string throws
     * NumberFormatException, and a null string is passed on as null. Example: competition_id "12"
     * and game_id "345" lead to openMatchDetails(12, 345, null, "MatchNotification").
     */
    private fun handleIntent(intent: Intent?) {
        intent?.let { intent ->
            if (intent.hasExtra(EXTRA_COMPETITION_ID) && intent.hasExtra(EXTRA_MATCH_ID)) {
                val competitionId = intent.getStringExtra(EXTRA_COMPETITION_ID)
                val matchId = intent.getStringExtra(EXTRA_MATCH_ID)
                navigator.openMatchDetails(
                    competitionId?.toInt(),
                    matchId?.toInt(),
                    null,
                    "MatchNotification"
                )
            }
        }
    }

    /**
     * Each item's view is found by its menu item id. Consuming the long click with true stops the
     * tooltip from showing.
     */
    private fun removeNavViewTooltip(navView: BottomNavigationView) {
        navView.menu.let { menu ->
            for (i in 0 until menu.size()) {
                val itemId = menu.getItem(i).itemId
                val navItem = navView.findViewById<View>(itemId)
                navItem.setOnLongClickListener { true }
            }
        }
    }

    /**
     * The button's label is the only record of the mode. The String.empty() receiver is not used;
     * the block's result becomes the new label. If the label is Done, it posts Event(false) and
     * shows Edit; otherwise it posts Event(true) and shows Done.
     */
    private val competitionsBtnListener = View.OnClickListener {
        // Toggle the text
        binding.btnEdit.text = String.empty().let {
            if (binding.btnEdit.text == getString(R.string.done)) {
                navigator.onStartCompetitionsEditEvent.value = Event(false)
                getString(R.string.edit)
            } else {
                navigator.onStartCompetitionsEditEvent.value = Event(true)
                getString(R.string.done)
            }
        }
    }

    private fun observeDarkMode() {
        liveCenterViewModel.darkMode.observe(this) {
            // A null preference maps to following the system setting.
            val nightMode = when (it) {
                null -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                true -> AppCompatDelegate.MODE_NIGHT_YES
                false -> AppCompatDelegate.MODE_NIGHT_NO
            }
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }

    private fun observeInAppUpdate() {
        liveCenterViewModel.needAppUpdate.observe(this) {
            if (it) {
                requestInAppUpdate()
            }
        }
    }

    /**
     * Starts an immediate update flow with request code 500 as soon as update info is retrieved. A
     * new manager is created on each call.
     */
    private fun requestInAppUpdate() {
        val updateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = updateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            updateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                500
            )
        }
    }

    private fun observeInAppReview() {
        liveCenterViewModel.showAppRating.observe(this) {
            if (it) {
                requestInAppRating()
            }
        }
    }

    /**
     * A new helper is made on each call. The listener is set before init so the success callback
     * can reach it, and the review is requested only after initialization succeeds.
     */
    private fun requestInAppRating() {
        val inAppReviewUtil = InAppReviewUtil()
        val listener = object : InAppReviewUtil.InAppReviewListener {
            override fun onInitializationSuccess() {
                inAppReviewUtil.requestReview(this@MainActivity)
            }

            override fun onFlowFinished() {
                // do nothing
            }
        }
        inAppReviewUtil.listener = listener
        inAppReviewUtil.init(this)
    }

    /**
     * The two match fetches start only from the consent callback, and only when consent is true.
     */
    private fun showConsent() {
        ConsentUtil.getConsent(this) {
            if (it) {
                liveCenterViewModel.fetchPresentMatches()
                liveCenterViewModel.fetchAllCompetitionMatches()
            }
        }.collect(messageLanguage = ConsentUtil.getMessageLanguage(this))
    }

    /**
     * Starts the interstitial check and the news fetch. The interstitial decision comes back as a
     * LiveCenterEvent that observeEvents handles.
     */
    fun onAppStart() {
        liveCenterViewModel.handleAppStartInterstitialAd()
        liveCenterViewModel.fetchNews()
    }

    /**
     * lastShown and delayInterval come from the view model's event. The last-shown time, in epoch
     * milliseconds, is updated only when an ad was actually shown.
     */
    private fun showAppStartInterstitialAd(lastShown: Long, delayInterval: Int) {
        AdUtil.showInterstitialAdWithTimeInterval(
            this,
            this@MainActivity,
            "startseite_rubrik_int",
            lastShown,
            delayInterval,
            { hasShown ->
                if (hasShown) {
                    liveCenterViewModel.setAppStartInterstitialLastShown(System.currentTimeMillis())
                }
            }
        )
    }

    private fun observeEvents() {
        // when is used as a statement, so only ShowAppStartInterstitialAd is acted on and other
        // event types are ignored.
        liveCenterViewModel.events.observe(this, EventObserver {
            when (it) {
                is LiveCenterEvent.ShowAppStartInterstitialAd -> showAppStartInterstitialAd(
                    it.lastShown,
                    it.delayInterval
                )
            }
        })
    }

    /**
     * Lets other screens show or hide the edit button. The destination listener also sets the
     * button's visibility on every destination change.
     */
    fun showEditCompetitionListButton(show: Boolean) {
        binding.btnEdit.setVisible(show)
    }
}
