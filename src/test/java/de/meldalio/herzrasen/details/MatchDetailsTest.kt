/*
 * Drives the match details screen under Robolectric through its tabs, notification bell, team
 * links and first-visit tooltip, checking shown texts, row view types, started intents, stored
 * topics and logged analytics events. Each test builds MatchDetailsActivity from the intent a
 * match row or a notification would send, through open or live, and then polls with Robo.waitUntil
 * until fetched data is on screen before it asserts anything. Prefs are read and written through
 * Details.prefs. Topic changes are checked both in the stored topic set and in the
 * FirebaseMessaging log lines. Tests that need failing fetches stop StandIn and start it again in
 * a finally block, so it is running again even when a wait inside throws.
 */
package de.meldalio.herzrasen.details

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.details.Details.app
import de.meldalio.herzrasen.details.Details.events
import de.meldalio.herzrasen.details.Details.page
import de.meldalio.herzrasen.details.Details.prefs
import de.meldalio.herzrasen.details.Details.retry
import de.meldalio.herzrasen.details.Details.tab
import de.meldalio.herzrasen.details.Details.texts
import de.meldalio.herzrasen.details.Details.types
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.match_details.facts.FactsFragment
import de.meldalio.herzrasen.presentation.match_details.lineups.LineupsFragment
import de.meldalio.herzrasen.presentation.match_details.live_ticker.LiveTickerFragment
import de.meldalio.herzrasen.presentation.match_details.statistics.StatisticsFragment
import de.meldalio.herzrasen.presentation.match_details.summary.SummaryFragment
import de.meldalio.herzrasen.presentation.match_details.table.MatchTableFragment
import de.meldalio.herzrasen.presentation.model.MatchViewData
import de.meldalio.herzrasen.presentation.notifications.fcm.MatchNotificationPayload
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.presentation.widget.lineups.PlayerView
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class MatchDetailsTest {

    private companion object {
        /**
         * Team ids mapped to the names that open puts into MatchViewData, and the tests expect the
         * fetch to show these same names; every home or away id passed to open needs an entry, or
         * the !! throws.
         */
        val NAMES = mapOf(101 to "FC Nordhafen", 102 to "SV Eichental", 103 to "Borussia Kaltenbach", 104 to "VfR Steinbrück",
            109 to "Sportfreunde Wiesental", 110 to "1. FC Rabenfels", 202 to "FC Talweiler", 203 to "VfB Kranichsee")
    }

    /** Opens match details as a match row does: the ids and the row's view data; the fetch fills in the rest. */
    private fun open(competitionId: Int, matchId: Int, home: Int, away: Int, state: String, notifications: Boolean = true): ActivityController<MatchDetailsActivity> {
        // Only the match id, the two team ids, their names from NAMES, the state and the
        // notifications flag are filled in, and every other string is blank; the last argument is
        // false only for "FullTime", so a finished match is the one case built with it off.
        val data = MatchViewData(matchId, home, away, "", NAMES[home]!!, "", NAMES[away]!!, "", "", "", "", "", state, "", "", "",
            false, true, notifications, null, state != "FullTime")
        val intent = MatchDetailsActivity.createIntent(app, competitionId, matchId, data, false)
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // fetch is already under way when open returns.
        return Robolectric.buildActivity(MatchDetailsActivity::class.java, intent).setup()
    }

    /**
     * Opens match 1301, between ids 101 and 102 in the second half, with StandIn running, and
     * waits for the home name, so callers start from a screen whose match has loaded.
     */
    private fun live(): MatchDetailsActivity {
        StandIn.start()
        return open(1, 1301, 101, 102, "SecondHalf").get().also { Robo.waitUntil("the match") { "FC Nordhafen" in Robo.texts(it) } }
    }

    /**
     * The tests read index 2 as the live ticker and 3 as the summary, which matches the order of
     * the tab titles asserted in the first test.
     */
    private fun pager(activity: MatchDetailsActivity) = activity.findViewById<ViewPager2>(R.id.view_pager).currentItem

    /**
     * Reads the stored match topic set once through first(), through Details.prefs so that an edit
     * the screen started on the main thread can finish first.
     */
    private fun topics() = prefs { getMatchNotificationTopicIdList.first() }

    /**
     * Clears both the match and the team topic sets, because a stored team topic alone turns the
     * bell on, as the team-subscription test shows.
     */
    private fun noTopics() = prefs {
        saveMatchNotificationTopicIdList(emptySet())
        saveTeamNotificationTopicIdList(emptySet())
    }

    /**
     * All FirebaseMessaging log messages so far, in order; the bell test compares the whole list,
     * so any other message under that tag would fail it.
     */
    private fun messaging() = ShadowLog.getLogsForTag("FirebaseMessaging").map { it.msg }

    @Test
    fun liveMatchOpensOnTheLiveTickerWithEveryRowKind() {
        val activity = live()
        Robo.waitUntil("the live ticker") { "Halbzeit in Nordhafen." in Robo.texts(activity) }
        val texts = Robo.texts(activity)
        // open passes only the two names and the state, so the competition, score and minute texts
        // here can only have come from the fetched match.
        assertTrue(texts.containsAll(listOf("SV Eichental", "Erste Liga", "2", "1", "(2 - 1)", "'")))
        assertTrue(texts.containsAll(listOf("Facts", "Lineups", "Live ticker", "Summary", "Statistics")))
        // A live match lands on the live ticker page without any tab tap.
        assertEquals(2, pager(activity))
        val ticker = page<LiveTickerFragment>(activity).findViewById<RecyclerView>(R.id.live_ticker_recycler_view)
        // Compared as sets, so order and repeats don't matter, but match 1301 must produce every
        // view type from 1 to 6 at least once.
        assertEquals((1..6).toSet(), types(ticker).toSet())
        assertTrue(events().any { it.contains("Screen_MatchDetails") })
        assertTrue(events().any { it.contains("DidOpenTabMatchDetails") && it.contains("LiveTicker") })
    }

    @Test
    fun finishedMatchOpensOnTheSummaryWithItsBanner() {
        Robo.launchMain()
        // State "FullTime" makes open pass false as its last flag; ids 102 and 103 make 103 the
        // away side that the score-colour check below relies on.
        val activity = open(1, 1201, 102, 103, "FullTime").get()
        Robo.waitUntil("the summary") { "88'" in Robo.texts(activity) }
        // A finished match lands on index 3, the summary.
        assertEquals(3, pager(activity))
        val summary = page<SummaryFragment>(activity)
        // goal, substitution, booking and penalty miss rows; the other events stay in the live ticker
        assertEquals(setOf(2, 4, 5, 6), types(summary.findViewById(R.id.summary_recycler_view)).toSet())
        // the banner sits under the list, below the fold until the header collapses
        Robo.waitUntil("the summary banner") {
            // allTexts rather than texts, since texts skips views that aren't on screen; contains
            // matches the unit path inside a longer text.
            Details.allTexts(summary.findViewById(R.id.summary_ad_container)).any { it.contains("/live_ticker_game_detail_b1") }
        }
        // away win: the score line takes the loser's muted colour, not the away team's dark one
        val scoreLine = activity.findViewById<TextView>(R.id.score_line)
        // Compares resolved colour ints, so the check follows the subtitle colour resource
        // whatever value it has.
        assertEquals(app.getColor(R.color.subtitle), scoreLine.currentTextColor)
        activity.findViewById<View>(R.id.back_button).performClick()
        // Lets the work posted by the click run before isFinishing is read.
        Robo.run()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationOpensTheLiveTickerWithoutTable() {
        StandIn.start()
        // The notification payload carries the match id 1201 but no names or competition, so
        // everything the screen shows comes from its own fetch.
        val intent = MatchDetailsActivity.getMatchNotificationIntent(app, MatchNotificationPayload("Tor", "", null, 1201, 1))
        val activity = Robolectric.buildActivity(MatchDetailsActivity::class.java, intent).setup().get()
        Robo.waitUntil("the match") { "Borussia Kaltenbach" in Robo.texts(activity) }
        assertEquals(2, pager(activity))
        // Five pages here against the six that tab(..., 5) reaches when opened from a row: a
        // screen opened from a notification has no table page.
        assertEquals(5, activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }

    @Test
    fun notificationLeftBeforeTheMatchCameLoadsItOnReturnWithAWorkingBell() {
        // With POST_NOTIFICATIONS granted, a bell tap subscribes instead of opening the explainer,
        // as the team-subscription test shows when the permission is denied.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        noTopics()
        val intent = MatchDetailsActivity.getMatchNotificationIntent(app, MatchNotificationPayload("Tor", "", null, 1301, 1))
        // the home button before the match has come in stops its fetch
        StandIn.stop()
        // The screen goes through setup, pause and stop while StandIn is down, so no match reaches
        // it before it is backgrounded; the finally starts StandIn again before the screen comes
        // back.
        val controller = try {
            Robolectric.buildActivity(MatchDetailsActivity::class.java, intent).setup().pause().stop()
        } finally {
            StandIn.start()
        }
        // restart, start, resume is the path back from the background; the screen has to fetch
        // again here, since nothing loaded before it was stopped.
        controller.restart().start().resume()
        Robo.waitUntil("the match") { "FC Nordhafen" in Robo.texts(controller.get()) }
        controller.get().findViewById<View>(R.id.notifications_toggle).performClick()
        Robo.run()
        // The topic is the match id after the prefix a_match_; getting it stored shows the bell on
        // the returning screen has its match data.
        assertEquals(setOf("a_match_1301"), topics())
    }

    @Test
    fun factsShowMatchInfoAndFacts() {
        val activity = live()
        tab(activity, 0)
        Robo.waitUntil("the facts") { "Das Hinspiel endete 1:1." in Robo.texts(activity) }
        // Searched only on the facts page, with strings that come from the fetched facts of match
        // 1301.
        assertTrue(texts(page<FactsFragment>(activity)).containsAll(listOf("Hafenstadion", "Katrin Lehmann", "38.250")))
        assertTrue(events().any { it.contains("Page_FactsMD") })
    }

    @Test
    fun lineupsPutBothElevensOnThePitchWithTheBenchesBelow() {
        val activity = live()
        tab(activity, 1)
        val lineups = page<LineupsFragment>(activity)
        val pitch = lineups.findViewById<ViewGroup>(R.id.lineupsContainer)
        // The pitch gets its children only after the lineups fetch, so the wait is on the first
        // child.
        Robo.waitUntil("the pitch") { pitch.childCount > 0 }
        // as? with mapNotNull drops children of any other type, so only player views are counted.
        val players = (0 until pitch.childCount).mapNotNull { pitch.getChildAt(it) as? PlayerView }
        assertEquals(22, players.size)
        // each eleven wears its own kit colour
        val kits = players.map { (it.findViewById<View>(R.id.circle_image_view).background as GradientDrawable).color!!.defaultColor }
        // Exactly two distinct colours across the 22 players: the two elevens share none.
        assertEquals(2, kits.toSet().size)
        assertTrue(texts(lineups).containsAll(listOf("FC Nordhafen", "4-4-2", "Albrecht")))
        // each bench: the team row, then its seven substitutes
        for (bench in listOf(R.id.home_team_bench_rv, R.id.away_team_bench_rv)) {
            val rows = types(lineups.findViewById(bench))
            assertEquals(0, rows.first())
            // drop(1) counts every row after the team row, whatever its type, so any extra row on
            // a bench breaks the count of 7.
            assertEquals(7, rows.drop(1).size)
        }
    }

    @Test
    fun statisticsComeFromTheStandIn() {
        val activity = live()
        // Index 4 is the statistics tab, after facts, lineups, live ticker and summary.
        tab(activity, 4)
        Robo.waitUntil("the statistics") { "Possession" in Robo.texts(activity) }
        assertTrue(texts(page<StatisticsFragment>(activity)).containsAll(listOf("58%", "42%", "Total shots", "312")))
    }

    @Test
    fun tableHighlightsBothTeamsAndRowsOpenTeamDetails() {
        val activity = live()
        tab(activity, 5)
        Robo.waitUntil("the table") { "TSV Moorfeld" in Robo.texts(activity) }
        // The search takes the RecyclerView whose adapter class is MatchTableAdapter, so the page
        // may hold other lists; if none matches, the cast of null throws.
        val table = Robo.find(page<MatchTableFragment>(activity)) { it is RecyclerView && it.adapter?.javaClass?.simpleName == "MatchTableAdapter" } as RecyclerView
        val rows = types(table)
        // 2 = highlighted: FC Nordhafen first and SV Eichental seventh, after the header row
        assertEquals(listOf(1, 7), rows.indices.filter { rows[it] == 2 })
        // another team's row opens its details
        Robo.tap(activity, "TSV Moorfeld")
        // nextStartedActivity returns the next intent started and not yet read; the default of -1
        // makes a missing key_team_id fail the check on 105.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TeamDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(105, intent.getIntExtra("key_team_id", -1))
        assertTrue(events().any { it.contains("DidOpenTeamDetails") && it.contains("Origin=Standings") })
    }

    @Test
    fun tabsWithoutDataShowTheirEmptyTexts() {
        StandIn.start()
        val halfTime = open(1, 1302, 103, 104, "HalfTime").get()
        Robo.waitUntil("the match") { "Borussia Kaltenbach" in Robo.texts(halfTime) }
        // Match 1302 has none of these datasets, and each tab from lineups to statistics shows its
        // own empty text; the table tab isn't checked.
        val empty = listOf(1 to "No lineups for this match yet", 2 to "No live ticker for this match",
            3 to "No summary for this match", 4 to "No statistics for this match")
        for ((index, text) in empty) {
            tab(halfTime, index)
            Robo.waitUntil(text) { text in Robo.texts(halfTime) }
        }
        val preMatch = open(1, 1305, 109, 110, "PreMatch").get()
        Robo.waitUntil("the match") { "Sportfreunde Wiesental" in Robo.texts(preMatch) }
        // For a match in "PreMatch", the same four tabs all show one shared text instead of their
        // own empty texts.
        for (index in 1..4) {
            tab(preMatch, index)
            Robo.waitUntil("not started on tab $index") { "The match has not started yet" in Robo.texts(preMatch) }
        }
    }

    @Test
    fun networkErrorShowsTheErrorViewAndTheTableRetryFetchesAgain() {
        StandIn.stop()
        // StandIn stays down through the first fetch, the switch to the table tab and the table's
        // fetch; both error views have to show before it is started again.
        val activity = try {
            open(1, 1301, 101, 102, "SecondHalf").get().also {
                Robo.waitUntil("the error view") { page<LiveTickerFragment>(it).findViewById<View>(R.id.live_ticker_error_view).isShown }
                tab(it, 5)
                Robo.waitUntil("the table's error view") { page<MatchTableFragment>(it).findViewById<View>(R.id.error_view).isShown }
            }
        } finally {
            StandIn.start()
        }
        // Checked before the retry, so the wait after it shows the table's rows arriving because
        // of the retry.
        assertFalse("TSV Moorfeld" in Robo.texts(activity))
        retry(page<MatchTableFragment>(activity))
        Robo.waitUntil("the table again") { "TSV Moorfeld" in Robo.texts(activity) }
    }

    @Test
    fun bellSubscribesAndUnsubscribesTheMatch() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        noTopics()
        StandIn.start()
        val controller = open(1, 1301, 101, 102, "SecondHalf")
        val bell = controller.get().findViewById<View>(R.id.notifications_toggle)
        // Lets the bell settle from the stored topics; with both sets cleared it has to start
        // shown and off.
        Robo.run()
        assertTrue(bell.isShown && !bell.isActivated)
        bell.performClick()
        Robo.run()
        assertTrue(bell.isActivated)
        assertEquals(setOf("a_match_1301"), topics())
        // Exactly one subscribe call for the match topic, and no other FirebaseMessaging line.
        assertEquals(listOf("subscribeToTopic: a_match_1301"), messaging())
        assertTrue(events().any { it.contains("DidSubscribeMatch") } && events().any { it.contains("Action_NotificationTurnedOn") })
        // a second tap on the same visit unsubscribes
        bell.performClick()
        Robo.run()
        assertFalse(bell.isActivated)
        assertEquals(emptySet<String>(), topics())
        // The messaging log accumulates over the test, so the unsubscribe call follows the earlier
        // subscribe.
        assertEquals(listOf("subscribeToTopic: a_match_1301", "unsubscribeFromTopic: a_match_1301"), messaging())
        // DidSubscribeMatch is logged once, for the subscribe; the unsubscribe logs only
        // Action_NotificationTurnedOff.
        assertEquals(1, events().count { it.contains("DidSubscribeMatch") })
        assertTrue(events().any { it.contains("Action_NotificationTurnedOff") })
        // pause and resume make the screen read the stored topics again; the bell stays off
        // because the unsubscribe was saved.
        controller.pause().resume()
        Robo.run()
        assertFalse(bell.isActivated)
    }

    @Test
    fun bellGivesWayToTeamSubscriptionsPermissionAndCompetitionsWithoutNotifications() {
        noTopics()
        // A team topic for 102, the away side of match 1301, turns the bell on with no match topic
        // stored.
        prefs { saveTeamNotificationTopicIdList(setOf("a_team_102")) }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StandIn.start()
        val controller = open(1, 1301, 101, 102, "SecondHalf")
        val activity = controller.get()
        val bell = activity.findViewById<View>(R.id.notifications_toggle)
        Robo.run()
        assertTrue(bell.isActivated)
        bell.performClick()
        Robo.run()
        // The tap opens a dialog naming the followed team instead of unsubscribing anything.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("You follow SV Eichental, so you already get notifications for this match.",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.dismiss()
        prefs { saveTeamNotificationTopicIdList(setOf("a_team_101", "a_team_102")) }
        // pause and resume let the screen read the new team set before the next tap.
        controller.pause().resume()
        Robo.run()
        bell.performClick()
        Robo.run()
        // With both teams followed, the message names the home team first, joined by "and".
        assertEquals("You follow FC Nordhafen and SV Eichental, so you already get notifications for this match.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Neither tap stored a match topic.
        assertEquals(emptySet<String>(), topics())

        // without the permission the explainer opens and nothing is subscribed
        prefs { saveTeamNotificationTopicIdList(emptySet()) }
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.pause().resume()
        Robo.run()
        bell.performClick()
        Robo.run()
        // Without the permission the tap goes to NotificationPermissionInfoActivity, and no
        // messaging call or topic follows.
        assertEquals(NotificationPermissionInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(messaging().isEmpty() && topics().isEmpty())

        // a competition without notifications: the info button instead of the bell
        val other = open(3, 3001, 202, 203, "FirstHalf", notifications = false).get()
        Robo.run()
        assertFalse(other.findViewById<View>(R.id.notifications_toggle).isShown)
        other.findViewById<View>(R.id.info_button).performClick()
        Robo.run()
        assertEquals("Notifications are not available for this match.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun crestsOpenTeamDetails() {
        val activity = live()
        // Robo.shown returns the on-screen view showing the away name, and clicking it starts team
        // details for id 102.
        Robo.shown(activity, "SV Eichental")!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TeamDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(102, intent.getIntExtra("key_team_id", -1))
        assertTrue(events().any { it.contains("DidOpenTeamDetails") && it.contains("Origin=MatchDetails") })
        // Builds the team screen from the started intent itself, so the intent must carry enough
        // for that screen to show the team's name.
        val team = Robolectric.buildActivity(TeamDetailsActivity::class.java, intent).setup().get()
        assertTrue("SV Eichental" in Robo.texts(team))
        activity.findViewById<View>(R.id.home_team_image).performClick()
        // The home crest starts team details for id 101.
        assertEquals(101, shadowOf(activity).nextStartedActivity.getIntExtra("key_team_id", -1))
    }

    @Test
    fun teamDetailsTooltipShowsOnce() {
        // Resetting the shown flag makes the tooltip due on this launch.
        prefs { saveOpenTeamDetailsTooltipShown(false) }
        live()
        Robo.waitUntil("the tooltip") { "Tap a team to open its details" in Details.popupTexts() }
        // a tap on the overlay dismisses it
        val overlay = Details.popups().first { "Tap a team to open its details" !in Details.texts(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up at (10, 10) make a tap on the overlay.
            overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }
        Robo.run()
        assertTrue(Details.popups().isEmpty())
        // The dismissal stored the shown flag, and that flag is what keeps the tooltip away on the
        // second launch below.
        assertTrue(prefs { getOpenTeamDetailsTooltipShown.first() })
        live()
        // Gives a delayed tooltip time to appear before the check.
        Robo.run(2000)
        assertFalse("Tap a team to open its details" in Details.popupTexts())
    }
}
