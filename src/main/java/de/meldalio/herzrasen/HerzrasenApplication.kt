/*
 * Application entry point whose injected fields are filled by Hilt when super.onCreate runs.
 * Startup then does several things in order: it registers itself for activity callbacks, tracks a
 * launch event, sets the application name on the integration helper, plants a Timber tree, sets up
 * notification channels, and counts app runs for rating prompts in a coroutine. Last, it clears
 * the helper's configuration cache. The activity callbacks count started activities, so
 * MainActivity.onAppStart runs when the app comes to the foreground but not when an activity
 * restarts for a configuration change.
 */
package de.meldalio.herzrasen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.melsalix.adIntegration.Melsalix
import com.valrevik.utilities.logging.timber.DebugTree
import com.valrevik.utilities.logging.timber.ReleaseTree
import dagger.hilt.android.HiltAndroidApp
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.presentation.MainActivity
import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationChannels
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.AppLaunchEvent
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltAndroidApp
class HerzrasenApplication : Hilt_HerzrasenApplication(), Application.ActivityLifecycleCallbacks {

    @Inject
    lateinit var notificationChannels: NotificationChannels

    @Inject
    lateinit var prefsStorage: PrefsStorage

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Set in onActivityStopped from the activity that just stopped, and read when the next
     * activity starts, so a rotation-driven restart is not taken for a new foreground entry.
     */
    private var isActivityChangingConfigurations = false
    /**
     * Number of activities started but not yet stopped; a value of 1 right after an increment
     * means the app has just become visible.
     */
    private var activityReferences = 0

    override fun onCreate() {
        super.onCreate()

        // Registered first, so activities that start during the rest of startup are already
        // counted.
        registerActivityLifecycleCallbacks(this)

        // This runs before setupTimber, so any Timber calls made while tracking the launch reach
        // no tree.
        trackingService.track(AppLaunchEvent())

        Melsalix.setApplicationName(this, "herzrasen")

        setupTimber()
        setupNotificationChannels()
        setupInAppRatingCounter()

        Melsalix.clearConfigurationCache(this)
    }

    private fun setupTimber() {
        Timber.plant(if (BuildConfig.DEBUG) DebugTree() else ReleaseTree())
    }

    private fun setupNotificationChannels() {
        notificationChannels.setup()
    }

    private fun setupInAppRatingCounter() {
        // The suspend call runs on the main dispatcher without holding up onCreate, so the count
        // may land after the first activity starts.
        MainScope().launch {
            prefsStorage.countUserRatingAppRuns()
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // no implementation needed
    }

    override fun onActivityStarted(activity: Activity) {
        // Cold start: the count goes from 0 to 1 with the flag false, so MainActivity.onAppStart
        // runs. Rotation: onStop sets the flag true and the count drops to 0, so the restart's 0
        // to 1 is skipped. Moving between two activities: the second starts, making the count 2,
        // before the first stops, so nothing fires.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            if (activity is MainActivity) {
                activity.onAppStart()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // no implementation needed
    }

    override fun onActivityPaused(activity: Activity) {
        // no implementation needed
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the most recent stop decides the flag; a later stop that is not a configuration
        // change resets it to false.
        isActivityChangingConfigurations = activity.isChangingConfigurations
        activityReferences--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no implementation needed
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no implementation needed
    }
}
