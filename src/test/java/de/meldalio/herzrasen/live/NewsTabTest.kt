/*
 * Checks the News tab in the bottom navigation. The feed is fetched when the app returns to the
 * foreground and is listed under Today and Yesterday. The first article gets the big layout and
 * one ad sits in the list, and tapping an article opens a custom tab and stores it as read.
 * openNews waits for the last feed title, so the whole list is bound before any test reads it.
 */
package de.meldalio.herzrasen.live

import android.app.Activity
import android.widget.TextView
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.live.Live.events
import de.meldalio.herzrasen.live.Live.listTexts
import de.meldalio.herzrasen.live.Live.row
import de.meldalio.herzrasen.live.Live.seek
import de.meldalio.herzrasen.live.Live.tap
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NewsTabTest {

    /** The stand-in feed's titles, in feed order: five of today, three of yesterday. */
    private val feed = listOf(
        "Nordhafen führt gegen Eichental - Platzverweis in der zweiten Hälfte",
        "Zweite Liga: Kranichsee geht in Talweiler früh in Führung",
        "Spektakel in Bergheide: Sechs Tore und kein Sieger",
        "Spiel in Felsburg abgesagt - Platz unbespielbar",
        "Vorschau: Wiesental empfängt Rabenfels zum Abendspiel",
        "Landespokal: Finale zwischen Nordhafen und Kaltenbach ausverkauft",
        "Steinbrück verpflichtet Abwehrspieler bis zum Saisonende",
        "Ostermoor bleibt Spitzenreiter der Zweiten Liga",
    )
    /**
     * The News tab's own ad unit, distinct from the live ticker's units.
     */
    private val ad = "Advertisement\n/1000/herzrasen/news_overview_b4"

    private fun openNews(main: Activity) {
        val bar = Robo.find(main.window.decorView) { it is BottomNavigationView }!!
        // The tab is found by its TextView label inside the BottomNavigationView, not by a menu
        // id.
        tap(Robo.find(bar) { it is TextView && it.text == "News" }!!)
        seek(main, feed.last())
    }

    @Test
    fun newsIsFetchedWhenTheAppComesToTheForeground() {
        try {
            // Launched offline, the feed stays empty even after 3000 ms of running.
            val app = Live.launchMain(online = false)
            Robo.run(3000)
            assertNull(Robo.shown(app.get(), feed[0]))
            StandIn.start()
            // Returning to the foreground fetches again, now with StandIn started, so the first
            // title appears without any tap.
            Live.leaveAndReturn(app)
            seek(app.get(), feed[0])
        } finally {
            StandIn.start()
        }
    }

    @Test
    fun newsTabListsTheFeedUnderTodayAndYesterdayWithTheFirstBigAndAnAd() {
        val main = Robo.launchMain()
        openNews(main)
        seek(main, ad)
        // Only headers, titles and the ad are kept, so the indexes below count just these rows.
        val texts = listTexts(main).filter { it in feed || it == ad || it == "Today" || it == "Yesterday" }
        assertEquals("Today", texts[0])
        // Index 3 means Today, feed[0], feed[1], then the ad: it follows the second article.
        assertEquals(3, texts.indexOf(ad))
        assertEquals(feed, texts.filter { it in feed })
        // Yesterday falls after the first article and before feed[5], the first of the three older
        // titles.
        assertTrue(texts.indexOf("Yesterday") in texts.indexOf(feed[0]) until texts.indexOf(feed[5]))
        // The first article uses the big article_layout and the ones after it use
        // news_small_layout.
        assertEquals(R.id.article_layout, row(seek(main, feed[0])).id)
        assertEquals(R.id.news_small_layout, row(seek(main, feed[1])).id)
        assertTrue("Logging event: Screen_News, Bundle[{}]" in events())
    }

    @Test
    fun articleOpensInACustomTabAndIsSavedAsRead() {
        val main = Robo.launchMain()
        openNews(main)
        tap(seek(main, feed[2]))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://news.example/sport/fussball/erste-liga/bergheide-altmark.html", intent.dataString)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
        Robo.waitUntil("the article saved as read") {
            // The read list stores the title's hashCode as a string, the same key the live centre
            // uses for its check marks.
            feed[2].hashCode().toString() in Robo.io { Live.prefs.getOpenedArticlesList.first() }
        }
        assertTrue(events().any { "Action_OpenNewsArticle" in it })
        assertTrue(events().any { "DidOpenNewsDetails" in it && "News" in it })
    }
}
