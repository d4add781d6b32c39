package de.meldalio.herzrasen.notifications

import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.testing.Robo
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

val app: HerzrasenApplication get() = RuntimeEnvironment.getApplication() as HerzrasenApplication

/**
 * Runs [block] on the app's DataStore prefs (as the app injects them) on a worker while the main
 * looper runs: the app's own edits run on the main thread and queue before the test's.
 */
fun <T> prefs(block: suspend PrefsStorage.() -> T): T = Robo.io { app.prefsStorage.block() }

/** Names of the analytics events so far (the analytics stand-in logs them under tag FA). */
fun events() = ShadowLog.getLogsForTag("FA").map { it.msg.removePrefix("Logging event: ").substringBefore(",") }

/** The topic (un)subscriptions the messaging stand-in was asked for. */
fun topicCalls() = ShadowLog.getLogsForTag("FirebaseMessaging").map { it.msg }
