/*
 * Turns each AppBarLayout offset change into a scroll fraction and a three-way state for subclass
 * hooks. The fraction hook runs on every event, and the state hook runs only when the state
 * changes.
 */
package de.meldalio.herzrasen.presentation

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * A helperclass which provides States for AppBarLayout scrolling events
 */
abstract class AppBarOffsetStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starting at EXPANDED means no state callback fires until the bar first leaves full
     * expansion.
     */
    private var pastState: State = State.EXPANDED
    private var currentState: State = State.EXPANDED

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val maxScroll = appBarLayout.totalScrollRange
        // An offset of -150 in a 300 range gives 0.5, which is reported as IDLE.
        val percentage = abs(verticalOffset).toFloat() / maxScroll.toFloat()

        onOffsetPercentageChanged(percentage)

        currentState = when {
            percentage <= 0f -> {
                State.EXPANDED
            }
            percentage >= 1f -> {
                State.COLLAPSED
            }
            else -> {
                State.IDLE
            }
        }

        if (pastState != currentState) {
            onOffsetStateChanged(currentState)
        }

        pastState = currentState
    }

    abstract fun onOffsetPercentageChanged(scrollPercentage: Float)

    abstract fun onOffsetStateChanged(state: State)

}
