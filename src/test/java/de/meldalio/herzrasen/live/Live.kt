package de.meldalio.herzrasen.live

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** What the live-centre and news tests share: lists on screen, prefs, events, the stand-in's state. */
object Live {

    /** The app's prefs, as the app injects them. */
    val prefs: PrefsStorage get() = (RuntimeEnvironment.getApplication() as HerzrasenApplication).prefsStorage

    /** The analytics events logged so far. */
    fun events(): List<String> = ShadowLog.getLogsForTag("FA").map { it.msg }

    /** Robo.launchMain with the stand-in on or off line, keeping the controller to stop and start the app. */
    fun launchMain(online: Boolean = true): ActivityController<MainActivity> {
        if (online) StandIn.start() else StandIn.stop()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Robo.waitUntil("the consent message") { Robo.shown(controller.get(), "Accept all") != null }
        Robo.shown(controller.get(), "Accept all")!!.performClick()
        Robo.run()
        return controller
    }

    /** The host sends the app to the background and brings it back, as after another app's screen. */
    fun leaveAndReturn(controller: ActivityController<*>) {
        controller.pause().stop()
        Robo.run()
        controller.restart().resume()
        Robo.run()
    }

    /** Taps [view] as a finger would: the nearest clickable view holding it. */
    fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        Robo.run()
    }

    private fun list(activity: Activity) =
        Robo.find(activity.window.decorView) { it.id == R.id.recycler_view_main } as RecyclerView?

    /** Scrolls the list on screen from its top until [text] shows; waits for it to come. */
    fun seek(activity: Activity, text: String): View {
        var found: View? = null
        Robo.waitUntil(text) {
            found = scroll(activity) { Robo.shown(activity, text) }
            found != null
        }
        return found!!
    }

    /** The texts of the whole list on screen, each once, in order. */
    fun listTexts(activity: Activity): List<String> {
        val texts = LinkedHashSet<String>()
        scroll(activity) {
            Robo.find(list(activity)!!) { if (it is TextView && it.text.isNotBlank()) texts.add(it.text.toString()); false }
        }
        return texts.toList()
    }

    /** The list row holding [view]. */
    fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /** The message of the dialog shown last. */
    fun dialogMessage(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun <T> scroll(activity: Activity, look: () -> T?): T? {
        val list = list(activity) ?: return null
        // a finger's scroll would first fold the toolbar away, as scrollBy doesn't
        (Robo.find(activity.window.decorView) { it is AppBarLayout } as AppBarLayout?)?.setExpanded(false, false)
        list.scrollToPosition(0)
        Robo.run(200)
        while (true) {
            look()?.let { return it }
            if (!list.canScrollVertically(1)) return null
            list.scrollBy(0, 600)
            Robo.run(200)
        }
    }
}
