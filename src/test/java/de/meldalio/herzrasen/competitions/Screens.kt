package de.meldalio.herzrasen.competitions

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.competition_details.DetailsCompetitionActivity
import de.meldalio.herzrasen.testing.Robo
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The app's Leagues tab, through the bottom navigation, once its list has loaded. */
fun openLeagues(main: MainActivity) {
    main.findViewById<View>(R.id.navigation_leagues).performClick()
    Robo.waitUntil("the competitions list") {
        val list = Robo.find(main.window.decorView) { it.id == R.id.competitions_recycler_view }
        list != null && Robo.find(list) { it is TextView && it.text.toString() == "Zweite Liga" } != null
    }
}

/** Touches the nearest clickable view at or above the text [text], as a finger would. */
fun tap(activity: Activity, text: String) {
    var view = Robo.shown(activity, text) ?: throw AssertionError("\"$text\" not on screen")
    while (!view.isClickable) view = view.parent as View
    touch(view, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f)
    touch(view, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f)
    Robo.run(300)
}

fun touch(view: View, action: Int, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    MotionEvent.obtain(time, time, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
}

/** Competition details as the list opens them: the league (1) or the cup (2) of the stand-in. */
fun openDetails(id: Int): DetailsCompetitionActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = when (id) {
        1 -> DetailsCompetitionActivity.with(app, 1, "Erste Liga", "Germany", null, false, true, true)
        else -> DetailsCompetitionActivity.with(app, id, "Landespokal", "Germany", null, true, false, true)
    }
    val details = Robo.launch(DetailsCompetitionActivity::class.java, intent)
    Robo.waitUntil("the matches") { "FT" in Robo.texts(details) }
    return details
}

/** The analytics stand-in's log: "name, Bundle[{...}]" per event. */
fun events(): List<String> = ShadowLog.getLogs().filter { it.tag == "FA" }.map { it.msg.removePrefix("Logging event: ") }
