package de.meldalio.herzrasen.testing

import androidx.appcompat.app.AppCompatDelegate
import java.lang.reflect.Method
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

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        val file = sandbox.bootstrappedClass<Any>(Class.forName("de.meldalio.herzrasen.data.preference.DataStoreKt"))
        val delegate = file.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        val adUtil = sandbox.bootstrappedClass<Any>(Class.forName("de.meldalio.herzrasen.util.AdUtil"))
        adUtil.getDeclaredField("interstitialAdShowing").apply { isAccessible = true }.setBoolean(null, false)
        unsetConsent()
        val appCompat = sandbox.bootstrappedClass<Any>(Class.forName("androidx.appcompat.app.AppCompatDelegate"))
        (appCompat.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        appCompat.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        StandIn.start()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** ConsentUtil's consent LiveData as a new process has it: no value, none posted, no observers. */
    private fun unsetConsent() {
        val consentUtil = sandbox.bootstrappedClass<Any>(Class.forName("de.meldalio.herzrasen.util.ConsentUtil"))
        val consent = consentUtil.getDeclaredField("consentAcceptedData").apply { isAccessible = true }.get(null)
        val liveData = sandbox.bootstrappedClass<Any>(Class.forName("androidx.lifecycle.LiveData"))
        fun field(name: String) = liveData.getDeclaredField(name).apply { isAccessible = true }
        val observers = sandbox.bootstrappedClass<Any>(Class.forName("androidx.arch.core.internal.SafeIterableMap"))
        field("mObservers").set(consent, observers.getConstructor().newInstance())
        field("mActiveCount").setInt(consent, 0)
        field("mData").set(consent, field("NOT_SET").get(null))
        field("mPendingData").set(consent, field("NOT_SET").get(null))
        field("mVersion").setInt(consent, field("START_VERSION").getInt(null))
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val robo = sandbox.bootstrappedClass<Any>(Robo::class.java)
        robo.getMethod("endViewModels").invoke(robo.getField("INSTANCE").get(null))
        super.afterTest(method, bootstrappedMethod)
    }
}
