/*
 * Hands pushes to HerzrasenMessagingService the way the system does and checks what
 * NotificationManager then holds. It checks the match channel created at app start, and that a
 * posted notification uses the push's title and body, with the title's hashCode as its id. A push
 * with game_id and competition_id opens the match's live ticker through MainActivity. Pushes
 * without a title, or sent while notifications are disabled, are not posted. Each push runs the
 * service through create, startCommand and destroy.
 */
package de.meldalio.herzrasen.notifications

import android.app.NotificationManager
import android.content.Intent
import com.google.android.material.tabs.TabLayout
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.notifications.fcm.HerzrasenMessagingService
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushTest {

    private val manager get() = app.getSystemService(NotificationManager::class.java)

    /**
     * All notifications currently posted, so a later post with the same id replaces an earlier one
     * rather than adding one.
     */
    private fun posted() = shadowOf(manager).allNotifications

    /** Hands a push to the messaging service as the system does: a MESSAGING_EVENT intent, the data as extras. */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, HerzrasenMessagingService::class.java)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // The data pairs become string extras, as a delivered message carries its data.
        Robolectric.buildService(HerzrasenMessagingService::class.java, intent).create().startCommand(0, 1).destroy()
    }

    @Test
    fun appStartCreatesTheMatchChannel() {
        // No push is sent: the channel must already exist once the app has started.
        val channel = manager.getNotificationChannel("match_notification_channel_id")
        assertEquals("Herzrasen Notifications", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
    }

    @Test
    fun pushBecomesANotificationOnTheMatchChannel() {
        push("title" to "Tor in Nordhafen", "body" to "FC Nordhafen 1:0 SV Eichental", "from" to "/topics/a_team_101")
        // The notification id is the title's hashCode, so pushes with the same title share one
        // slot.
        val notification = shadowOf(manager).getNotification("Tor in Nordhafen".hashCode())
        assertEquals("match_notification_channel_id", notification.channelId)
        assertEquals("Tor in Nordhafen", shadowOf(notification).contentTitle)
        assertEquals("FC Nordhafen 1:0 SV Eichental", shadowOf(notification).contentText)
        assertEquals(R.drawable.ic_app_foreground, notification.smallIcon.resId)
    }

    @Test
    fun tappingAMatchPushOpensItsLiveTicker() {
        StandIn.start()
        push("title" to "Tor in Talweiler", "body" to "0:1", "game_id" to "3001", "competition_id" to "3")
        push("title" to "Tor in Nordhafen", "body" to "2:1", "game_id" to "1301", "competition_id" to "1")
        assertEquals(2, posted().size)
        // The content intent holds a back stack. MainActivity comes first and the match details
        // intent last.
        val intents = shadowOf(shadowOf(manager).getNotification("Tor in Talweiler".hashCode()).contentIntent).savedIntents
        assertEquals(MainActivity::class.java.name, intents.first().component!!.className)
        val details = Robo.launch(MatchDetailsActivity::class.java, intents.last())
        // VfB Kranichsee is a team of match 3001, so its name shows that the first push's extras
        // reached the screen.
        Robo.waitUntil("the match") { Robo.shown(details, "VfB Kranichsee") != null }
        val tabs = details.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("Live ticker", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // Opening from a push does not log the DidOpenMatch event that a tap in the live centre
        // logs.
        assertFalse("DidOpenMatch" in events())
    }

    @Test
    fun pushesWithoutTitleOrWhileDisabledAreDroppedAndOthersStillPost() {
        StandIn.start()
        push("body" to "no title")
        assertTrue(posted().isEmpty())

        push("title" to "Abpfiff", "body" to "1:1")
        push("title" to "Abpfiff", "body" to "2:2", "image_url" to "https://resources.example/images/missing.png")
        // Both pushes are titled Abpfiff, so they share one id. The wait holds until only one
        // notification is posted, showing 2:2, even though its image fails to load.
        Robo.waitUntil("the push with an image that fails to load") { shadowOf(posted().singleOrNull()).contentText == "2:2" }
        // Neither push carries game_id, and the posted notification has no content intent.
        assertNull(posted().single().contentIntent)

        shadowOf(manager).setNotificationsEnabled(false)
        push("title" to "Anpfiff", "body" to "0:0")
        // With notifications disabled, the new push is not posted and the count stays at 1.
        assertEquals(1, posted().size)
    }
}
