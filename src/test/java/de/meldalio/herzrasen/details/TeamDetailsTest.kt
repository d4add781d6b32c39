/*
 * Drives the team details screen under Robolectric: its header, the fixtures, results and players
 * tabs, the fixture bells, the empty texts and the per-tab retry after a network error. open
 * builds TeamDetailsActivity from the intent a crest or a standings row sends, with only a short
 * name as toolbar data, and nordhafen opens team 101 with StandIn running and waits for its
 * country text. Assertions read shown texts, row view types and started intents, plus analytics
 * events from the FA log tag through Details.events.
 */
package de.meldalio.herzrasen.details

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.details.Details.app
import de.meldalio.herzrasen.details.Details.events
import de.meldalio.herzrasen.details.Details.page
import de.meldalio.herzrasen.details.Details.retry
import de.meldalio.herzrasen.details.Details.tab
import de.meldalio.herzrasen.details.Details.texts
import de.meldalio.herzrasen.details.Details.types
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.presentation.team_details.fixtures.TeamFixturesFragment
import de.meldalio.herzrasen.presentation.team_details.players.PlayerListFragment
import de.meldalio.herzrasen.presentation.team_details.results.TeamResultsFragment
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.StandIn
import de.meldalio.herzrasen.testing.Robo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class TeamDetailsTest {

    /** Opens team details as a crest or a standings row does: the team id and the toolbar data it has. */
    private fun open(teamId: Int, name: String): TeamDetailsActivity {
        // ToolbarUiState gets two blank strings and the caller's name, so the header shows that
        // name until the fetch replaces it.
        val intent = TeamDetailsActivity.createIntent(app, teamId, ToolbarUiState("", "", name))
        return Robolectric.buildActivity(TeamDetailsActivity::class.java, intent).setup().get()
    }

    private fun nordhafen(): TeamDetailsActivity {
        StandIn.start()
        // Waits for the country text, which only the fetched team data supplies.
        return open(101, "Nordhafen").also { Robo.waitUntil("the team") { "Germany" in Robo.texts(it) } }
    }

    /**
     * Looks up all three pages before indexing, so all three fragments must already exist, or
     * page's first throws NoSuchElementException.
     */
    private fun tabPage(activity: TeamDetailsActivity, index: Int) =
        listOf(page<TeamFixturesFragment>(activity), page<TeamResultsFragment>(activity), page<PlayerListFragment>(activity))[index]

    @Test
    fun headerAndFixturesWithCompetitionSections() {
        StandIn.start()
        // Only create runs at first, so the name check sees the intent's "Nordhafen" before any
        // fetch result; the remaining lifecycle steps then let "FC Nordhafen" arrive.
        val controller = Robolectric.buildActivity(TeamDetailsActivity::class.java,
            TeamDetailsActivity.createIntent(app, 101, ToolbarUiState("", "", "Nordhafen"))).create()
        val activity = controller.get()
        val name = activity.findViewById<TextView>(R.id.tv_team_name)
        assertEquals("Nordhafen", name.text.toString())
        controller.start().postCreate(null).resume().visible()
        Robo.waitUntil("the team's data") { name.text.toString() == "FC Nordhafen" }
        assertTrue(Robo.texts(activity).containsAll(listOf("Germany", "Fixtures", "Results", "Players")))
        val fixtures = page<TeamFixturesFragment>(activity)
        Robo.waitUntil("the fixtures") { "Landespokal" in texts(fixtures) }
        // a section per competition, each over its matches
        assertEquals(listOf(0, 1, 0, 1), types(fixtures.findViewById(R.id.rv_team_fixtures)))
        val shown = texts(fixtures)
        // Filtering keeps the texts in screen order, so this checks that each opponent sits under
        // its own competition.
        assertEquals(listOf("Erste Liga", "VfR Steinbrück", "Landespokal", "Borussia Kaltenbach"),
            shown.filter { it in listOf("Erste Liga", "Landespokal", "VfR Steinbrück", "Borussia Kaltenbach") })
        assertTrue(shown.containsAll(listOf("15:30", "20:00")))
        assertTrue(events().any { it.contains("Screen_TeamDetails") })
        activity.findViewById<View>(R.id.btn_back).performClick()
        // Asserted right after the click with no Robo.run, so the back button has to finish
        // synchronously.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fixtureBellTogglesWithTrackingOrOpensTheExplainer() {
        val activity = nordhafen()
        val list = page<TeamFixturesFragment>(activity).findViewById<RecyclerView>(R.id.rv_team_fixtures)
        // childCount counts laid-out rows; 4 means both headers and both matches are bound.
        Robo.waitUntil("the fixtures") { list.childCount == 4 }
        // Child 1 is the first match row, under the first header.
        val bell = list.getChildAt(1).findViewById<View>(R.id.notifications_toggle)
        assertTrue(bell.isShown && !bell.isActivated)
        bell.performClick()
        // Without POST_NOTIFICATIONS the tap starts the explainer and leaves the bell off.
        assertEquals(NotificationPermissionInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(bell.isActivated)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once the permission is granted, the same bell toggles within the click, with no Robo.run
        // before the check.
        bell.performClick()
        assertTrue(bell.isActivated)
        assertTrue(events().any { it.contains("DidSubscribeMatch") } && events().any { it.contains("Action_NotificationTurnedOn") })
        bell.performClick()
        assertFalse(bell.isActivated)
        // last() requires the turn-off event to be the most recent one logged.
        assertTrue(events().last().contains("Action_NotificationTurnedOff"))
    }

    @Test
    fun resultsShowScoreRows() {
        val activity = nordhafen()
        tab(activity, 1)
        val results = page<TeamResultsFragment>(activity)
        Robo.waitUntil("the results") { "SV Eichental" in texts(results) }
        assertTrue(texts(results).containsAll(listOf("Erste Liga", "2", "1", "1. FC Rabenfels", "Union Altmark")))
        assertTrue(events().any { it.contains("Page_ResultsTD") })
    }

    @Test
    fun playersStandInRoleSectionsWithColumnLabels() {
        val activity = nordhafen()
        tab(activity, 2)
        val players = page<PlayerListFragment>(activity)
        Robo.waitUntil("the players") { "J. Albrecht" in texts(players) }
        // number, name, age, appearances and goals of the first keeper under the labels
        val shown = texts(players)
        // The first eleven texts in screen order: the section title, the five column labels, then
        // a single player's five values.
        assertEquals(listOf("Goalkeepers", "No.", "Name", "Age", "Apps", "Goals", "1", "J. Albrecht", "35", "3", "0"), shown.take(11))
        assertTrue("Defenders" in shown)
        // Child 2 is taken as the first player row, after the section title and the labels row.
        val flag = players.findViewById<RecyclerView>(R.id.rv_player).getChildAt(2).findViewById<ImageView>(R.id.iv_country_flag)
        // Waits until the flag is shown and its drawable has been set.
        Robo.waitUntil("the flag") { flag.isShown && flag.drawable != null }
        assertTrue(events().any { it.contains("Page_PlayersTD") })
    }

    @Test
    fun teamWithoutMatchesOrSquadShowsTheEmptyTexts() {
        StandIn.start()
        // Team 301 has no fixtures, results or squad in the fetched data.
        val activity = open(301, "Neugründung")
        Robo.waitUntil("the team") { "SV Neugründung" in Robo.texts(activity) }
        Robo.waitUntil("no fixtures") { "No upcoming matches" in Robo.texts(activity) }
        tab(activity, 1)
        assertTrue("No past matches" in texts(page<TeamResultsFragment>(activity)))
        tab(activity, 2)
        // the sections stand even when empty: no player rows under them
        assertFalse(types(page<PlayerListFragment>(activity).findViewById(R.id.rv_player)).contains(2))
    }

    @Test
    fun networkErrorShowsTheErrorViewAndEachTabsRetryReloads() {
        // Each tab index is paired with a text that only its loaded page shows.
        for ((index, shows) in listOf(0 to "Landespokal", 1 to "SV Eichental", 2 to "J. Albrecht")) {
            StandIn.stop()
            // StandIn stays down while the screen opens and the chosen tab shows its error view,
            // and the finally starts it again before the next round.
            val activity = try {
                open(101, "Nordhafen").also {
                    tab(it, index)
                    Robo.waitUntil("the error view") { tabPage(it, index).findViewById<View>(R.id.error_view).isShown }
                }
            } finally {
                StandIn.start()
            }
            val tabPage = tabPage(activity, index)
            // Only the chosen tab's retry is tapped, and the wait looks only inside that page.
            retry(tabPage)
            Robo.waitUntil("tab $index again") { shows in texts(tabPage) }
        }
    }
}
