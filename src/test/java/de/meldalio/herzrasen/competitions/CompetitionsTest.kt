/*
 * Drives the Leagues tab of MainActivity with taps and touch events under AppTestRunner, then
 * checks the shown competition names, the analytics log entries, the intents that row taps start
 * and the sorting rules kept in prefsStorage. Each test launches the main activity, opens the tab
 * and taps controls by their visible text. order reads the known names off the screen in their
 * shown order, and storedOrder reads the saved rules back as JSON text. The offline test clears
 * the active network and stops StandIn, and it restarts StandIn in a finally block so later tests
 * find it running.
 */
package de.meldalio.herzrasen.competitions

import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.competition_details.DetailsCompetitionActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Leagues tab: the list, opening a competition, edit mode and drag-to-sort. */
@RunWith(AppTestRunner::class)
class CompetitionsTest {

    /**
     * The order leaguesTabListsTheCompetitions expects on a fresh start; the drag test moves the
     * first of these to the end.
     */
    private val names = listOf("Erste Liga", "Landespokal", "Zweite Liga")

    /**
     * Keeps only texts equal to one of names, so labels such as "Edit" or "Germany" drop out and
     * what remains is the on-screen order of the rows; a name shown twice would appear twice.
     */
    private fun order(main: MainActivity) = Robo.texts(main).filter { it in names }

    /**
     * Blocks until the rules flow emits once and returns its text; the drag test takes an empty
     * value to mean nothing has been saved yet.
     */
    private fun storedOrder(main: MainActivity) = runBlocking { main.prefsStorage.getCompetitionsSortingRules.first() }

    @Test
    fun leaguesTabListsTheCompetitions() {
        val main = Robo.launchMain()
        openLeagues(main)
        assertEquals(names, order(main))
        // The Edit button and the country label must be shown along with the rows.
        assertTrue(Robo.texts(main).containsAll(listOf("Edit", "Germany")))
        // events() keeps only log lines tagged "FA"; the screen event is expected with an empty
        // bundle.
        assertTrue(events().contains("Screen_Leagues, Bundle[{}]"))
    }

    @Test
    fun aListThatFailedToLoadShowsTheErrorAndRetryLoadsIt() {
        // off line: no network, no backend
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The main activity launches before StandIn is stopped, so only the requests made after
        // the stop meet the stopped backend.
        val main = Robo.launchMain()
        StandIn.stop()
        try {
            // The tab is clicked directly, because openLeagues would wait for a "Zweite Liga" row
            // that never appears here.
            main.findViewById<View>(R.id.navigation_leagues).performClick()
            // A failed load shows Retry and hides Edit; the assertion on the next line checks the
            // second part.
            Robo.waitUntil("the error view") { Robo.shown(main, "Retry") != null }
            assertNull(Robo.shown(main, "Edit"))
            // The active network stays null, so the reload after Retry depends only on StandIn
            // running again.
            StandIn.start()
            tap(main, "Retry")
            Robo.waitUntil("the list") { order(main) == names }
            assertNotNull(Robo.shown(main, "Edit"))
            assertNull(Robo.shown(main, "Retry"))
        } finally {
            // This runs even when an assertion threw before the restart; on the normal path start
            // is called twice.
            StandIn.start()
        }
    }

    @Test
    fun aRowOpensItsCompetitionOutsideEditModeOnly() {
        val main = Robo.launchMain()
        openLeagues(main)
        // In edit mode a row tap starts nothing; Robolectric's nextStartedActivity returns null
        // when no activity was started.
        tap(main, "Edit")
        tap(main, "Landespokal")
        assertNull(shadowOf(main).nextStartedActivity)

        // After Done, the same row opens DetailsCompetitionActivity.
        tap(main, "Done")
        tap(main, "Landespokal")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DetailsCompetitionActivity::class.java.name, intent.component!!.className)
        // Landespokal carries id 2 and is the cup: it has a knockout view and no standings.
        assertEquals(2, intent.getIntExtra("extra_competition_id", 0))
        assertTrue(intent.getBooleanExtra("extra_is_knockout_visible", false))
        // The default passed is true, so a missing extra fails this check.
        assertTrue(!intent.getBooleanExtra("extra_has_standings", true))
        assertTrue(events().any { it.startsWith("DidEnterCompetition") })

        // Leaving the tab in edit mode: back on it, the list is in view mode as the button says.
        tap(main, "Edit")
        // Switches to another tab while the list is still in edit mode.
        main.findViewById<View>(R.id.navigation_live_center).performClick()
        openLeagues(main)
        assertNotNull(Robo.shown(main, "Edit"))
        // Rows in view mode show ic_arrow rather than the ic_edit drag handle, so the arrows prove
        // the list itself left edit mode and not only the button.
        Robo.waitUntil("the rows' arrows") { Robo.find(main.window.decorView) { it.id == R.id.ic_arrow } != null }
        tap(main, "Landespokal")
        assertNotNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun draggingInEditModeSavesTheOrderOnDone() {
        val main = Robo.launchMain()
        openLeagues(main)
        tap(main, "Edit")
        assertTrue(events().contains("Action_Edit, Bundle[{}]"))
        // Moving Erste Liga, the first row, down by two rows puts it last.
        dragFirstRowDown(main.findViewById(R.id.competitions_recycler_view), rows = 2)
        assertEquals(listOf("Landespokal", "Zweite Liga", "Erste Liga"), order(main))

        tap(main, "Done")
        // Saving happens after Done without a fixed delay, so the test waits until the stored
        // value is non-empty.
        Robo.waitUntil("the order stored") { storedOrder(main).isNotEmpty() }
        // Keys are competition ids as strings and values are 1-based positions; Gson reads JSON
        // numbers into a raw Map as Double, hence 3.0. Id 1 (Erste Liga) moved to 3, id 2
        // (Landespokal) to 1, and id 3 (Zweite Liga) to 2.
        assertEquals(mapOf("1" to 3.0, "2" to 1.0, "3" to 2.0), Gson().fromJson(storedOrder(main), Map::class.java))

        // A new start lists them in the stored order.
        val again = Robo.launch(MainActivity::class.java)
        openLeagues(again)
        // This waits rather than asserting at once, because the stored order has to be read before
        // the rows are rearranged.
        Robo.waitUntil("the stored order") { order(again) == listOf("Landespokal", "Zweite Liga", "Erste Liga") }
    }

    /** Presses the first row's drag handle and moves the finger down by [rows] rows, as a user would. */
    private fun dragFirstRowDown(list: RecyclerView, rows: Int) {
        val row = list.getChildAt(0)
        val handle = row.findViewById<View>(R.id.ic_edit)
        // The handle's window position minus the list's gives coordinates in the list's own frame,
        // which dispatchTouchEvent on the list expects. For example, a handle at (40, 300) that is
        // 24 by 24, in a list at (0, 200), yields x = 52 and y = 112.
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + handle.width / 2).toFloat()
        var y = (at[1] - origin[1] + handle.height / 2).toFloat()
        touch(list, MotionEvent.ACTION_DOWN, x, y)
        // Each step moves a quarter of a row height, so rows * 5 steps cover 1.25 rows per row
        // asked; rows = 2 gives ten steps and 2.5 row heights. That overshoot carries the finger
        // past the midpoint of the target row, and the 100 ms between moves lets the list swap
        // rows as it goes.
        repeat(rows * 5) {
            y += row.height / 4f
            touch(list, MotionEvent.ACTION_MOVE, x, y)
            Robo.run(100)
        }
        touch(list, MotionEvent.ACTION_UP, x, y)
        // Gives the release and any settling animation time to finish before the caller reads the
        // order.
        Robo.run(500)
    }
}
