/*
 * Two Robolectric checks. With the default network marked inactive, a team-details screen whose
 * matches fail shows the no-internet message, and Retry brings up the error view's progress bar.
 * Under one tag, a Timber debug line never reaches the log but an info line does.
 */
package de.meldalio.herzrasen.start

import android.net.ConnectivityManager
import android.view.View
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.presentation.view.ErrorView
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** The error view's network diagnosis and the logcat trees. */
@RunWith(AppTestRunner::class)
class MiscTest {

    @Test
    fun errorViewWithoutNetworkShowsNoInternetAndRetries() {
        val app = RuntimeEnvironment.getApplication()
        // The default network is marked inactive on the shadow, so the error view is expected to
        // report the failure as no internet connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        // A team the backend doesn't know: its matches fail.
        val team = Robo.launch(TeamDetailsActivity::class.java, TeamDetailsActivity.createIntent(app, 999, ToolbarUiState()))
        Robo.waitUntil("the no-internet message") { Robo.shown(team, "No internet connection") != null }
        // Robo.find returns only views on screen, so it stops at the shown ErrorView. Its progress
        // bar is then taken with findViewById, which ignores visibility, so it can be held before
        // Retry shows it.
        val progress = Robo.find(team.window.decorView) { it is ErrorView }!!.findViewById<View>(R.id.progress_bar)
        Robo.tap(team, "Retry")
        Robo.waitUntil("the retry's progress") { progress.isShown }
    }

    @Test
    fun plantedReleaseTreeLogsInfoAndAboveOnly() {
        Timber.tag("Herzrasen").d("a debug line")
        Timber.tag("Herzrasen").i("an info line")
        // distinct() means a message logged more than once still passes; the check is only which
        // messages appear.
        assertEquals(listOf("an info line"), ShadowLog.getLogsForTag("Herzrasen").map { it.msg }.distinct())
    }
}
