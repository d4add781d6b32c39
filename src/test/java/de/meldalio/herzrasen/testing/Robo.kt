package de.meldalio.herzrasen.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import de.meldalio.herzrasen.presentation.MainActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Test support: the app runs on Robolectric's paused main looper while its network and DataStore
 * work runs on real threads, so waiting means running the looper and letting real time pass.
 */
object Robo {

    /** Runs the main looper for [millis] of clock time, letting background threads work meanwhile. */
    fun run(millis: Long = 500) {
        var left = millis
        while (left > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    /** Runs the app until [condition] holds; fails after [seconds]. */
    fun waitUntil(what: String, seconds: Long = 60, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            run(200)
        }
    }

    /** Starts the backend stand-in, then [activity] as the system would, through onResume. */
    fun <A : Activity> launch(activity: Class<A>, intent: Intent? = null): A {
        StandIn.start()
        val controller = if (intent == null) Robolectric.buildActivity(activity) else Robolectric.buildActivity(activity, intent)
        return controller.setup().get()
    }

    /** Starts the app from its launcher activity and answers the first start's consent message. */
    fun launchMain(intent: Intent? = null): MainActivity {
        val main = launch(MainActivity::class.java, intent)
        waitUntil("the consent message") { shown(main, "Accept all") != null }
        shown(main, "Accept all")!!.performClick()
        run()
        return main
    }

    /**
     * Runs [block] off the main thread while the main looper runs, as the app's own coroutines need
     * (DataStore runs an edit's transform in the caller's context, the app's on the main thread).
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun <T> io(block: suspend CoroutineScope.() -> T): T {
        val result = GlobalScope.async(Dispatchers.IO, block = block)
        waitUntil("the work off the main thread") { result.isCompleted }
        return result.getCompleted()
    }

    /** The newest activity that a configuration change, such as the night mode, made in place of [activity]. */
    fun recreated(activity: Activity): Activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        .last { it !== activity && it.javaClass == activity.javaClass }

    /** Clears the view models of every activity started so far, cancelling their coroutines. */
    fun endViewModels() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().flatMap { monitor.getActivitiesInStage(it) }.forEach { (it as? ComponentActivity)?.viewModelStore?.clear() }
    }

    /** The analytics events logged so far (the stand-in's tag FA), as "Name" or "Name {Key=value}". */
    fun events(): List<String> = ShadowLog.getLogsForTag("FA").map {
        it.msg.removePrefix("Logging event: ").replace(", Bundle[{}]", "").replace(", Bundle[", " ").removeSuffix("]")
    }

    /** The texts of the views on screen, in layout order. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    /** The view on screen whose text is [text], if any. */
    fun shown(activity: Activity, text: String): View? = find(activity.window.decorView) { it is TextView && it.text.toString().equals(text, true) }

    /** Taps what shows [text] as a user would: clicks the nearest view from it upwards that takes clicks. */
    fun tap(activity: Activity, text: String) {
        var view = shown(activity, text) ?: throw AssertionError("\"$text\" is not on screen")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    fun find(view: View, match: (View) -> Boolean): View? = when {
        !onScreen(view) -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun collect(view: View, out: MutableList<String>) {
        if (!onScreen(view)) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
