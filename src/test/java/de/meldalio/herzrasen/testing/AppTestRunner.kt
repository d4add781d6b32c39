package de.meldalio.herzrasen.testing

import androidx.appcompat.app.AppCompatDelegate
import java.lang.reflect.Method
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner, with each test started as a new process of a fresh install: the app's DataStore
 * made anew, no app-start interstitial still marked as showing from an earlier test, no consent given
 * before the consent message is answered, and no night mode set nor activities of earlier tests for
 * AppCompat to recreate when it is set.
 * Robolectric keeps one class loader for all tests, so the `Context.dataStore` delegate would hand every
 * test the first test's store, and an edit whose transform was queued on an earlier test's main looper
 * would hold its write lock for good. The backend stand-in is up before the application starts, whose
 * creation already asks it for the ad configuration. At a test's end its view models are cleared, as the
 * process ends, so their polling stops.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    private lateinit var sandbox: Sandbox

    private companion object {
        init {
            // The stand-in's data puts matches and news at minutes before now, some of them earlier today:
            // local time is kept near noon, whatever the hour of the run, so that they stay on today.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        val delegate = field("de.meldalio.herzrasen.data.preference.DataStoreKt", "dataStore\$delegate").get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        field("de.meldalio.herzrasen.util.AdUtil", "interstitialAdShowing").setBoolean(null, false)
        unsetConsent()
        val appCompat = "androidx.appcompat.app.AppCompatDelegate"
        (field(appCompat, "sActivityDelegates").get(null) as MutableCollection<*>).clear()
        field(appCompat, "sDefaultNightMode").setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        StandIn.start()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** The sandbox's own copy of the field [name] of [className], made accessible. */
    private fun field(className: String, name: String) =
        sandbox.bootstrappedClass<Any>(Class.forName(className)).getDeclaredField(name).apply { isAccessible = true }

    /** ConsentUtil's consent LiveData as a new process has it: no value, none posted, no observers. */
    private fun unsetConsent() {
        val consent = field("de.meldalio.herzrasen.util.ConsentUtil", "consentAcceptedData").get(null)
        fun liveData(name: String) = field("androidx.lifecycle.LiveData", name)
        val observers = sandbox.bootstrappedClass<Any>(Class.forName("androidx.arch.core.internal.SafeIterableMap"))
        liveData("mObservers").set(consent, observers.getConstructor().newInstance())
        liveData("mActiveCount").setInt(consent, 0)
        liveData("mData").set(consent, liveData("NOT_SET").get(null))
        liveData("mPendingData").set(consent, liveData("NOT_SET").get(null))
        liveData("mVersion").setInt(consent, liveData("START_VERSION").getInt(null))
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val robo = sandbox.bootstrappedClass<Any>(Robo::class.java)
        robo.getMethod("endViewModels").invoke(robo.getField("INSTANCE").get(null))
        super.afterTest(method, bootstrappedMethod)
    }
}
