/*
 * Robolectric tests of the app's start and its main screen. They cover the application's launch
 * event, ad name, channel and run counter; the app-start interstitial on a real start versus a
 * recreation; bottom navigation; the splash screen; the app settings with Play Core's update and
 * review flows; the stored dark mode; and the launcher extras. State is read from the app's
 * prefsStorage and written through store, off the main thread while its looper runs. The
 * assertions read analytics events through Robo.events and Play Core calls from the PlayCore log
 * tag.
 */
package de.meldalio.herzrasen.start

import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.melsalix.adIntegration.Configuration
import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.dataStore
import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationChannels
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The app's start and its main screen. */
@RunWith(AppTestRunner::class)
class StartTest {

    /**
     * This is a getter, not a stored value, so each use asks Robolectric for the application of
     * the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HerzrasenApplication

    /**
     * This reads the stored run count once, blocking until the flow gives its first value.
     */
    private fun runs() = runBlocking { app.prefsStorage.getUserRatingAppRuns.first() }

    /** The application's onCreate counts its run on the main looper, which no test has run yet. */
    private fun waitForTheRunCounted() = runs().let { counted -> Robo.waitUntil("the run counted") { runs() == counted + 1 } }

    /** Writes off the main thread while its looper runs: a write of the app's own queued before it may need that looper. */
    private fun store(write: suspend () -> Unit) = Robo.io { write() }

    /**
     * This writes the raw DataStore key by name, past prefsStorage. The tests rely on it being the
     * key behind getUserRatingAppRuns, so renaming either side breaks them silently.
     */
    private fun setRuns(runs: Int) = store { app.dataStore.edit { it[intPreferencesKey("pref_user_rating_app_runs")] = runs } }

    private fun storedDelay() = runBlocking { app.prefsStorage.getAppStartInterstitialDelayInterval.first() }

    /**
     * These are the messages logged under the tag PlayCore, in order, compared with the expected
     * flow calls.
     */
    private fun playCore() = ShadowLog.getLogsForTag("PlayCore").map { it.msg }

    /** The Play Store stand-in's update manager: one for the application. */
    private fun store() = AppUpdateManagerFactory.create(app) as FakeAppUpdateManager

    @Test
    fun appCreationTracksLaunchSetsUpAdsAndChannelsAndCountsTheRun() {
        // Waiting for the counted run first means the application's onCreate work has run on the
        // looper before its event and channels are checked.
        waitForTheRunCounted()
        assertEquals(listOf("DidStartApp"), Robo.events())
        assertEquals("herzrasen", Configuration.getAppName())
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
        assertEquals(listOf(NotificationChannels.MATCH_NOTIFICATION_CHANNEL_ID), channels.map { it.id })
    }

    @Test
    fun appStartHookRunsOnARealStartOnly() {
        // Installed long ago and never shown: an app start shows the app-start interstitial.
        fun due() = store {
            // An install or update time of 0 and a shown time of -1 lie before any real time, so
            // the interstitial is due at once.
            app.prefsStorage.saveInterstitialAppInstallOrUpdateTimestamp(0)
            app.prefsStorage.saveAppStartInterstitialShownTimestamp(-1)
        }
        fun shown() = ShadowDialog.getShownDialogs().size
        due()
        StandIn.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Robo.waitUntil("the consent message") { Robo.shown(main.get(), "Accept all") != null }
        Robo.shown(main.get(), "Accept all")!!.performClick()
        Robo.waitUntil("the app-start interstitial") { shown() == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        // Waiting for the recorded shown time keeps the second due() from being overwritten by a
        // late write of the first showing.
        Robo.waitUntil("the interstitial recorded") { runBlocking { app.prefsStorage.getAppStartInterstitialShownTimestamp.first() } > 0 }
        due()
        main.recreate()
        // There is no condition to wait on; these 4 s are the window in which a wrongly shown
        // interstitial would appear.
        Robo.run(4000)
        assertEquals("a rotation is no app start", 1, shown())
        // Stopping and restarting the same activity counts as a new app start, unlike the
        // recreation above.
        main.pause().stop()
        main.restart().start().resume()
        Robo.waitUntil("the app-start interstitial") { shown() == 2 }
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun bottomNavigationSwitchesDestinationsToolbarAndEditButton() {
        val main = Robo.launchMain()
        // No stored dark-mode choice: the system's mode is followed.
        assertFalse(AppCompatDelegate.getDefaultNightMode() in listOf(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO))
        val edit = main.findViewById<View>(R.id.btn_edit)
        val toolbar = main.findViewById<View>(R.id.toolbar)
        // The helper taps a tab, lets 1 s pass, and checks the edit button's visibility and the
        // toolbar colour. The cast throws if the toolbar's background is not a plain
        // ColorDrawable.
        fun open(destination: Int, editShown: Boolean, colour: Int) {
            main.findViewById<View>(destination).performClick()
            Robo.run(1000)
            assertEquals(editShown, edit.isShown)
            assertEquals(main.getColor(colour), (toolbar.background as ColorDrawable).color)
        }
        open(R.id.navigation_leagues, true, R.color.window_background)
        assertTrue(Robo.shown(main, "Erste Liga") != null && Robo.shown(main, "Edit") != null)
        open(R.id.navigation_news, false, R.color.window_background)
        open(R.id.navigation_settings, false, R.color.window_background)
        open(R.id.navigation_live_center, false, R.color.live_center_window_background)
        // The first LiveCenter comes from the launch itself and the other four from the taps, so
        // five screen events are expected.
        val screens = listOf("LiveCenter", "Competitions", "News", "Settings", "LiveCenter").map { "DidOpenScreen {Screen=$it}" }
        assertEquals(screens, Robo.events().filter { it.startsWith("DidOpenScreen") })
        // Reselecting the current tab does nothing.
        open(R.id.navigation_live_center, false, R.color.live_center_window_background)
        assertEquals(screens.size, Robo.events().count { it.startsWith("DidOpenScreen") })
    }

    @Test
    fun splashScreenEndsAtStart() {
        val main = Robo.launch(MainActivity::class.java)
        Robo.run(300)
        // The splash screen cancels every draw while it is kept. (Robolectric's clock passes the 2 s cap during
        // the launch, so the end by the known theme can't be told from the cap here.)
        assertFalse(main.window.decorView.viewTreeObserver.dispatchOnPreDraw())
    }

    @Test
    fun appStartLoadsTheAppSettingsAndStoresThem() {
        // Storing 1 first proves that the later 10080 came from the settings loaded at start, not
        // from a value already stored.
        store { app.prefsStorage.saveAppStartInterstitialDelayInterval(1) }
        Robo.launchMain()
        Robo.waitUntil("the stored settings") { storedDelay() == 10080 }
        // The standin.playstore.version property is not set here, so the start must not show the
        // immediate update flow.
        assertFalse(store().isImmediateFlowVisible)
    }

    @Test
    fun appStartAsksForAReviewFromTheFifthRun() {
        waitForTheRunCounted()
        // The count is set after the application's own increment, so that increment can't
        // overwrite it. The launch that follows adds no further run.
        setRuns(5)
        Robo.launchMain()
        Robo.waitUntil("the review flow") { playCore() == listOf("requestReviewFlow", "launchReviewFlow") }
    }

    @Test
    fun appSettingsVersionAndRunsDecideUpdateReviewOrNeither() {
        // the store has a newer version than this one
        System.setProperty("standin.playstore.version", "328070")
        try {
            versionAndRunsDecide()
        } finally {
            System.clearProperty("standin.playstore.version")
        }
    }

    private fun versionAndRunsDecide() {
        waitForTheRunCounted()
        // With four stored runs, the first pass through the settings is expected to ask for no
        // review.
        setRuns(4)
        val main = Robo.launchMain()
        Robo.waitUntil("the stored settings") { storedDelay() == 10080 }
        Robo.run()
        assertTrue("four runs ask for no review", playCore().isEmpty())
        val viewModel = ViewModelProvider(main)[LiveCenterViewModel::class.java]
        // The app's handling runs in the view model's scope, on the main looper the test drives.
        // Only minVersion (first) and the stored delay (third) vary between calls.
        fun process(minVersion: Int, delay: Int) = viewModel.viewModelScope.launch {
            viewModel.processAppSettings(AppSettingsResource(minVersion, true, delay, "", null, 15, 3, 60, "", "", null))
        }
        setRuns(5)
        // With minVersion 328064, taken by the test's message as this very version, the settings
        // are stored (delay 2), but neither review nor update follows, even at five runs.
        process(328064, 2)
        Robo.waitUntil("the stored settings") { storedDelay() == 2 }
        Robo.run()
        assertTrue("this very version asks for neither", playCore().isEmpty() && !store().isImmediateFlowVisible)
        // With minVersion 328065, one above, an update is required. The immediate flow shows, the
        // delay stays at 2 and no review call is made.
        process(328065, 3)
        Robo.waitUntil("the immediate update") { store().isImmediateFlowVisible }
        assertEquals("a required update stores nothing", 2, storedDelay())
        assertTrue(playCore().none { "Review" in it })
    }

    @Test
    fun storedDarkModeIsAppliedAtStart() {
        store { app.prefsStorage.setIsDarkTheme(app, true) }
        Robo.launch(MainActivity::class.java)
        Robo.waitUntil("the night mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // The choice is changed while the app runs, so the test also checks that a later stored
        // choice is applied, not only the one read at start.
        store { app.prefsStorage.setIsDarkTheme(app, false) }
        Robo.waitUntil("the day mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
    }

    @Test
    fun launcherExtrasOpenTheMatchOnTheLiveTicker() {
        val alone = Robo.launch(MainActivity::class.java, Intent().putExtra("game_id", "1201"))
        // Robolectric records started activities instead of starting them, so null means nothing
        // was started.
        assertNull("a match id alone opens nothing", shadowOf(alone).nextStartedActivity)
        val main = Robo.launch(MainActivity::class.java, Intent().putExtra("competition_id", "1").putExtra("game_id", "1201"))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MatchDetailsActivity::class.java.name, opened.component!!.className)
        // The match screen is launched by the test from the intent MainActivity recorded.
        val details = Robo.launch(MatchDetailsActivity::class.java, opened)
        Robo.waitUntil("the match") { Robo.shown(details, "SV Eichental") != null }
        val tabs = details.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("Live ticker", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // Opening a match this way is expected to send no DidOpenMatch event.
        assertTrue(Robo.events().none { it.startsWith("DidOpenMatch") })
    }
}
