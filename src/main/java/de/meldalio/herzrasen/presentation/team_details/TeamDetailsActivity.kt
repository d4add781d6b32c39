/*
 * Shows one team's details screen: a collapsing header with the team logo, team name and country
 * above a three-tab pager. onCreate inflates the layout and sets up the toolbar and pager. It then
 * fills the header from the ToolbarUiState carried in the launching intent and hands the intent's
 * team id to the view model to start loading. Header data the view model emits later replaces that
 * first copy once both names are non-empty. One app-bar offset listener drives the header's fade,
 * slide and title size as the user scrolls.
 */
package de.meldalio.herzrasen.presentation.team_details

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.animation.LinearInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.ActivityTeamDetailsBinding
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.presentation.AppBarOffsetStateChangeListener
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.util.ViewUtil
import de.meldalio.herzrasen.util.applyStatusBarDarkModeColors
import de.meldalio.herzrasen.util.isDarkTheme
import de.meldalio.herzrasen.util.updateTopPaddingWithInsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TeamDetailsActivity : Hilt_TeamDetailsActivity() {

    private lateinit var binding: ActivityTeamDetailsBinding
    private lateinit var tabLayoutMediator: TabLayoutMediator

    private val viewModel: TeamDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        applyStatusBarDarkModeColors()
        binding = ActivityTeamDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing is enabled before super.onCreate, so the root's top padding is
        // adjusted by the window insets to keep the header clear of the status bar.
        binding.root.updateTopPaddingWithInsets()
        setupToolbar()
        setupViewPager()

        (intent.extras?.get(TOOLBAR_UI_DATA) as? ToolbarUiState)?.let {
            // The header shows the passed-in state at once, before any fetch returns; a missing or
            // differently typed extra fails the safe cast and is skipped.
            setToolbarData(it)
        }

        // Use this teamId to fetch team details
        val teamId = intent.getIntExtra(KEY_TEAM_ID, KEY_UNIDENTIFIED)
        // KEY_UNIDENTIFIED (-1) is the default when no id extra exists; in that case the view
        // model never gets a team id and nothing is fetched.
        if (teamId != KEY_UNIDENTIFIED) {
            viewModel.setTeamId(teamId)
            viewModel.fetchTeamMatches(teamId)
            viewModel.fetchPlayerList(teamId)
        }

        observeUiState()
        setOnClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background reports the screen again.
        viewModel.screenViewed()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        // The listener property is built with the activity but reads binding only when offsets
        // change, which happens after binding is assigned.
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetChangeListener)
    }

    private fun setOnClickListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection stops while the activity is stopped and restarts on each start;
            // collectLatest drops work for an older state when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.toolbarUiState.collectLatest { uiState ->
                    if (uiState.teamName.isNotEmpty() && uiState.countryName.isNotEmpty()) {
                        setToolbarData(uiState)
                    }
                }
            }
        }
    }

    private fun setToolbarData(toolbarUiState: ToolbarUiState) = with(binding) {
        // The dark logo is used only in dark theme and only when one is provided; otherwise the
        // regular logo is loaded.
        val logoUrl =
            if (isDarkTheme() && toolbarUiState.darkTeamLogoUrl.isNotEmpty())
                toolbarUiState.darkTeamLogoUrl
            else
                toolbarUiState.teamLogoUrl
        // The placeholder shows while loading and again if the load fails.
        Glide.with(this@TeamDetailsActivity)
            .load(logoUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_team_details_placeholder_team)
                    .error(R.drawable.ic_team_details_placeholder_team)
            )
            .into(ivTeamLogo)

        tvTeamName.text = toolbarUiState.teamName
        tvCountryName.text = toolbarUiState.countryName
    }

    private fun setupViewPager() {
        val adapter = TeamDetailsTabAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // With three tabs, a limit of 3 keeps every page alive, so switching tabs does not rebuild
        // them.
        binding.viewPager.offscreenPageLimit = 3

        // Titles are mapped by adapter position, and any other position gets an empty title;
        // attach() is what links the tabs to the pager.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                TeamDetailsTabAdapter.FIXTURES_TAB_POSITION -> getString(R.string.fixtures_title)
                TeamDetailsTabAdapter.RESULTS_TAB_POSITION -> getString(R.string.results_title)
                TeamDetailsTabAdapter.PLAYERS_TAB_POSITION -> getString(R.string.players_title)
                else -> String.empty()
            }
        }.also {
            it.attach()
        }
    }

    private val appBarOffsetChangeListener = object : AppBarOffsetStateChangeListener() {

        private val expandedTitleSize: Float = 22f
        private val collapsedTitleSize: Float = 14f

        override fun onOffsetStateChanged(state: State) { }

        // Example: at 0.3 scrolled, alpha is 1 - 0.3/0.6 = 0.5 and both views move down 15sp in
        // pixels. Alpha reaches 0 at 0.6.
        override fun onOffsetPercentageChanged(scrollPercentage: Float) {
            // Fade out view
            binding.ivTeamLogo.alpha = 1f - scrollPercentage / 0.6f
            binding.tvCountryName.alpha = 1f - scrollPercentage / 0.6f
            // Move view away
            val translation = if (scrollPercentage == 0f) 0f else ViewUtil.spToPx(this@TeamDetailsActivity, 50f) * scrollPercentage
            binding.ivTeamLogo.translationY = translation
            binding.tvCountryName.translationY = translation

            // Title size
            val interpolatedSizePx = ViewUtil.spToPx(this@TeamDetailsActivity, expandedTitleSize)-(ViewUtil.spToPx(this@TeamDetailsActivity, expandedTitleSize)-ViewUtil.spToPx(this@TeamDetailsActivity, collapsedTitleSize)) * scrollPercentage
            val titleAnim = ValueAnimator.ofFloat(binding.tvTeamName.textSize, interpolatedSizePx)
            titleAnim.addUpdateListener {
                binding.tvTeamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
            }
            // A zero duration makes the animator jump straight to the target, so the listener
            // applies the new pixel size right away.
            titleAnim.duration = 0L
            titleAnim.interpolator = LinearInterpolator()
            titleAnim.start()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The up item, like btnBack, only finishes the activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_TEAM_ID = "key_team_id"
        private const val TOOLBAR_UI_DATA = "key_toolbar_ui_data"
        private const val KEY_UNIDENTIFIED = -1

        /**
         * Callers should build the launch intent here, because the extra keys are private and
         * onCreate reads exactly these two extras.
         */
        fun createIntent(context: Context, teamId: Int, toolbarUiState: ToolbarUiState): Intent {
            return Intent(context, TeamDetailsActivity::class.java).apply {
                putExtra(KEY_TEAM_ID, teamId)
                putExtra(TOOLBAR_UI_DATA, toolbarUiState)
            }
        }
    }
}
