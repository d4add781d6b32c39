/*
 * One-off live-center events; carries the app-start interstitial request with its timing.
 */
package de.meldalio.herzrasen.presentation.liveCenter

sealed class LiveCenterEvent {

    data class ShowAppStartInterstitialAd(val lastShown: Long, val delayInterval: Int) :
        LiveCenterEvent()
}
