/*
 * Runs a callback once the lifecycle owner has stayed resumed for a set number of seconds. The
 * executor registers itself as an observer on construction. Each resume starts a delayed
 * coroutine; a pause cancels any pending run, and destroy cancels the parent job for good.
 */
package de.meldalio.herzrasen.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VisibleScreenDelayedExecutor(
    lifecycleOwner: LifecycleOwner,
    val executionDelaySeconds: Long = DEFAULT_EXECUTION_DELAY_SECONDS,
    private val listener: () -> Unit
) : LifecycleEventObserver {

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        private const val DEFAULT_EXECUTION_DELAY_SECONDS = 1L
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A new run is scheduled on every resume. With the default of 1 s, a pause 0.5 s after
            // resuming means the listener is not called for that resume.
            Lifecycle.Event.ON_RESUME -> scope.launch {
                delay(TimeUnit.SECONDS.toMillis(executionDelaySeconds))
                // Checks again after the delay that the coroutine has not been cancelled before
                // calling the listener.
                if (isActive) {
                    listener.invoke()
                }
            }
            // cancelChildren keeps the parent job alive so that a later resume can still launch.
            Lifecycle.Event.ON_PAUSE -> job.cancelChildren()
            // After this, launches on the scope no longer run.
            Lifecycle.Event.ON_DESTROY -> job.cancel()
            else -> Unit
        }
    }
}
