/*
 * Writes the app start interstitial delay from one app settings resource into the view model's
 * preferences storage. The resource is fixed at construction, so every invocation saves that same
 * value again.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import de.meldalio.herzrasen.util.AdUtil

internal class InterstitialDelayStorer(
    private val appSettingsResource: AppSettingsResource,
    private val viewModel: LiveCenterViewModel
) {
    suspend operator fun invoke() {
        // Falls back to 45 when the settings carry no interstitial delay
        viewModel.appPrefsStorage.saveAppStartInterstitialDelayInterval(
            appSettingsResource.interstitialDelay ?: AdUtil.SHOW_APP_START_INTERSTITIAL_AD_DEFAULT_DELAY_INTERVAL_MINUTES
        )
    }
}
