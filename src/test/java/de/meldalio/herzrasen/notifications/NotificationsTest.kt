/*
 * Covers the notification settings screen. It lists competitions in the stored order with their
 * subscribed teams, and per-team and All teams switches subscribe or drop a_team_<id> topics. It
 * also opens the permission explainer when POST_NOTIFICATIONS is missing. Each switch change
 * writes two prefs, the topic set and the subscription JSON, and calls FirebaseMessaging. Tests
 * therefore wait for both stored values before they check topicCalls() and events().
 */
package de.meldalio.herzrasen.notifications

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import de.meldalio.herzrasen.presentation.notifications.NotificationsActivity
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotificationsTest {

    /** Opens the notification settings as Settings does (a plain intent) and waits for the list. */
    private fun open(): NotificationsActivity = Robo.launch(NotificationsActivity::class.java).also { activity ->
        Robo.waitUntil("the competitions") { Robo.shown(activity, "Erste Liga") != null }
    }

    /**
     * Opens a competition's team list by tapping its name, then waits for the Teams header.
     */
    private fun openTeams(competition: String): NotificationsActivity = open().also { activity ->
        Robo.tap(activity, competition)
        Robo.waitUntil("the teams") { Robo.shown(activity, "Teams") != null }
    }

    /**
     * The switch is a CompoundButton sibling of the row's text view, so the first such child of
     * the parent is taken.
     */
    private fun switchOf(activity: Activity, row: String) =
        (Robo.shown(activity, row)!!.parent as ViewGroup).children.first { it is CompoundButton } as CompoundButton

    private fun storedTopics() = prefs { getTeamNotificationTopicIdList.first() }

    private fun storedSubscriptions() = prefs { getTeamNotificationSubscriptionList.first() }

    @Test
    fun listsCompetitionsInTheUsersOrderWithTheirSubscribedTeams() {
        prefs {
            // Order by id: Landespokal (2) comes first, then Erste Liga (1). Team 201 is
            // subscribed and shows under Landespokal as SV Hohenbrunn.
            setReorderedCompetitionList(app, """{"1":2,"2":1,"3":3}""")
            saveTeamNotificationSubscriptionList("""{"201":true}""")
        }
        val activity = open()
        assertEquals(listOf("Notifications", "Leagues", "Landespokal", "SV Hohenbrunn", "Erste Liga"), Robo.texts(activity))
        assertTrue("Screen_Notifications" in events())
    }

    @Test
    fun teamSwitchSubscribesTheTeamsTopicAndStoresIt() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val activity = openTeams("Erste Liga")
        assertEquals("Erste Liga", Robo.texts(activity)[0])
        Robo.tap(activity, "FC Nordhafen")
        // topics and subscriptions are two writes
        Robo.waitUntil("the stored topic") { storedTopics() == setOf("a_team_101") && "\"101\":true" in storedSubscriptions() }
        assertEquals(listOf("subscribeToTopic: a_team_101"), topicCalls())
        assertEquals(listOf("Action_NotificationTurnedOn", "DidSubscribeTeam"), events().takeLast(2))

        // Turning the team off keeps its entry as "101":false rather than removing it.
        Robo.tap(activity, "FC Nordhafen")
        Robo.waitUntil("the topic dropped") { storedTopics().isEmpty() && "\"101\":false" in storedSubscriptions() }
        assertEquals("unsubscribeFromTopic: a_team_101", topicCalls().last())
        assertEquals("Action_NotificationTurnedOff", events().last())

        Robo.tap(activity, "All teams")
        // All teams turns every Erste Liga team on: 10 topics and no false entries left.
        Robo.waitUntil("all topics") { storedTopics().size == 10 && "false" !in storedSubscriptions() }
        // 11 subscribe calls in all: the first one for team 101, then 10 from All teams, which
        // subscribes 101 again.
        assertEquals(10, topicCalls().count { it.startsWith("subscribeToTopic") } - 1)
        activity.onBackPressedDispatcher.onBackPressed()
        Robo.run()
        // Back on the list, the league shows All teams and a summary of its ten teams as the first
        // name plus 9 more.
        assertEquals(listOf("Notifications", "Leagues", "Erste Liga", "All teams", "Landespokal", "FC Nordhafen, +9 more"), Robo.texts(activity))
    }

    @Test
    fun storedSubscriptionsSetTheSwitchesAndOtherCompetitionsKeepTheirTopics() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Teams 101 to 110 of Erste Liga plus 201 of Landespokal, stored as a JSON object of
        // "id":true entries.
        val subscribed = (101..110) + 201
        prefs { saveTeamNotificationSubscriptionList(subscribed.joinToString(",", "{", "}") { "\"$it\":true" }) }
        val activity = openTeams("Erste Liga")
        assertTrue(switchOf(activity, "All teams").isChecked && switchOf(activity, "FC Nordhafen").isChecked)
        // Opening the team list saves a topic for every stored subscription, all 11 of them.
        Robo.waitUntil("the topics saved on opening") { storedTopics() == subscribed.map { "a_team_$it" }.toSet() }

        Robo.tap(activity, "All teams")
        // Turning All teams off drops the 10 Erste Liga topics and keeps a_team_201 of the other
        // competition.
        Robo.waitUntil("the league's topics dropped") { storedTopics() == setOf("a_team_201") }
        assertEquals(10, topicCalls().count { it.startsWith("unsubscribeFromTopic") })
        assertFalse(switchOf(activity, "FC Nordhafen").isChecked)
        activity.onBackPressedDispatcher.onBackPressed()
        Robo.run()
        assertEquals(listOf("Notifications", "Leagues", "Erste Liga", "Landespokal", "SV Hohenbrunn"), Robo.texts(activity))
    }

    @Test
    fun withoutThePermissionATeamSwitchOpensTheExplainer() {
        val activity = openTeams("Erste Liga")
        Robo.tap(activity, "FC Nordhafen")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationPermissionInfoActivity::class.java.name, intent.component!!.className)
        // Without the permission the switch only starts the explainer; no topic call is made.
        assertTrue(topicCalls().isEmpty())

        val skipped = Robo.launch(NotificationPermissionInfoActivity::class.java, intent)
        assertTrue(Robo.texts(skipped).containsAll(listOf("Stay up to date", "Allow notifications", "Not now")))
        // Not now closes the explainer without requesting anything.
        Robo.tap(skipped, "Not now")
        assertTrue(skipped.isFinishing)

        val asking = Robo.launch(NotificationPermissionInfoActivity::class.java, intent)
        Robo.tap(asking, "Allow notifications")
        val request = shadowOf(asking).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
        // The explainer stays open while the permission request is pending and finishes on the
        // result, here a denial.
        assertFalse(asking.isFinishing)
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        assertTrue(asking.isFinishing)
    }
}
