/*
 * Wraps a Kotlin lambda as a LiveData Observer and forwards each value to it. Two wrappers around
 * the same function are equal and hash alike, so a registration can be found again by equality.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function
internal class LiveCenterViewModelObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // A match must be both an Observer and a FunctionAdapter. Anything else is unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function so that the hash agrees with equals.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
