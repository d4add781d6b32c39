/*
 * Robolectric tests of the app's ads: the consent message, timing of the app-start interstitial,
 * each screen's banner slot, what is shared with Adex, error reports, debug labels, and rewarded
 * ads. Each test starts StandIn and seeds the install time, then drives the app through Robo. It
 * checks shown texts, stored prefs, and the JSON arrays that the request and error endpoints
 * report having received. Tests note an endpoint's entry count first and read only the entries
 * after it, because earlier entries remain. prefs reads the app's DataStore off the main thread
 * while Robo keeps the main looper running.
 */
package de.meldalio.herzrasen.ads

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.melsalix.adIntegration.AdFormats.MelsalixRewardedAd
import com.melsalix.adIntegration.AdFormats.MelsalixRewardedAdListener
import com.melsalix.adIntegration.AdFormats.Reward
import com.melsalix.adIntegration.AdexConditionalAdapter.AdexGdprConsentEvaluator
import com.melsalix.adIntegration.DebugInfo.DebugLabel
import com.melsalix.adIntegration.IabConsentResolver.IabConsentEvaluator
import com.melsalix.adIntegration.IabConsentResolver.IabPublisherRestrictionResolver
import com.melsalix.adIntegration.MelsalixAdView
import com.melsalix.adIntegration.exceptions.MelsalixException
import com.valrevik.ads.config.ConfigurationManager
import com.valrevik.ads.consent.ConsentReader_IAB
import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import de.meldalio.herzrasen.testing.StandIn
import de.meldalio.herzrasen.util.AdUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class AdsTest {

    /**
     * Read on every access, so each test gets its current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HerzrasenApplication

    /** Each test is a new process to the app: no banner cached, nor interstitial left open, by an earlier test. */
    @Before
    fun newProcess() {
        StandIn.start()
        // An install dated today keeps the app-start interstitial away in every test that doesn't
        // call installed again.
        installed(daysAgo = 0)
        Robo.run()
        AdUtil.clearCachedAdViews()
    }

    @Test
    fun consentMessageAtFirstStartIsStoredAndNotAskedAgain() {
        val main = Robo.launch(MainActivity::class.java)
        // Waits for the button because the message appears asynchronously after launch.
        Robo.waitUntil("the consent message") { Robo.shown(main, "Accept all") != null }
        assertNotNull(Robo.shown(main, "We value your privacy"))
        Robo.run(2000)
        // A banner is found by its label: "Advertisement", a line break, and the slot's ad unit
        // path. None may show before consent is answered.
        assertNull("no ad before the answer", Robo.shown(main, "Advertisement\n/1000/herzrasen/live_ticker_overview_b2"))
        Robo.shown(main, "Accept all")!!.performClick()
        Robo.run()
        assertNull(Robo.shown(main, "We value your privacy"))
        waitForBanner(main, "live_ticker_overview_b2")
        // Accepting all stores one TCF purpose-consent bit for each of the eleven purposes, all
        // set.
        assertEquals("11111111111", PreferenceManager.getDefaultSharedPreferences(main).getString("IABTCF_PurposeConsents", null))

        // A second launch in the same process reads the stored answer, so no message appears.
        val next = Robo.launch(MainActivity::class.java)
        Robo.run(1000)
        assertNull(Robo.shown(next, "Accept all"))
    }

    @Test
    fun appStartInterstitialShowsOnceTheInstallIsAWeekOld() {
        // Eight days is more than a week, and the default last-shown value of -1 means no
        // interstitial has ever been shown.
        installed(daysAgo = 8)
        val start = System.currentTimeMillis()
        Robo.launchMain()
        Robo.waitUntil("the app-start interstitial") { interstitial() != null }
        // The shown time is written asynchronously, so this polls until it is at or after the
        // launch time.
        Robo.waitUntil("the time it was shown") { prefs { getAppStartInterstitialShownTimestamp.first() } >= start }
        // Clicking the placeholder must dismiss the interstitial.
        interstitial()!!.performClick()
        Robo.run()
        assertNull(interstitial())
    }

    @Test
    fun appStartInterstitialWaitsOutItsDelay() {
        // Although the install is more than a week old, a showing 30 minutes ago is recent enough
        // that launch brings only the banner.
        installed(daysAgo = 8, lastShownMinutesAgo = 30)
        val main = Robo.launchMain()
        waitForBanner(main, "live_ticker_overview_b2")
        // Two more seconds give a late interstitial time to appear before the test asserts there
        // is none.
        Robo.run(2000)
        assertNull(interstitial())
    }

    @Test
    fun todayTabShowsItsBannerButNoInterstitialInTheFirstWeek() {
        val main = Robo.launchMain()
        waitForBanner(main, "live_ticker_overview_b2")
        Robo.run(2000)
        assertNull(interstitial())
    }

    @Test
    fun finishedTabBannerSendsItsContentUrlToAdex() {
        // Only entries after this count are attributed to this test's banner.
        val before = received("https://adex.example/collector/v1/requests").length()
        val main = Robo.launchMain()
        tap(Robo.shown(main, "Finished")!!)
        waitForBanner(main, "live_ticker_finished_b3")
        Robo.waitUntil("the Adex request") { received("https://adex.example/collector/v1/requests").length() > before }
        val request = received("https://adex.example/collector/v1/requests").getJSONObject(before)
        // The request carries the customer number, the banner's content URL as a key-value, and a
        // non-empty advertising id.
        assertEquals("285", request.getString("customer"))
        assertEquals("https://www.sportportal.example/sport/fussball/", request.getJSONObject("kv").getString("valrevik_contenturl"))
        assertTrue(request.getString("ifa").isNotEmpty())
    }

    @Test
    fun rejectedConsentStillShowsBannersButSendsNothingToAdex() {
        val before = received("https://adex.example/collector/v1/requests").length()
        val main = Robo.launch(MainActivity::class.java)
        Robo.waitUntil("the consent message") { Robo.shown(main, "Reject all") != null }
        // Rejecting all consent still leads to the banner check below.
        Robo.shown(main, "Reject all")!!.performClick()
        Robo.run()
        tap(Robo.shown(main, "Finished")!!)
        waitForBanner(main, "live_ticker_finished_b3")
        Robo.run(2000)
        // Even two seconds after the banner shows, the Adex endpoint has received nothing new.
        assertEquals(before, received("https://adex.example/collector/v1/requests").length())
    }

    @Test
    fun adexConsentFollowsTheTcfStringsAndPublisherRestrictions() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val reader = ConsentReader_IAB(app)
        val adex = AdexGdprConsentEvaluator(IabPublisherRestrictionResolver(reader, IabConsentEvaluator(reader)))
        // Vendor bits are counted from vendor 1, so 43 zeros and a final one set consent for
        // vendor 44 only.
        val vendor44 = "0".repeat(43) + "1"
        // Clears every pref and writes the TCF keys from scratch, then asks the evaluator. Passing
        // interests also sets vendor 44's legitimate-interest bit. Each character of the purpose 3
        // restrictions string is the restriction type for one vendor.
        fun allowed(purposes: String, vendors: String, restriction3: String = "", interests: String = "") = prefs.edit().clear()
            .putString("IABTCF_PurposeConsents", purposes).putString("IABTCF_VendorConsents", vendors)
            .putString("IABTCF_PurposeLegitimateInterests", interests)
            .putString("IABTCF_VendorLegitimateInterests", if (interests.isEmpty()) "" else vendor44)
            .putString("IABTCF_PublisherRestrictions3", restriction3).commit().let { adex.canWeSendToTheAdex() }

        // Consent for purposes 1 and 3 plus vendor 44's consent is allowed.
        assertTrue(allowed("101", vendor44))
        // Without purpose 3 consent, sending is refused.
        assertFalse(allowed("100", vendor44))
        // Clearing vendor 44's consent bit refuses sending.
        assertFalse(allowed("101", vendor44.dropLast(1) + "0"))
        // Restriction type 0 on purpose 3 for vendor 44 refuses sending even when all consents are
        // set.
        assertFalse(allowed("101", vendor44, restriction3 = "1".repeat(43) + "0"))
        // Restriction type 2 switches purpose 3 to legitimate interest. Purpose 3 and vendor
        // interest are then enough without purpose 3 consent.
        assertTrue(allowed("100", vendor44, restriction3 = "1".repeat(43) + "2", interests = "001"))
        // Under type 2, consent alone is not enough when there is no legitimate interest.
        assertFalse(allowed("101", vendor44, restriction3 = "1".repeat(43) + "2"))
    }

    @Test
    fun unexpectedAdErrorIsReportedAndTheEmptyBannerHidden() {
        val reports = "https://adreports.example/api/v1/errors"
        val before = received(reports).length()
        // An empty configuration object makes ad setup fail with a JSONException, which the next
        // steps expect to be reported.
        app.getSharedPreferences("melsalix_configuration", 0).edit().putString("configuration", "{}").commit()
        val main = Robo.launchMain()
        Robo.waitUntil("the error report") { received(reports).length() > before }
        val report = received(reports).getJSONObject(before)
        assertEquals("herzrasen", report.getString("app_name"))
        assertEquals("org.json.JSONException", report.getString("exception"))
        // The banner that failed has no children and is hidden with GONE instead of leaving an
        // empty gap.
        Robo.waitUntil("the empty banner hidden") { adViews(main.window.decorView).any { it.visibility == View.GONE } }
        assertTrue(adViews(main.window.decorView).all { it.childCount == 0 })
    }

    @Test
    fun threeFingerHoldOnAnAdLabelsLaterBannersWithTheirLoadSession() {
        val main = Robo.launchMain()
        waitForBanner(main, "live_ticker_overview_b2")
        // Picks the container that holds a loaded ad, because the hold is dispatched on the ad
        // itself.
        val container = adViews(main.window.decorView).first { it.childCount > 0 }
        try {
            threeFingerHold(container)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Ad Debugging Mode", shadowOf(dialog).title)
            dialog.dismiss()
            tap(Robo.shown(main, "Finished")!!)
            waitForBanner(main, "live_ticker_finished_b3")
            // Only banners loaded after inspection mode is turned on carry a debug label.
            val label = Robo.find(main.window.decorView) { it is DebugLabel } as DebugLabel
            val text = label.text.toString()
            assertTrue(text, text.startsWith("BANNER live_ticker_finished_b3") && "BidderResponded Prebid {}" in text && "GamRespondedSuccessfully" in text)
            // A double tap on the label copies its text to the clipboard and shows a confirmation.
            doubleTap(label)
            assertNotNull(Robo.shown(main, "The debug information was copied"))
            assertEquals(text, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            // Inspection mode lasts until the process ends; the next test is a new process.
            ConfigurationManager::class.java.getDeclaredField("inspectionMode").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    @Test
    fun newsTabShowsItsBanner() {
        val main = Robo.launchMain()
        tap(Robo.shown(main, "News")!!)
        waitForBanner(main, "news_overview_b4")
    }

    @Test
    fun matchSummaryShowsItsBanner() {
        val main = Robo.launchMain()
        val details = Robo.launch(MatchDetailsActivity::class.java, MatchDetailsActivity.createIntent(main, 1, 1201, null, false))
        Robo.waitUntil("the match") { Robo.shown(details, "Summary") != null }
        tap(Robo.shown(details, "Summary")!!)
        // the page's foot, where the banner sits, comes on screen as a finger's scroll folds the header
        (Robo.find(details.window.decorView) { it is AppBarLayout } as AppBarLayout).setExpanded(false, false)
        // Folding the header brings the page's foot into view, which lets the banner there load.
        waitForBanner(details, "live_ticker_game_detail_b1")
        // back on the page within 15 s, the same banner shows again, not a new one
        val banner = adViews(details.window.decorView).single().getChildAt(0)
        tap(Robo.shown(details, "Statistics")!!)
        tap(Robo.shown(details, "Summary")!!)
        Robo.run(1000)
        // Returning to the page within the time limit reuses the same banner view instance.
        assertSame(banner, adViews(details.window.decorView).single().getChildAt(0))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun consentMessageSpeaksGermanInGermany() {
        val main = Robo.launch(MainActivity::class.java)
        Robo.waitUntil("the consent message") { Robo.shown(main, "Alle akzeptieren") != null }
        assertNotNull(Robo.shown(main, "Wir respektieren Ihre Privatsphäre"))
    }

    @Test
    fun rewardedAdLoadsShowsAndRewardsAndFailsForAnUnknownSlot() {
        val main = Robo.launchMain()
        val reports = received("https://adreports.example/api/v1/errors").length()
        val heard = mutableListOf<String>()
        val listener = object : MelsalixRewardedAdListener {
            override fun onAdRequestBuild() = AdManagerAdRequest.Builder()
            override fun onAdLoaded(rewardedAd: MelsalixRewardedAd) { heard += "loaded" }
            override fun onAdFailedToLoad(exception: MelsalixException) { heard += "failed: ${exception.message}" }
            override fun onUserEarnedReward(reward: Reward) { heard += "reward: ${reward.amount} ${reward.type}" }
        }
        // Loading twice at once makes the second load fail while the first is still in progress.
        val rewarded = MelsalixRewardedAd(main)
        rewarded.load("herzrasen_rewarded", listener)
        rewarded.load("herzrasen_rewarded", listener)
        Robo.waitUntil("the rewarded ad") { "loaded" in heard }
        rewarded.show()
        Robo.run()
        // Tapping the text in the shown ad dialog that names the slot earns the reward.
        tap(Robo.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && "herzrasen_rewarded" in it.text }!!)
        // A slot with no configured ad unit fails to load, which gives the fourth entry in the
        // list.
        MelsalixRewardedAd(main).load("no_such_slot", listener)
        Robo.waitUntil("the unknown slot's failure") { heard.size == 4 }
        assertEquals(listOf("failed: A previous ad load is still in progress", "loaded", "reward: 1 reward",
            "failed: No ad unit is configured for the slot no_such_slot"), heard)
        // Neither load failure reaches the error report endpoint.
        assertEquals(reports, received("https://adreports.example/api/v1/errors").length())
    }

    /**
     * Uses 86,400,000 ms per day and 60,000 ms per minute. For example, daysAgo = 8 puts the
     * install 691,200,000 ms before now.
     */
    private fun installed(daysAgo: Long, lastShownMinutesAgo: Long? = null) = prefs {
        val now = System.currentTimeMillis()
        saveInterstitialAppInstallOrUpdateTimestamp(now - daysAgo * 86_400_000)
        saveAppStartInterstitialShownTimestamp(lastShownMinutesAgo?.let { now - it * 60_000 } ?: -1L)
    }

    /**
     * The app's DataStore prefs, used off the main thread while the main looper runs: an edit the
     * app started on the main thread may hold the store until that thread runs it.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> prefs(block: suspend PrefsStorage.() -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { app.prefsStorage.block() }
        // Polls through Robo instead of blocking, so the main looper can run any edit that is
        // holding the store.
        Robo.waitUntil("the prefs") { result.isCompleted }
        // Rethrows the block's exception if it failed.
        return result.getCompleted()
    }

    /**
     * A slot is found by its ad unit path under /1000/herzrasen/.
     */
    private fun waitForBanner(activity: Activity, slot: String) =
        Robo.waitUntil("the $slot banner") { Robo.shown(activity, "Advertisement\n/1000/herzrasen/$slot") != null }

    /** The shown app-start interstitial's placeholder, if any. */
    private fun interstitial(): View? = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).firstNotNullOfOrNull { dialog ->
        Robo.find(dialog.window!!.decorView) { it is TextView && "startseite_rubrik_int" in it.text }
    }

    /** A tap as the user makes it: on the clickable view that holds [view]. */
    private fun tap(view: View) {
        var target = view
        // Walks up the parents until a view is clickable. If no ancestor is clickable, the cast
        // fails at the top of the tree.
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        // Runs the looper so the click's effects take place before the caller checks them.
        Robo.run()
    }

    /**
     * Depth-first, so ad views come in layout order.
     */
    private fun adViews(view: View): List<MelsalixAdView> = when (view) {
        is MelsalixAdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun doubleTap(view: View) {
        val time = SystemClock.uptimeMillis()
        // Down and up 50 ms apart, then again 100 ms later: two quick taps that share one down
        // time.
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)
            .forEach { (at, action) -> view.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, 10f, 10f, 0)) }
        Robo.run()
    }

    /** Three fingers down on [view], moved a little and held for three seconds. */
    private fun threeFingerHold(view: View) {
        val time = SystemClock.uptimeMillis()
        // Pointer ids 0 to 2, placed 20 px apart on x at 20, 40 and 60, all at y 20.
        val properties = Array(3) { i -> MotionEvent.PointerProperties().apply { id = i } }
        val coords = Array(3) { i -> MotionEvent.PointerCoords().apply { x = 20f + 20 * i; y = 20f } }
        fun event(action: Int, pointers: Int) =
            MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, pointers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1))
        // The pointer index goes in the action's upper bits to say which pointer went down, here
        // the second and then the third.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3))
        // A 2 px move on every finger.
        coords.forEach { it.y += 2 }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 3))
        // 3500 ms lets the hold last past three seconds before the fingers lift.
        Robo.run(3500)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 3))
    }

    /**
     * Sends a GET with the reporter key header and parses the body as the array of everything the
     * endpoint has received.
     */
    private fun received(url: String): JSONArray = OkHttpClient().newCall(
        Request.Builder().url(url).header("X-API-Key", "melsalix-android-reporter").build()
    ).execute().use { JSONArray(it.body!!.string()) }
}
