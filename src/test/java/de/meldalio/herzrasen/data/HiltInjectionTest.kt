/*
 * Walks the app screen by screen, covering each bottom-navigation tab, each page of each
 * ViewPager2, and the match, competition, team, notification and permission screens. Along the way
 * it records each activity, added fragment and Hilt-generated view in parts, keyed to its host
 * activity. It then reads Hilt's generated component interfaces to list the classes that have an
 * injector and asserts that each was seen. Finally it checks each collected part's @Inject fields:
 * none may be null, all parts under one host must share one Navigator, and PrefsStorage and
 * TrackingService must be the application's own instances. ViewModel delegates must yield a
 * ViewModel.
 */
package de.meldalio.herzrasen.data

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.HerzrasenApplication_HiltComponents
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.presentation.competition_details.DetailsCompetitionActivity
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.presentation.notifications.NotificationsActivity
import de.meldalio.herzrasen.presentation.notifications.fcm.HerzrasenMessagingService
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HiltInjectionTest {

    /** Every activity, fragment and view seen while each screen shows each of its pages, with its host. */
    private val parts = mutableMapOf<Any, Any>()

    /**
     * Depth-first, root included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Recurses into child managers so nested fragments count; fragments that are not added are
     * skipped.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Activities and fragments are always recorded, but views only when their direct superclass is
     * a Hilt_-prefixed generated class.
     */
    private fun collect(activity: FragmentActivity) {
        Robo.run()
        (listOf(activity) + fragments(activity.supportFragmentManager) +
            views(activity.window.decorView).filter { it.javaClass.superclass.simpleName.startsWith("Hilt_") }).forEach { parts[it] = activity }
    }

    /** Shows every page of every pager, pagers that appear on a page included. */
    private fun openEveryPage(activity: FragmentActivity) {
        // After a pager's pages are shown, the whole tree is scanned again, because a page may
        // have added another pager. The loop ends once no unseen pager is left, and seen makes
        // sure each pager is paged through only once.
        val seen = mutableSetOf<ViewPager2>()
        while (true) {
            collect(activity)
            val pager = views(activity.window.decorView).filterIsInstance<ViewPager2>().firstOrNull { it !in seen } ?: return
            seen += pager
            // Assumes that every pager found has an adapter.
            for (page in 0 until pager.adapter!!.itemCount) {
                pager.currentItem = page
                collect(activity)
            }
        }
    }

    private fun <A : FragmentActivity> open(activity: Class<A>, intent: android.content.Intent?): A =
        Robo.launch(activity, intent).also { openEveryPage(it) }

    @Test
    fun everyPartTheAppCreatesGetsItsFieldsAndViewModelsFromTheAppsComponent() {
        val app = RuntimeEnvironment.getApplication() as HerzrasenApplication
        val main = Robo.launchMain()
        // single fails unless there is exactly one bottom navigation.
        val navigation = views(main.window.decorView).filterIsInstance<BottomNavigationView>().single()
        // The live center tab comes last, so it stays selected for the paging and the match search
        // that follow.
        for (item in listOf(R.id.navigation_leagues, R.id.navigation_news, R.id.navigation_settings, R.id.navigation_live_center)) {
            navigation.selectedItemId = item
            collect(main)
        }
        openEveryPage(main)
        Robo.waitUntil("a match of today") { Robo.find(main.window.decorView) { it.id == R.id.match_score_container } != null }
        // A tap on a match's score container makes the app build the MatchDetailsActivity intent
        // with its own extras.
        Robo.find(main.window.decorView) { it.id == R.id.match_score_container }!!.performClick()
        // Drains the started-activity queue until the match intent is found; other started
        // activities are skipped, and first throws if the queue runs out first.
        val matchIntent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MatchDetailsActivity::class.java.name }
        open(MatchDetailsActivity::class.java, matchIntent)
        // Both kinds of competition are opened, the league with standings and the cup with its
        // knockout view, so each kind's pages get created.
        open(DetailsCompetitionActivity::class.java, DetailsCompetitionActivity.with(app, 1, "Erste Liga", "Germany", null, false, true, true))
        open(DetailsCompetitionActivity::class.java, DetailsCompetitionActivity.with(app, 2, "Landespokal", "Germany", null, true, false, true))
        open(TeamDetailsActivity::class.java, TeamDetailsActivity.createIntent(app, 101, ToolbarUiState(teamName = "FC Nordhafen")))
        val notifications = open(NotificationsActivity::class.java, null)
        Robo.waitUntil("the competitions to follow") { Robo.shown(notifications, "Erste Liga") != null }
        (Robo.shown(notifications, "Erste Liga")!!.parent as View).performClick()
        collect(notifications)
        open(NotificationPermissionInfoActivity::class.java, NotificationPermissionInfoActivity.createIntent(app))
        // A service has no host activity, so it is keyed to itself.
        Robolectric.buildService(HerzrasenMessagingService::class.java).create().get().let { parts[it] = it }
        parts[app] = app

        // Each class the component has an injector for was created ...
        val components = HerzrasenApplication_HiltComponents::class.java.declaredClasses
        // Each nested component class implements one X_GeneratedInjector interface per entry point
        // X; stripping the suffix leaves X's simple name.
        val injectable = components.flatMap { it.interfaces.toList() }.map { it.simpleName }
            .filter { it.endsWith("_GeneratedInjector") }.map { it.removeSuffix("_GeneratedInjector") }
        // Compared by simple name, with distinct because a class can be collected many times, such
        // as the two DetailsCompetitionActivity launches; classes without an injector are filtered
        // out.
        assertEquals(injectable.sorted(), parts.keys.map { it.javaClass.simpleName }.filter { it in injectable }.distinct().sorted())

        // ... and got its fields from the app's component: its singletons, one navigator per activity, its view models.
        val navigators = mutableMapOf<Any, Navigator>()
        for ((part, host) in parts) {
            // Only fields that the part's own class declares are examined, not those of its
            // superclasses.
            for (field in part.javaClass.declaredFields) {
                field.isAccessible = true
                if (field.isAnnotationPresent(Inject::class.java)) {
                    val value = field.get(part)
                    assertNotNull("${part.javaClass.simpleName}.${field.name}", value)
                    when (value) {
                        is Navigator -> assertSame("$part", navigators.getOrPut(host) { value }, value)
                        is PrefsStorage -> assertSame(app.prefsStorage, value)
                        is TrackingService -> assertSame(app.trackingService, value)
                    }
                }
                // Kotlin names the backing field of a delegated property "name$delegate". The
                // case-insensitive match takes both viewModel$delegate and
                // detailsViewModel$delegate, and reading value creates the view model if it did
                // not exist yet.
                if (field.name.endsWith("ViewModel\$delegate", true)) {
                    assertTrue("${part.javaClass.simpleName}.${field.name}", (field.get(part) as Lazy<*>).value is ViewModel)
                }
            }
        }
    }
}
