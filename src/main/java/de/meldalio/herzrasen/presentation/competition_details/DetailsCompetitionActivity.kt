/*
 * Shows the details screen for one competition. The launching Intent, built by `with`, carries an
 * id, a name, a subtitle, an icon URL and three flags. `onCreate` copies these into the view model
 * and the collapsing header, then builds the tab pager. A `DetailsCompetitionTabAdapter` and a
 * `TabLayoutMediator` share the pager, and both rely on the knockout and standings flags having
 * been read first. The view model's loading flag drives the progress bar while details and
 * standings are fetched by id.
 */
package de.meldalio.herzrasen.presentation.competition_details

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.ActivityCompetitionDetailsBinding
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.util.StringUtils
import de.meldalio.herzrasen.util.applyStatusBarDarkModeColors
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateTopPaddingWithInsets

@AndroidEntryPoint
class DetailsCompetitionActivity : Hilt_DetailsCompetitionActivity() {

    /**
     * This is assigned in `onCreate` before any method touches views; reading it earlier throws,
     * because it is `lateinit`.
     */
    private lateinit var binding: ActivityCompetitionDetailsBinding
    private val viewModel by viewModels<CompetitionDetailsViewModel>()

    /**
     * This is filled from the intent in `init()`. It must be set before `initTabs()` and
     * `viewModel.init()` read it, or both would see `false`.
     */
    private var isKnockoutVisible = false
    /**
     * This is kept so that `onDestroy` can detach it from the tab layout and the pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        applyStatusBarDarkModeColors()
        binding = ActivityCompetitionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.updateTopPaddingWithInsets()
        // Order matters here: `init()` fills the flag field and `viewModel.hasStandings`, which
        // `initTabs()` and the tab title lookup then read.
        init()
        initTabs()
        initClicks()

        // A missing extra gives id 0, which is still passed to every view model call below.
        val competitionId = intent.getIntExtra(EXTRA_COMPETITION_ID, 0)
        viewModel.init(competitionId, isKnockoutVisible)
        // The observer is tied to this activity's lifecycle and is registered before the two
        // fetches start, so the progress bar follows their loading state.
        setupLoadingState()
        viewModel.getCompetitionDetails(competitionId)
        viewModel.getStandings(competitionId)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only on first creation, so coming back to this screen
        // calls it again.
        viewModel.screenViewed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the mediator and clearing the adapter drop the pager's links to the tab layout
        // and the fragment adapter when the activity is destroyed.
        tabLayoutMediator?.detach()
        binding.viewPager.adapter = null
    }

    private fun init() {
        isKnockoutVisible = intent.getBooleanExtra(IS_KNOCKOUT_VISIBLE, false)

        // A missing name becomes an empty title, and a missing subtitle becomes an empty string
        // before it is translated.
        val competitionName = intent.getStringExtra(EXTRA_COMPETITION_NAME) ?: ""
        val competitionSubtitle = intent.getStringExtra(EXTRA_COMPETITION_SUBTITLE)
        val competitionIcon = intent.getStringExtra(EXTRA_COMPETITION_ICON)
        val hasStandings = intent.getBooleanExtra(EXTRA_HAS_STANDINGS, false)
        val hasNotifications = intent.getBooleanExtra(EXTRA_HAS_NOTIFICATIONS, false)

        viewModel.competitionName = competitionName
        viewModel.hasStandings = hasStandings
        viewModel.hasNotifications = hasNotifications

        binding.collapsingToolbarLayout.title = competitionName
        binding.tvLeagueSubtitle.text =
            StringUtils.translateCountryName(this, competitionSubtitle ?: String.empty())

        // One drawable serves both as the placeholder while the icon loads and as the image shown
        // if loading fails.
        val placeholder: Drawable? = ContextCompat.getDrawable(this, R.drawable.background_section_placeholder)

        Glide.with(this)
            .load(competitionIcon)
            .error(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .into(binding.imgCompetition)
    }


    private fun setupLoadingState() {
        viewModel.isLoading.observe(this) { isLoading ->
            showProgress(isLoading)
        }
    }

    private fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    private fun initTabs() {
        // The standings flag is read from the intent again, not from the view model. Both come
        // from the same extra, so the fragments made here match the titles chosen in
        // `setUpTabTitle`.
        val pagerAdapter = DetailsCompetitionTabAdapter(
            supportFragmentManager,
            lifecycle,
            isKnockoutVisible,
            intent.getBooleanExtra(EXTRA_HAS_STANDINGS, false)
        )
        binding.viewPager.apply {
            adapter = pagerAdapter
            // The pager opens on the matches tab instead of position 0.
            setCurrentItem(MATCHES_TAB)
        }
        // This must come after the adapter is set, because `TabLayoutMediator.attach()` throws if
        // the pager has no adapter.
        setUpTabTitle(binding.tabLayout, binding.viewPager)
    }


    private fun initClicks() {
        binding.imgBackBtn.setOnClickListener(listener)
    }

    /**
     * This is created when the activity is constructed, so it already exists when `initClicks()`
     * runs in `onCreate`.
     */
    private val listener = View.OnClickListener { finish() }

    private fun setUpTabTitle(tabLayout: TabLayout, viewPager: ViewPager2) {
       // Titles are looked up by position; without standings the knockout tab takes the tables
       // position, as in DetailsCompetitionTabAdapter.
       tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = resources.getString(TAB_TITLES[if (position == TABLES_TAB && !viewModel.hasStandings) KNOCKOUT_TAB else position])
        }
        // `attach()` creates one tab per adapter item and keeps the tabs in step with later
        // adapter changes.
        tabLayoutMediator?.attach()
    }

    companion object {
        private const val EXTRA_COMPETITION_ID = "extra_competition_id"
        private const val EXTRA_COMPETITION_NAME = "extra_competition_name"
        private const val EXTRA_COMPETITION_SUBTITLE = "extra_competition_subtitle"
        private const val EXTRA_COMPETITION_ICON = "extra_competition_icon"
        private const val IS_KNOCKOUT_VISIBLE = "extra_is_knockout_visible"
        private const val EXTRA_HAS_STANDINGS = "extra_has_standings"
        private const val EXTRA_HAS_NOTIFICATIONS = "extra_has_notifications"

        /**
         * This builds the launch Intent, and its keys must match those read in `onCreate` and
         * `init()`. `subtitle` and `icon` may be null; a null subtitle becomes an empty string on
         * the receiving side.
         */
        fun with(
            context: Context,
            competitionId: Int,
            name: String,
            subtitle: String?,
            icon: String?,
            isKnockoutVisible: Boolean,
            hasStandings: Boolean,
            hasNotifications: Boolean
        ): Intent {
            return Intent(context, DetailsCompetitionActivity::class.java).putExtra(
                EXTRA_COMPETITION_ID, competitionId
            ).putExtra(
                EXTRA_COMPETITION_NAME, name
            ).putExtra(
                EXTRA_COMPETITION_SUBTITLE, subtitle
            ).putExtra(
                EXTRA_COMPETITION_ICON, icon
            ).putExtra(
                IS_KNOCKOUT_VISIBLE, isKnockoutVisible
            ).putExtra(
                EXTRA_HAS_STANDINGS, hasStandings
            ).putExtra(
                EXTRA_HAS_NOTIFICATIONS, hasNotifications
            )
        }
    }

}
