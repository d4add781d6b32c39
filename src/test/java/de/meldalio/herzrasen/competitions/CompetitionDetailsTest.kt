/*
 * Robolectric tests that open competition details, either from the leagues list or directly, and
 * check tabs, rows, started intents, analytics events and notification subscriptions. tab taps a
 * title and waits for a text only that tab shows. openedMatch checks that the last activity
 * started is match details, logged with a given origin, and returns the match id. open waits for
 * "FT" to appear, which marks the matches as loaded.
 */
package de.meldalio.herzrasen.competitions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.competition_details.DetailsCompetitionActivity
import de.meldalio.herzrasen.presentation.competition_details.knockout.FinalKnockoutItemView
import de.meldalio.herzrasen.presentation.competition_details.knockout.KnockoutItemView
import de.meldalio.herzrasen.presentation.competition_details.matches.MatchesFragment
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Competition details and its tabs: results, matches, fixtures, the bell, tables, team rows, knockout. */
@RunWith(AppTestRunner::class)
class CompetitionDetailsTest {

    /**
     * Tab titles in display order.
     */
    private fun tabs(details: Activity) = details.findViewById<TabLayout>(R.id.tab_layout).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun tab(details: Activity, title: String, shows: String) {
        tap(details, title)
        Robo.waitUntil(shows) { shows in Robo.texts(details) }
    }

    /** The match details the screen opened last: its match id, and the origin it was tracked with. */
    private fun openedMatch(details: Activity, origin: String): Int {
        // Taking the next started intent removes it from Robolectric's queue, so each call checks
        // one more opening.
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(MatchDetailsActivity::class.java.name, intent.component!!.className)
        assertTrue(events().any { it.startsWith("DidOpenMatch") && origin in it })
        // Returns 0 if the intent carries no match id.
        return intent.getIntExtra("key_match_id", 0)
    }

    private fun open(intent: Intent) = Robo.launch(DetailsCompetitionActivity::class.java, intent).also { details ->
        Robo.waitUntil("the matches") { "FT" in Robo.texts(details) }
    }

    @Test
    fun listOpensLeagueAndCupOnMatchesWithTheirTabs() {
        val main = Robo.launchMain()
        openLeagues(main)
        tap(main, "Erste Liga")
        val league = open(shadowOf(main).nextStartedActivity)
        assertEquals(listOf("Results", "Matches", "Fixtures", "Table"), tabs(league))
        // Index 1 is Matches, the tab the screen opens on.
        assertEquals(1, league.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        assertTrue(Robo.texts(league).containsAll(listOf("Germany", "13. Round", "FC Nordhafen")))
        assertTrue(events().contains("Screen_LeagueDetails, Bundle[{}]"))
        // The back button finishes the screen, and the cup is then opened from the same list.
        league.findViewById<View>(R.id.img_back_btn).performClick()
        assertTrue(league.isFinishing)

        tap(main, "Landespokal")
        val cup = open(shadowOf(main).nextStartedActivity)
        assertEquals(listOf("Results", "Matches", "Fixtures", "Knockout"), tabs(cup))
        // The cup's Knockout tab replaces the league's Table tab.
        tab(cup, "Knockout", "Felsburg")
    }

    @Test
    fun resultsByGameDayOpenAMatch() {
        val details = openDetails(1)
        tab(details, "Results", "12. Round")
        tap(details, "Union Altmark")
        // Results open with the origin CompetitionPast, while the matches and fixtures tabs use
        // Present and Future.
        assertEquals(1204, openedMatch(details, "CompetitionPast"))

        // The row of an away win (1201), handed on to the draw (1202), drops the home team's losing style.
        val row = { text: String -> generateSequence(Robo.shown(details, text)) { it.parent as? View }.first { it.parent is RecyclerView } }
        // Each row is the ancestor of the name whose parent is the list.
        val awayWin = row("SV Eichental")
        val list = awayWin.parent as RecyclerView
        // Binds the away-win row's holder to the draw's position, as recycling would, so the test
        // can check that the bind resets the home name's style.
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(list.getChildViewHolder(awayWin), list.getChildAdapterPosition(row("VfR Steinbrück")))
        val homeName = awayWin.findViewById<TextView>(R.id.tv_home_team_name)
        // After the rebind, the home name uses the plain score colour.
        assertEquals("VfR Steinbrück" to details.getColor(R.color.match_score), homeName.text.toString() to homeName.currentTextColor)
    }

    @Test
    fun currentMatchesOpenAMatch() {
        val details = openDetails(1)
        assertTrue("13. Round" in Robo.texts(details))
        tap(details, "SV Eichental")
        assertEquals(1301, openedMatch(details, "CompetitionPresent"))
    }

    @Test
    fun fixturesByGameDayOpenAMatch() {
        val details = openDetails(1)
        tab(details, "Fixtures", "14. Round")
        tap(details, "VfR Steinbrück")
        assertEquals(1401, openedMatch(details, "CompetitionFuture"))
    }

    @Test
    fun withoutTheBackendResultsSayThereAreNoMatches() {
        // Stopping StandIn leaves the screen with no backend to load from.
        StandIn.stop()
        try {
            val details = Robolectric.buildActivity(DetailsCompetitionActivity::class.java,
                DetailsCompetitionActivity.with(RuntimeEnvironment.getApplication(), 1, "Erste Liga", "Germany", null, false, true, true)).setup().get()
            tab(details, "Results", "No matches at the moment")
        } finally {
            // Restarted in finally, so later tests find the backend running.
            StandIn.start()
        }
    }

    @Test
    fun theBellSubscribesAMatchAndOnTheNextVisitUnsubscribesIt() {
        // Notification permission is granted first, so the bell subscribes instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var details: Activity = openDetails(1)
        // prefs is taken from the first visit and read again after the second visit.
        val prefs = (details as DetailsCompetitionActivity).supportFragmentManager.fragments.filterIsInstance<MatchesFragment>().first().prefs
        // Looks the bell up anew on each call, because details is replaced by the second visit.
        val bell = { Robo.find(details.window.decorView) { it.id == R.id.notifications_toggle }!! }
        bell().performClick()
        Robo.run()
        assertTrue(runBlocking { prefs.getMatchNotificationTopicIdList.first() }.contains("a_match_1301"))
        assertTrue(events().containsAll(listOf("DidSubscribeMatch, Bundle[{}]", "Action_NotificationTurnedOn, Bundle[{}]")))
        // Subscriptions are checked through what the Firebase messaging tag logged.
        assertTrue(messaging().contains("subscribeToTopic: a_match_1301"))

        // A fresh visit reads the stored topic, so the bell starts out activated.
        details = openDetails(1)
        assertTrue(bell().isActivated)
        bell().performClick()
        Robo.run()
        assertFalse(runBlocking { prefs.getMatchNotificationTopicIdList.first() }.contains("a_match_1301"))
        assertTrue(events().contains("Action_NotificationTurnedOff, Bundle[{}]"))
        assertTrue(messaging().contains("unsubscribeFromTopic: a_match_1301"))
    }

    /**
     * Only log messages under the FirebaseMessaging tag.
     */
    private fun messaging() = ShadowLog.getLogs().filter { it.tag == "FirebaseMessaging" }.map { it.msg }

    @Test
    fun tablesShowAllHomeAndAwayWithTheLegend() {
        val details = openDetails(1)
        // Each tab shows FC Nordhafen's own goals: 26-11 overall, 16-8 at home, 10-3 away.
        tab(details, "Table", "26-11")
        // The legend card below the table names the qualifications.
        Robo.find(details.window.decorView) { it is NestedScrollView }!!.scrollTo(0, 10_000)
        // The legend is read from the card's list once it has been scrolled into view.
        val legend = Robo.find(details.window.decorView) { it.id == R.id.card_view_legend }!!.findViewById<RecyclerView>(R.id.legend)
        assertEquals(listOf("Europapokal", "Europapokal-Qualifikation", "Relegation", "Abstieg"),
            (0 until legend.childCount).map { legend.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        tab(details, "Home", "16-8")
        tab(details, "Away", "10-3")
        // ranked by away position: Wiesental first, Nordhafen second
        assertEquals(listOf("Sportfreunde Wiesental", "FC Nordhafen"),
            Robo.texts(details).filter { it == "Sportfreunde Wiesental" || it == "FC Nordhafen" })

        // Three tabs away the pager lets the tables go; back again, each tab keeps its own table.
        tab(details, "Results", "12. Round")
        // "Pts" shows that the table header is back after the pager had dropped the page.
        tab(details, "Table", "Pts")
        // The All tab shows the overall goals again, not the Away tab's.
        tab(details, "All", "26-11")
    }

    @Test
    fun aTableSplitIntoGroupsShowsOneTablePerGroup() {
        val main = Robo.launchMain()
        openLeagues(main)
        tap(main, "Zweite Liga")
        // Zweite Liga is opened without waiting for "FT", because open would wait for it.
        val details = Robo.launch(DetailsCompetitionActivity::class.java, shadowOf(main).nextStartedActivity)
        tab(details, "Table", "Staffel Süd")
        val teams = listOf("SpVgg Ostermoor", "VfB Kranichsee", "FC Talweiler", "Eintracht Felsburg", "SV Hohenbrunn", "TuS Sandmühle")
        // Each group heading comes before its own three teams.
        assertEquals(listOf("Staffel Nord") + teams.take(3) + "Staffel Süd" + teams.drop(3),
            Robo.texts(details).filter { it.startsWith("Staffel") || it in teams })
    }

    @Test
    fun aTeamInTheTableOpensTeamDetails() {
        val details = openDetails(1)
        tab(details, "Table", "TSV Moorfeld")
        tap(details, "TSV Moorfeld")
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(TeamDetailsActivity::class.java.name, intent.component!!.className)
        // 105 is the team id that the Table row passes on.
        assertEquals(105, intent.getIntExtra("key_team_id", 0))
        assertTrue(events().any { it.startsWith("DidOpenTeamDetails") && "Standings" in it })
    }

    @Test
    fun knockoutSlotsOpenAMatchOrBothLegsOfATie() {
        // Competition 2 has the knockout tab.
        val details = openDetails(2)
        tab(details, "Knockout", "Felsburg")
        // Each slot is read as home name, home score, away name and away score.
        val slot = { id: Int -> details.findViewById<KnockoutItemView>(id).binding.let {
            listOf(it.tvHomeTeamName.text, it.tvHomeTeamScore.text, it.tvAwayTeamName.text, it.tvAwayTeamScore.text).joinToString(" ") } }
        // each tie in the slot its knockout_position names; the semi-finals' two legs added up (1:1, 2:0 and 2:0, 1:1)
        assertEquals(listOf("Nordhafen 3 Felsburg 0", "Steinbrück 2 Kranichsee 1", "Eichental 1 Hohenbrunn 2", "Bergheide 1 Rabenfels 1",
            "Kaltenbach 4 Ostermoor 0", "Altmark 0 Wiesental 2", "Moorfeld 2 Sandmühle 0", "Lindenau 3 Talweiler 2",
            "Nordhafen 2 Steinbrück 1", "Hohenbrunn 0 Rabenfels 3", "Kaltenbach 1 Wiesental 0", "Moorfeld 1 Lindenau 2",
            "Nordhafen 3 Rabenfels 1", "Kaltenbach 3 Lindenau 1"),
            listOf(R.id.match_a_1, R.id.match_a_2, R.id.match_a_3, R.id.match_a_4, R.id.match_a_5, R.id.match_a_6, R.id.match_a_7,
                R.id.match_a_8, R.id.match_b_1, R.id.match_b_2, R.id.match_b_3, R.id.match_b_4, R.id.match_c_1, R.id.match_c_2).map(slot))
        // The final's home team is Nordhafen, the winner of the first semi-final slot.
        assertEquals("Nordhafen", details.findViewById<FinalKnockoutItemView>(R.id.match_final).binding.tvHomeTeamName.text)

        // A single-match tie opens its match directly.
        details.findViewById<View>(R.id.match_a_1).performClick()
        assertEquals(2101, openedMatch(details, "CompetitionKnockout"))

        // A two-legged tie opens a sheet listing both legs instead.
        details.findViewById<View>(R.id.match_c_1).performClick()
        Robo.run()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.second_match_data).performClick()
        // The sheet's second-leg entry opens match 2401 with the knockout origin.
        assertEquals(2401, openedMatch(details, "CompetitionKnockout"))
    }
}
