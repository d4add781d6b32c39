/*
 * Waits the given number of milliseconds, then posts false to the view model's splash screen
 * loading value.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import kotlinx.coroutines.delay

internal class SplashScreenFinisher(private val delayInMillis: Long, private val viewModel: LiveCenterViewModel) {
    suspend operator fun invoke() {
        delay(delayInMillis)
        viewModel._splashScreenLoading.postValue(false)
    }
}
