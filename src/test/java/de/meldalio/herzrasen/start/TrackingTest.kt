package de.meldalio.herzrasen.start

import android.view.View
import com.google.android.material.tabs.TabLayout
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Tracking events and performance traces, as the analytics stand-in logs them. */
@RunWith(AppTestRunner::class)
class TrackingTest {

    /**
     * Events are logged from background work too, so the helper keeps running the looper until the
     * named event appears.
     */
    private fun waitForEvent(event: String) = Robo.waitUntil(event) { event in Robo.events() }

    @Test
    fun openingTheAppAMatchAndATabSendsTheirEvents() {
        val main = Robo.launchMain()
        waitForEvent("Page_LiveScores")
        Robo.waitUntil("a match") { Robo.shown(main, "FSV Bergheide") != null }
        Robo.tap(main, "FSV Bergheide")
        // The tap only records the started intent, so the match screen is launched from it here.
        val details = Robo.launch(MatchDetailsActivity::class.java, shadowOf(main).nextStartedActivity)
        waitForEvent("Page_SummaryMD")
        val tabs = details.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        waitForEvent("Page_LineupsMD")
        // A page seen for less than a second is no page view.
        tabs.getTabAt(2)!!.select()
        Robo.run(200)
        tabs.getTabAt(0)!!.select()
        waitForEvent("Page_FactsMD")
        assertEquals(
            listOf(
                "DidStartApp", "DidOpenScreen {Screen=LiveCenter}", "Screen_LiveCenter", "Page_LiveScores",
                "DidOpenMatch {Origin=LiveCenterPresent}", "DidOpenTabMatchDetails {Tab=Summary}", "Screen_MatchDetails",
                "Page_SummaryMD", "DidOpenTabMatchDetails {Tab=Lineups}", "Page_LineupsMD",
                "DidOpenTabMatchDetails {Tab=LiveTicker}", "DidOpenTabMatchDetails {Tab=Facts}", "Page_FactsMD"
            ),
            Robo.events()
        )
    }

    @Test
    fun editingTheLeaguesSendsItsAction() {
        val main = Robo.launchMain()
        main.findViewById<View>(R.id.navigation_leagues).performClick()
        Robo.run()
        Robo.tap(main, "Edit")
        Robo.run()
        assertTrue(Robo.shown(main, "Done") != null)
        // Only the last three events are compared, since the launch logs its own events before
        // these.
        assertEquals(listOf("DidOpenScreen {Screen=Competitions}", "Screen_Leagues", "Action_Edit"), Robo.events().takeLast(3))
    }

    @Test
    fun loadTracesStopAtTheFirstDraw() {
        val main = Robo.launchMain()
        waitForEvent("Page_LiveScores")
        // Each trace's name is taken from a message of the form "...Trace name: ...".
        fun traces() = ShadowLog.getLogsForTag("FirebasePerformance").map { it.msg.substringAfter("Trace ").substringBefore(":") }
        assertEquals(emptyList<String>(), traces())
        // Two draws, each followed by a looper run, are expected to stop all five load traces.
        repeat(2) {
            main.window.decorView.viewTreeObserver.dispatchOnDraw()
            Robo.run()
        }
        val screens = listOf("MainActivity", "LiveCenterFragment", "PresentMatchesFragment", "PastMatchesFragment", "FutureMatchesFragment")
        assertEquals(screens.map { "$it-LoadTime" }.sorted(), traces().sorted())
    }
}
