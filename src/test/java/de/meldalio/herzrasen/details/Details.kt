package de.meldalio.herzrasen.details

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.testing.Robo
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Test support for the match and team details screens. */
object Details {

    val app get() = RuntimeEnvironment.getApplication() as HerzrasenApplication

    /**
     * Runs [block] on the app's DataStore prefs on a worker while the main looper runs: an edit the
     * app started on the main thread holds the store until that thread runs it.
     */
    fun <T> prefs(block: suspend PrefsStorage.() -> T): T = Robo.io { app.prefsStorage.block() }

    /** Taps the screen's tab at [index] and lets the page settle. */
    fun tab(activity: Activity, index: Int) {
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.view.performClick()
        Robo.run(1500)
    }

    /** The view of the pager's page of type [F]. */
    inline fun <reified F : Fragment> page(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.first { it is F }.requireView()

    /** Taps the retry button of the page's error view. */
    fun retry(page: View) {
        page.findViewById<View>(R.id.error_view).findViewById<View>(R.id.retry_btn).performClick()
    }

    /** The view types of all rows of [list], shown or not. */
    fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

    /** The visible texts under [view]. */
    fun texts(view: View) = mutableListOf<String>().also { out ->
        Robo.find(view) { if (it is TextView && it.text.isNotBlank()) out.add(it.text.toString()); false }
    }

    /** The texts of every text view under [view], on screen or not. */
    fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The analytics events logged (the analytics stand-in writes them under tag FA). */
    fun events() = ShadowLog.getLogsForTag("FA").map { it.msg }

    /** The root views of the popup windows on screen. */
    @Suppress("UNCHECKED_CAST")
    fun popups(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.javaClass.simpleName == "PopupDecorView" }
    }

    fun popupTexts() = popups().flatMap { texts(it) }
}
