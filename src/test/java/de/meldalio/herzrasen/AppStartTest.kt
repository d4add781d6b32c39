package de.meldalio.herzrasen

import de.meldalio.herzrasen.testing.Robo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensLiveCentreWithTodaysMatches() {
        val main = Robo.launchMain()
        Robo.waitUntil("today's matches") { "FC Nordhafen" in Robo.texts(main) }
        assertTrue(Robo.texts(main).containsAll(listOf("Today", "Live center", "Leagues", "News", "Settings")))
    }
}
