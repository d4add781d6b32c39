/*
 * Exercises the settings tab of the main screen. It checks the row order and the version, and that
 * each row leads to its target: the notification settings, dark mode, custom tabs for the legal
 * pages, the privacy manager, the What's new dialog and a feedback email. Dark mode is stored in
 * prefs and applied through AppCompatDelegate, which recreates the screen, so tests continue on
 * Robo.recreated. Each test opens settings through openSettings, which waits for the last row
 * before going on.
 */
package de.meldalio.herzrasen.notifications

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.notifications.NotificationsActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class SettingsTest {

    /** The app from its launcher, on the settings tab. */
    private fun openSettings(): MainActivity = Robo.launchMain().also { main ->
        main.findViewById<View>(R.id.navigation_settings).performClick()
        // Send feedback is the last row checked below, so its presence means the whole list is
        // shown.
        Robo.waitUntil("the settings") { Robo.shown(main, "Send feedback") != null }
    }

    /**
     * The switch sits inside the settings_switch_dark_mode row, so the first CompoundButton under
     * it is taken.
     */
    private fun darkModeSwitch(main: MainActivity) =
        Robo.find(main.findViewById(R.id.settings_switch_dark_mode)) { it is CompoundButton } as CompoundButton

    @Test
    fun settingsTabShowsItsRowsAndTheVersion() {
        val main = openSettings()
        assertEquals(
            listOf("Notifications", "Dark mode", "Imprint", "Terms and conditions", "Privacy", "What's new", "Send feedback", "Version 5.2.1"),
            Robo.texts(main).take(8),
        )
        // Only the event name is compared, because events() drops the logging prefix and the
        // bundle.
        assertTrue("Screen_Settings" in events())
    }

    @Test
    fun notificationsRowOpensTheNotificationSettings() {
        val main = openSettings()
        Robo.tap(main, "Notifications")
        assertEquals(NotificationsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun darkModeSwitchStoresAppliesAndTracksTurningOn() {
        val main = openSettings()
        assertFalse(darkModeSwitch(main).isChecked)
        Robo.tap(main, "Dark mode")
        // The choice is stored in prefs and applied as the global night mode, and turning it on
        // logs Action_DarkMode.
        Robo.waitUntil("the stored choice") { prefs { isDarkTheme.first() } == true }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue("Action_DarkMode" in events())
    }

    @Test
    fun darkModeSwitchShowsTheStoredChoiceAndTurnsOffUntracked() {
        val first = openSettings()
        Robo.tap(first, "Dark mode")
        // Night mode recreates the activity, so the switch state is read on the new instance
        // rather than on first.
        Robo.waitUntil("the night mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        Robo.run()
        // the screen the night mode recreated shows the stored choice
        val main = Robo.recreated(first) as MainActivity
        assertTrue(darkModeSwitch(main).isChecked)
        val tracked = events().count { it == "Action_DarkMode" }
        Robo.tap(main, "Dark mode")
        Robo.waitUntil("the day mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        Robo.run()
        assertFalse(darkModeSwitch(Robo.recreated(main) as MainActivity).isChecked)
        // Turning dark mode off logs no further Action_DarkMode, so the count taken before stays
        // the same.
        assertEquals(tracked, events().count { it == "Action_DarkMode" })
    }

    private fun browsed(row: String): Intent = openSettings().let { main ->
        Robo.tap(main, row)
        // Every row routed through browsed must start an ACTION_VIEW intent, checked once here.
        shadowOf(main).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }
    }

    @Test
    fun imprintRowOpensTheImprintInACustomTab() {
        val intent = browsed("Imprint")
        assertEquals("https://www.publisher.example/impressum/", intent.dataString)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun termsRowOpensThePrivacyPolicyInACustomTab() {
        // The Terms and conditions row opens the datenschutz page.
        assertEquals("https://www.publisher.example/datenschutz/", browsed("Terms and conditions").dataString)
    }

    @Test
    fun privacyRowShowsThePrivacyManager() {
        val main = openSettings()
        Robo.tap(main, "Privacy")
        Robo.run()
        Robo.tap(main, "Reject all")
        // Reject all writes the IAB TCF purpose consents into the default shared preferences and
        // closes the privacy manager.
        assertEquals("00000000000", PreferenceManager.getDefaultSharedPreferences(main).getString("IABTCF_PurposeConsents", null))
        assertTrue(Robo.shown(main, "Privacy settings") == null)
    }

    @Test
    fun whatsNewRowShowsTheDialog() {
        val main = openSettings()
        Robo.tap(main, "What's new")
        Robo.run()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Robo.find(dialog.window!!.decorView) { it is android.widget.TextView && it.text == "Bug fixes and improvements." } != null)
        // button1 is the dialog's positive button, and clicking it dismisses the dialog.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        Robo.run()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun feedbackRowSendsAnEmailOrSaysNoAppCan() {
        val main = openSettings()
        Robo.tap(main, "Send feedback")
        val chooser = shadowOf(main).nextStartedActivity
        // The email intent is wrapped in a chooser, so it is read from EXTRA_INTENT.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals("mailto:", email.selector!!.dataString)
        // The address carries the app version 5.2.1 from the version row plus further fields, and
        // must match this pattern.
        assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single().matches(Regex("feedback\\+5\\.2\\.1-\\S+-35@herzrasen\\.example")))
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Feedback: Android"))

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the same tap now ends in the toast.
        shadowOf(app).checkActivities(true)
        Robo.tap(main, "Send feedback")
        assertEquals("No email app found to send feedback", ShadowToast.getTextOfLatestToast())
    }
}
