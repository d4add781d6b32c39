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
import de.meldalio.herzrasen.presentation.competition_details.knockout.KnockoutItemView
import de.meldalio.herzrasen.presentation.competition_details.matches.MatchesFragment
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Competition details (J23) and its tabs: results, matches, fixtures, the bell, tables, team rows, knockout (J24-J30). */
@RunWith(RobolectricTestRunner::class)
class CompetitionDetailsTest {

    private fun tabs(details: Activity) = details.findViewById<TabLayout>(R.id.tab_layout).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun tab(details: Activity, title: String, shows: String) {
        tap(details, title)
        Robo.waitUntil(shows) { shows in Robo.texts(details) }
    }

    /** The match details the screen opened last: its match id, and the origin it was tracked with. */
    private fun openedMatch(details: Activity, origin: String): Int {
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(MatchDetailsActivity::class.java.name, intent.component!!.className)
        assertTrue(events().any { it.startsWith("DidOpenMatch") && origin in it })
        return intent.getIntExtra("key_match_id", 0)
    }

    private fun open(intent: Intent) = Robo.launch(DetailsCompetitionActivity::class.java, intent).also { details ->
        Robo.waitUntil("the matches") { "FT" in Robo.texts(details) }
    }

    @Before
    @After
    fun freshStore() {
        clearStore()
    }

    @Test
    fun listOpensLeagueAndCupOnMatchesWithTheirTabs() {
        val main = Robo.launchMain()
        openLeagues(main)
        tap(main, "Erste Liga")
        val league = open(shadowOf(main).nextStartedActivity)
        assertEquals(listOf("Results", "Matches", "Fixtures", "Table"), tabs(league))
        assertEquals(1, league.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        assertTrue(Robo.texts(league).containsAll(listOf("Germany", "13. Round", "FC Nordhafen")))
        assertTrue(events().contains("Screen_LeagueDetails, Bundle[{}]"))
        league.findViewById<View>(R.id.img_back_btn).performClick()
        assertTrue(league.isFinishing)

        tap(main, "Landespokal")
        val cup = open(shadowOf(main).nextStartedActivity)
        assertEquals(listOf("Results", "Matches", "Fixtures", "Knockout"), tabs(cup))
        tab(cup, "Knockout", "Felsburg")
    }

    @Test
    fun resultsByGameDayOpenAMatch() {
        val details = openDetails(1)
        tab(details, "Results", "12. Round")
        tap(details, "Union Altmark")
        assertEquals(1204, openedMatch(details, "CompetitionPast"))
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
    fun theBellSubscribesAMatchAndOnTheNextVisitUnsubscribesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var details: Activity = openDetails(1)
        val prefs = (details as DetailsCompetitionActivity).supportFragmentManager.fragments.filterIsInstance<MatchesFragment>().first().prefs
        val bell = { Robo.find(details.window.decorView) { it.id == R.id.notifications_toggle }!! }
        bell().performClick()
        Robo.run()
        assertTrue(runBlocking { prefs.getMatchNotificationTopicIdList.first() }.contains("a_match_1301"))
        assertTrue(events().containsAll(listOf("DidSubscribeMatch, Bundle[{}]", "Action_NotificationTurnedOn, Bundle[{}]")))
        assertTrue(messaging().contains("subscribeToTopic: a_match_1301"))

        details = openDetails(1)
        assertTrue(bell().isActivated)
        bell().performClick()
        Robo.run()
        assertFalse(runBlocking { prefs.getMatchNotificationTopicIdList.first() }.contains("a_match_1301"))
        assertTrue(events().contains("Action_NotificationTurnedOff, Bundle[{}]"))
        assertTrue(messaging().contains("unsubscribeFromTopic: a_match_1301"))
    }

    private fun messaging() = ShadowLog.getLogs().filter { it.tag == "FirebaseMessaging" }.map { it.msg }

    @Test
    fun tablesShowAllHomeAndAwayWithTheLegend() {
        val details = openDetails(1)
        // Each tab shows FC Nordhafen's own goals: 26-11 overall, 16-8 at home, 10-3 away.
        tab(details, "Table", "26-11")
        // The legend card below the table names the qualifications.
        Robo.find(details.window.decorView) { it is NestedScrollView }!!.scrollTo(0, 10_000)
        val legend = Robo.find(details.window.decorView) { it.id == R.id.card_view_legend }!!.findViewById<RecyclerView>(R.id.legend)
        assertEquals(listOf("Europapokal", "Europapokal-Qualifikation", "Relegation", "Abstieg"),
            (0 until legend.childCount).map { legend.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        tab(details, "Home", "16-8")
        tab(details, "Away", "10-3")
        // ranked by away position: Wiesental first, Nordhafen second
        assertEquals(listOf("Sportfreunde Wiesental", "FC Nordhafen"),
            Robo.texts(details).filter { it == "Sportfreunde Wiesental" || it == "FC Nordhafen" })
    }

    @Test
    fun aTeamInTheTableOpensTeamDetails() {
        val details = openDetails(1)
        tab(details, "Table", "TSV Moorfeld")
        tap(details, "TSV Moorfeld")
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(TeamDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(105, intent.getIntExtra("key_team_id", 0))
        assertTrue(events().any { it.startsWith("DidOpenTeamDetails") && "Standings" in it })
    }

    @Test
    fun knockoutSlotsOpenAMatchOrBothLegsOfATie() {
        val details = openDetails(2)
        tab(details, "Knockout", "Felsburg")
        val slot = { id: Int -> details.findViewById<KnockoutItemView>(id).binding }
        assertEquals(listOf("Nordhafen", "3", "Felsburg", "0"), slot(R.id.match_a_1).let {
            listOf(it.tvHomeTeamName.text, it.tvHomeTeamScore.text, it.tvAwayTeamName.text, it.tvAwayTeamScore.text).map(CharSequence::toString) })
        // The semi-final over two legs: 1:1 at home, 2:0 away.
        assertEquals(listOf("Nordhafen", "3", "Rabenfels", "1"), slot(R.id.match_c_1).let {
            listOf(it.tvHomeTeamName.text, it.tvHomeTeamScore.text, it.tvAwayTeamName.text, it.tvAwayTeamScore.text).map(CharSequence::toString) })

        details.findViewById<View>(R.id.match_a_1).performClick()
        assertEquals(2101, openedMatch(details, "CompetitionKnockout"))

        details.findViewById<View>(R.id.match_c_1).performClick()
        Robo.run()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.second_match_data).performClick()
        assertEquals(2401, openedMatch(details, "CompetitionKnockout"))
    }
}
