/*
 * Maps a navigation destination id to a screen name and sends a DidOpenScreenEvent through the
 * view model's tracking service. Any id outside the four listed destinations sends nothing.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.tracking.event.DidOpenScreenEvent

fun LiveCenterViewModel.trackScreenOpened(id: Int) {
  when (id) {
    R.id.navigation_live_center -> {
      trackingService.track(DidOpenScreenEvent(screenName = "LiveCenter"))
    }
    R.id.navigation_news -> {
      trackingService.track(DidOpenScreenEvent(screenName = "News"))
    }
    R.id.navigation_settings -> {
      trackingService.track(DidOpenScreenEvent(screenName = "Settings"))
    }
    R.id.navigation_leagues -> {
      trackingService.track(DidOpenScreenEvent(screenName = "Competitions"))
    }
    else -> Unit
  }
}
