/*
 * Drives the live centre of the launched app: its Finished, Today and Upcoming tabs, the ads and
 * top news placed in the Today list, the taps that open match details, competition details and
 * articles, the notification bell, the user's competition order and the offline error view. Each
 * test launches the main screen and waits for a text with seek. It then checks the started intent,
 * the analytics lines from events(), the stored prefs or the FirebaseMessaging log. Prefs that
 * must be in place at start are written through Robo.io before the launch.
 */
package de.meldalio.herzrasen.live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.google.android.material.tabs.TabLayout
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.live.Live.events
import de.meldalio.herzrasen.live.Live.listTexts
import de.meldalio.herzrasen.live.Live.row
import de.meldalio.herzrasen.live.Live.seek
import de.meldalio.herzrasen.live.Live.tap
import de.meldalio.herzrasen.presentation.competition_details.DetailsCompetitionActivity
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class LiveCentreTest {

    /**
     * Title of the feed's first article. On Today it heads the list, above the first competition
     * header, and it is the article the custom-tab test opens.
     */
    private val bigArticle = "Nordhafen führt gegen Eichental - Platzverweis in der zweiten Hälfte"
    /**
     * Team names used to count the rows of a match. Checking only membership keeps the Today test
     * free of the exact team pairs.
     */
    private val teams = setOf("FC Nordhafen", "SV Eichental", "Borussia Kaltenbach", "VfR Steinbrück", "TSV Moorfeld",
        "SC Lindenau", "FSV Bergheide", "Union Altmark", "Sportfreunde Wiesental", "1. FC Rabenfels")

    /**
     * Switches tabs by tapping the tab's visible title. Robo.run(1500) gives the new page time to
     * load before the caller looks for its rows.
     */
    private fun tab(main: Activity, title: String) {
        tap(Robo.shown(main, title)!!)
        Robo.run(1500)
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
     * next activity started since the last call.
     */
    private fun started(main: Activity): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun opensOnTodayAndRecordsTheChosenTab() {
        val main = Robo.launchMain()
        val tabs = Robo.find(main.window.decorView) { it is TabLayout } as TabLayout
        // The first three texts on screen are the tab titles in this order, and the pager starts
        // on index 1, Today.
        assertEquals(listOf("Finished", "Today", "Upcoming"), Robo.texts(main).take(3))
        assertEquals(1, tabs.selectedTabPosition)
        tab(main, "Finished")
        // the Finished tab's banner waits on the recorded selection
        seek(main, "Advertisement\n/1000/herzrasen/live_ticker_finished_b3")
        assertTrue(events().containsAll(listOf("Logging event: Screen_LiveCenter, Bundle[{}]", "Logging event: Page_Finished, Bundle[{}]")))
    }

    @Test
    fun todayShowsLiveMatchesByCompetitionWithTopNewsAndOneAd() {
        val main = Robo.launchMain()
        // Waiting for both the ad and the last news title makes sure the whole list is bound
        // before listTexts reads it.
        seek(main, "Advertisement\n/1000/herzrasen/live_ticker_overview_b2")
        seek(main, "Vorschau: Wiesental empfängt Rabenfels zum Abendspiel")
        val ad = "Advertisement\n/1000/herzrasen/live_ticker_overview_b2"
        val texts = listTexts(main)
        val order = listOf(bigArticle, "Erste Liga", ad, "FC Nordhafen", "Zweite Liga", "FC Talweiler", "News",
            "Zweite Liga: Kranichsee geht in Talweiler früh in Führung")
        // Filtering keeps only the expected texts, so this checks their relative order and ignores
        // every other row.
        assertEquals(order, texts.filter { it in order })
        // one ad, after the first match: its two teams stand between the header and the ad
        assertEquals(1, texts.count { it.startsWith("Advertisement") })
        // Example: if the list is Erste Liga, FC Nordhafen, SV Eichental, ad, the sublist from the
        // header up to the ad holds 2 team names.
        assertEquals(2, texts.subList(texts.indexOf("Erste Liga"), texts.indexOf(ad)).count { it in teams })
        // Landespokal has neither its header nor its news item on Today; the next test finds it on
        // Finished.
        assertFalse("Landespokal: Finale zwischen Nordhafen und Kaltenbach ausverkauft" in texts)
        assertFalse("Landespokal" in texts)
    }

    @Test
    fun finishedAndUpcomingShowTheirOwnMatches() {
        val main = Robo.launchMain()
        tab(main, "Finished")
        seek(main, "Landespokal")
        val finished = listTexts(main)
        // Finished rows show FT in place of a kick-off time, and Upcoming rows show the time, here
        // 15:30, and never FT.
        assertTrue("FT" in finished)
        assertFalse("15:30" in finished)
        tab(main, "Upcoming")
        seek(main, "Zweite Liga")
        val upcoming = listTexts(main)
        assertTrue("15:30" in upcoming)
        assertFalse("FT" in upcoming)
    }

    @Test
    fun matchRowOpensMatchDetails() {
        val main = Robo.launchMain()
        tap(seek(main, "FC Nordhafen"))
        val intent = started(main)
        assertEquals(MatchDetailsActivity::class.java.name, intent.component!!.className)
        // The first Nordhafen row on Today carries match 1301 of competition 1. Both ids travel as
        // int extras, and 0 would mean the extra is missing.
        assertEquals(1301, intent.getIntExtra(MatchDetailsActivity.KEY_MATCH_ID, 0))
        assertEquals(1, intent.getIntExtra(MatchDetailsActivity.KEY_COMPETITION_ID, 0))
        assertTrue(events().any { "DidOpenMatch" in it && "LiveCenterPresent" in it })
    }

    @Test
    fun competitionHeaderOpensCompetitionDetails() {
        val main = Robo.launchMain()
        tab(main, "Finished")
        tap(seek(main, "Landespokal"))
        val intent = started(main)
        assertEquals(DetailsCompetitionActivity::class.java.name, intent.component!!.className)
        // Landespokal is competition 2 and opens with the knockout view enabled.
        assertEquals(2, intent.getIntExtra("extra_competition_id", 0))
        assertEquals("Landespokal", intent.getStringExtra("extra_competition_name"))
        assertTrue(intent.getBooleanExtra("extra_is_knockout_visible", false))
        assertTrue(events().any { "DidEnterCompetition" in it })
    }

    /**
     * The bell is found in the row that holds the team's text view, so any team of a match reaches
     * the same toggle.
     */
    private fun bell(main: Activity, team: String): View = (seek(main, team).parent as View).findViewById(R.id.notifications_toggle)

    @Test
    fun bellSubscribesAndUnsubscribesMatchesUnlessATeamIsFollowed() {
        // Seeded before launch: team 104 is followed and match 1303 is already subscribed, as
        // topic ids a_team_<id> and a_match_<id>.
        Robo.io {
            Live.prefs.saveTeamNotificationTopicIdList(setOf("a_team_104"))
            Live.prefs.saveMatchNotificationTopicIdList(setOf("a_match_1303"))
        }
        val main = Robo.launchMain()
        // Reads the current stored set once through the prefs flow.
        fun matchTopics() = Robo.io { Live.prefs.getMatchNotificationTopicIdList.first() }
        // Android 13+ without the permission: the explainer, nothing subscribed
        tap(bell(main, "FC Nordhafen"))
        assertEquals(NotificationPermissionInfoActivity::class.java.name, started(main).component!!.className)
        assertEquals(setOf("a_match_1303"), matchTopics())

        // Once granted, each bell tap toggles its match. Nordhafen's match 1301 is added, and
        // Moorfeld's tap removes the seeded 1303, leaving {a_match_1301}.
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tap(bell(main, "FC Nordhafen"))
        tap(bell(main, "TSV Moorfeld"))
        assertEquals(setOf("a_match_1301"), matchTopics())
        // The topic calls reach the FirebaseMessaging log later than the prefs write, so the test
        // waits for both lines.
        Robo.waitUntil("the topic requests") {
            ShadowLog.getLogsForTag("FirebaseMessaging").map { it.msg }
                .containsAll(listOf("subscribeToTopic: a_match_1301", "unsubscribeFromTopic: a_match_1303"))
        }

        // Kaltenbach's match includes VfR Steinbrück, team 104, which is followed. The tap only
        // shows this message and leaves the stored match topics unchanged.
        tap(bell(main, "Borussia Kaltenbach"))
        assertEquals("You follow VfR Steinbrück, so you already get notifications for this match.",
            Live.dialogMessage())
        assertEquals(setOf("a_match_1301"), matchTopics())

        // the Upcoming tab's bell does the same
        tab(main, "Upcoming")
        tap(bell(main, "Sportfreunde Wiesental"))
        // Wiesental's match on Upcoming is 1305. It is added next to 1301, so one stored set
        // serves both tabs.
        assertEquals(setOf("a_match_1301", "a_match_1305"), matchTopics())
    }

    @Test
    fun infoButtonTellsNotificationsAreNotAvailable() {
        val main = Robo.launchMain()
        val row = seek(main, "FC Talweiler").parent as View
        // A match without notifications hides its bell and keeps the info button, which explains
        // why.
        assertEquals(View.GONE, row.findViewById<View>(R.id.notifications_toggle).visibility)
        tap(row.findViewById(R.id.info_button))
        assertEquals("Notifications are not available for this match.", Live.dialogMessage())
        // Dismissing the first dialog means the next isShowing check can only pass on the dialog
        // that the Upcoming row opens.
        ShadowDialog.getLatestDialog().dismiss()
        tab(main, "Upcoming")
        tap((seek(main, "TuS Sandmühle").parent as View).findViewById(R.id.info_button))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun articleOpensInACustomTabAndShowsItsCheckMarkAfterwards() {
        // read more than three days ago: that mark is dropped
        val old = "Spektakel in Bergheide: Sechs Tore und kein Sieger"
        // RFC 1123 in GMT is the date form stored for opened articles. Four days is past the
        // three-day limit, so the mark must not show.
        val fourDaysAgo = ZonedDateTime.now(ZoneId.of("GMT")).minusDays(4).format(DateTimeFormatter.RFC_1123_DATE_TIME)
        // Opened articles are stored as JSON from the title's hashCode string to the time it was
        // opened.
        Robo.io { Live.prefs.setOpenedArticle(RuntimeEnvironment.getApplication(), """{"${old.hashCode()}":"$fourDaysAgo"}""") }
        val app = Live.launchMain()
        val main = app.get()
        fun checked(title: String) = row(seek(main, title)).findViewById<View>(R.id.img_done).isShown
        assertFalse(checked(old))
        tap(seek(main, bigArticle))
        val intent = started(main)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://news.example/sport/fussball/erste-liga/nordhafen-eichental-live.html", intent.dataString)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
        assertTrue(events().any { "Action_OpenNewsArticle" in it })
        assertTrue(events().any { "DidOpenNewsDetails" in it && "LiveCenter" in it })
        // The check mark is only read again when the screen returns, so the test leaves and comes
        // back before waiting for it.
        Live.leaveAndReturn(app)
        Robo.waitUntil("the check mark") { checked(bigArticle) }
        // The old entry stays unmarked after the refresh too, so the new mark did not revive it.
        assertFalse(checked(old))
    }

    @Test
    fun competitionOrderOfTheUserOrdersTheLists() {
        val main = Robo.launchMain()
        seek(main, "FC Talweiler")
        assertTrue(listTexts(main).let { it.indexOf("Erste Liga") < it.indexOf("Zweite Liga") })
        // as the competitions list saves it: positions by competition id; Landespokal has none
        Robo.io { Live.prefs.setReorderedCompetitionList(main, """{"3":1,"1":2}""") }
        // The running screen picks up the saved order without a relaunch. The range also requires
        // Zweite Liga to be present, because its index must be at least 0.
        Robo.waitUntil("Zweite Liga first") { listTexts(main).let { it.indexOf("Zweite Liga") in 0 until it.indexOf("Erste Liga") } }
        tab(main, "Finished")
        seek(main, "Landespokal")
        val finished = listTexts(main)
        assertEquals(listOf("Zweite Liga", "Erste Liga", "Landespokal"), finished.filter { it.endsWith("Liga") || it == "Landespokal" })
    }

    @Test
    fun errorViewRetryFetchesAgain() {
        // the phone is off line: no network, no backend
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        try {
            val main = Live.launchMain(online = false).get()
            Robo.waitUntil("the error view") { Robo.shown(main, "Retry") != null }
            assertNull(Robo.shown(main, "FC Nordhafen"))
            // StandIn.start() is called before Retry is tapped, so the fetch that Retry triggers
            // succeeds and the matches appear.
            StandIn.start()
            tap(Robo.shown(main, "Retry")!!)
            seek(main, "FC Nordhafen")
        } finally {
            // Calling StandIn.start() again in finally also covers the case where an assertion
            // fails before the first call.
            StandIn.start()
        }
    }
}
