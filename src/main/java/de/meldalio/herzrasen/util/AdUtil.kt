/*
 * Loads and caches banner ads and shows rate-limited interstitials, but only after the consent
 * flag from ConsentUtil reports true. loadBannerAd picks one of four cache fields by AdType. It
 * either reattaches a cached view that is young enough or calls requestBannerAd, whose listener
 * stores the new view with its load time and fills the container.
 * showInterstitialAdWithTimeInterval checks the shared interstitialAdShowing flag and the time
 * since the last showing before it loads an interstitial. All state lives in the companion object,
 * so every caller in the process shares it.
 */
package de.meldalio.herzrasen.util

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAd
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdListener
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAd
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdListener
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdView
import com.melsalix.adIntegration.MelsalixAdView
import com.melsalix.adIntegration.exceptions.MelsalixException
import timber.log.Timber

class AdUtil {

    companion object {
        const val SUMMARY_AD_SLOT = "live_ticker_game_detail_b1"
        const val PAST_MATCHES_AD_SLOT = "live_ticker_finished_b3"
        const val PRESENT_MATCHES_AD_SLOT = "live_ticker_overview_b2"
        const val NEWS_AD_SLOT = "news_overview_b4"
        const val APP_START_INTERSTITIAL_AD_SLOT = "startseite_rubrik_int"
        const val MELSALIX_AD_CONTENT_URL = "https://news.example/sport/fussball/"

        /**
         * Each cache pairs the System.currentTimeMillis value taken when the banner loaded with
         * its inner AdManagerAdView. The field stays null until the first successful load of its
         * AdType, and again after clearCachedAdViews. The cached view outlives the screen that
         * first showed it and is moved between containers by setAdView.
         */
        private var newsCachedAdData: Pair<Long, AdManagerAdView>? = null
        private var summaryCachedData: Pair<Long, AdManagerAdView>? = null
        private var pastMatchesCachedAdData: Pair<Long, AdManagerAdView>? = null
        private var presentMatchesCachedAdData: Pair<Long, AdManagerAdView>? = null

        /**
         * Set when an interstitial load starts. It is cleared on dismissal, on failure to show, on
         * failure to load, or on an exception; while it is set, showInterstitialAdWithTimeInterval
         * neither loads nor calls adShown.
         */
        private var interstitialAdShowing = false

        const val SHOW_APP_START_INTERSTITIAL_AD_DEFAULT_DELAY_INTERVAL_MINUTES = 45

        // A cached banner younger than BANNER_AD_UPDATE_INTERVAL is reused instead of requesting a new one
        fun loadBannerAd(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            publisherSlot: String,
            contentUrl: String,
            adContainer: MelsalixAdView,
            adType: AdType,
            adRequestDone: () -> Unit,
        ) {
            // Ad work waits for the consent value delivered to the observeOnce callback. When that
            // value is false, adRequestDone runs without any request, so the caller is still
            // released. Each AdType branch below repeats the same check against its own field.
            ConsentUtil.isConsentAccepted.observeOnce(lifecycleOwner) {
                if (it) {
                    when (adType) {
                        AdType.NEWS -> {
                            // apply returns the Pair itself, so the elvis request runs only when
                            // the field is null. A stale entry is handled by the else branch
                            // inside apply and triggers just one request.
                            newsCachedAdData?.apply {
                                // Age is in milliseconds. A banner cached at 100000 is reused at
                                // 110000 (10000 < 15000), but it is replaced at 115000 or later
                                // because equality fails the check.
                                if (System.currentTimeMillis() - this.first < BANNER_AD_UPDATE_INTERVAL) {
                                    setAdView(adContainer, this.second)
                                    // The callback also fires on reuse, so callers see one
                                    // completion whether the banner came from cache or network.
                                    adRequestDone()
                                } else {
                                    requestBannerAd(
                                        context,
                                        publisherSlot,
                                        contentUrl,
                                        adContainer,
                                        adType,
                                        adRequestDone
                                    )
                                }
                            } ?: requestBannerAd(
                                context,
                                publisherSlot,
                                contentUrl,
                                adContainer,
                                adType,
                                adRequestDone
                            )
                        }

                        AdType.SUMMARY -> {
                            summaryCachedData?.apply {
                                if (System.currentTimeMillis() - this.first < BANNER_AD_UPDATE_INTERVAL) {
                                    setAdView(adContainer, this.second)
                                    adRequestDone()
                                } else {
                                    requestBannerAd(
                                        context,
                                        publisherSlot,
                                        contentUrl,
                                        adContainer,
                                        adType,
                                        adRequestDone
                                    )
                                }
                            } ?: requestBannerAd(
                                context,
                                publisherSlot,
                                contentUrl,
                                adContainer,
                                adType,
                                adRequestDone
                            )
                        }

                        AdType.PAST_MATCHES -> {
                            pastMatchesCachedAdData?.apply {
                                if (System.currentTimeMillis() - this.first < BANNER_AD_UPDATE_INTERVAL) {
                                    setAdView(adContainer, this.second)
                                    adRequestDone()
                                } else {
                                    requestBannerAd(
                                        context,
                                        publisherSlot,
                                        contentUrl,
                                        adContainer,
                                        adType,
                                        adRequestDone
                                    )
                                }
                            } ?: requestBannerAd(
                                context,
                                publisherSlot,
                                contentUrl,
                                adContainer,
                                adType,
                                adRequestDone
                            )
                        }

                        AdType.PRESENT_MATCHES -> {
                            presentMatchesCachedAdData?.apply {
                                if (System.currentTimeMillis() - this.first < BANNER_AD_UPDATE_INTERVAL) {
                                    setAdView(adContainer, this.second)
                                    adRequestDone()
                                } else {
                                    requestBannerAd(
                                        context,
                                        publisherSlot,
                                        contentUrl,
                                        adContainer,
                                        adType,
                                        adRequestDone
                                    )
                                }
                            } ?: requestBannerAd(
                                context,
                                publisherSlot,
                                contentUrl,
                                adContainer,
                                adType,
                                adRequestDone
                            )
                        }
                    }
                } else {
                    adRequestDone()
                }
            }
        }

        /**
         * Performs a network banner load with no consent check of its own; loadBannerAd reaches it
         * only after the flag is true. adRequestDone runs on both the load and the failure
         * callback.
         */
        fun requestBannerAd(
            context: Context,
            publisherSlot: String,
            contentUrl: String,
            adContainer: MelsalixAdView,
            adType: AdType,
            adRequestDone: () -> Unit
        ) {
            MelsalixBannerAd(context).load(publisherSlot, object : BannerAdListener() {
                override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
                    // The default builder from BannerAdListener is extended so each banner request
                    // carries the caller's contentUrl.
                    return super.onAdRequestBuild().setContentUrl(contentUrl)
                }

                override fun onAdLoaded(adView: MelsalixBannerAdView?) {
                    // setVisible runs first, so a container that onAdFailedToLoad passed to
                    // setGone is shown again when a later request succeeds.
                    adContainer.setVisible()
                    // Only the inner AdManagerAdView is cached. Later reuse through setAdView adds
                    // that view directly, while this fresh load goes through addBannerAdView with
                    // the wrapper.
                    val adManagerAdView = adView?.adView
                    // If either view is null, the cache for this AdType keeps its previous entry
                    // and timestamp.
                    when (adType) {
                        AdType.NEWS -> {
                            adManagerAdView?.let {
                                newsCachedAdData = Pair(System.currentTimeMillis(), it)
                            }
                        }

                        AdType.SUMMARY -> {
                            adManagerAdView?.let {
                                summaryCachedData = Pair(System.currentTimeMillis(), it)
                            }
                        }

                        AdType.PAST_MATCHES -> {
                            adManagerAdView?.let {
                                pastMatchesCachedAdData = Pair(System.currentTimeMillis(), it)
                            }
                        }

                        AdType.PRESENT_MATCHES -> {
                            adManagerAdView?.let {
                                presentMatchesCachedAdData = Pair(System.currentTimeMillis(), it)
                            }
                        }
                    }
                    adView?.let { loadedAdView ->
                        adContainer.apply {
                            addBannerAdView(loadedAdView)
                        }
                    }
                    adRequestDone()
                }

                override fun onAdFailedToLoad(adView: MelsalixBannerAdView?, exception: MelsalixException?) {
                    // A container that still holds a banner from an earlier load keeps showing it;
                    // only an empty container is hidden on failure.
                    if (adContainer.childCount == 0) {
                        adContainer.setGone()
                    }
                    adRequestDone()
                }
            })
        }

        /**
         * adShown gets true just before the ad is shown, and false when consent is false, loading
         * fails or load throws. When the interval has not passed or another interstitial is
         * active, it is not called.
         */
        fun showInterstitialAdWithTimeInterval(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            publisherSlot: String,
            lastShownTimestamp: Long,
            delayIntervalMinutes: Int,
            adShown: (Boolean) -> Unit
        ) {
            ConsentUtil.isConsentAccepted.observeOnce(lifecycleOwner) {
                if (it) {
                    // UNIDENTIFIED means there was no earlier showing, so the time check is
                    // skipped. Otherwise take delayIntervalMinutes 45 and a last showing at 12:00:
                    // a call at 12:30 gives 11:45, not after 12:00, and is skipped, while one at
                    // 12:50 gives 12:05 and proceeds.
                    if (!interstitialAdShowing && (lastShownTimestamp == UNIDENTIFIED.toLong() ||
                                DateUtils.currentDateTime
                                    .minusMinutes(delayIntervalMinutes.toLong())
                                    .isAfter(DateUtils.getLocalDateTime(lastShownTimestamp)))
                    ) {
                        // The flag is set before the asynchronous load starts, so a second call
                        // arriving during this load is turned away.
                        interstitialAdShowing = true
                        try {
                            MelsalixInterstitialAd(context).load(
                                publisherSlot,
                                object : MelsalixInterstitialAdListener {
                                    override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
                                        return AdManagerAdRequest.Builder()
                                    }

                                    override fun onAdLoaded(interstitialAdView: MelsalixInterstitialAdView?) {
                                        interstitialAdView?.apply {
                                            adShown(true)
                                            // Immersive mode is requested only on API level 35 and
                                            // above.
                                            if (Build.VERSION.SDK_INT >= 35) {
                                                this.adView.setImmersiveMode(true)
                                            }
                                            show()
                                            // Once an ad has loaded, these two callbacks are the
                                            // only paths that clear the flag.
                                            adView.setFullScreenContentCallback(object :
                                                FullScreenContentCallback() {
                                                override fun onAdDismissedFullScreenContent() {
                                                    interstitialAdShowing = false
                                                }

                                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                    interstitialAdShowing = false
                                                }
                                            })
                                        }
                                    }

                                    override fun onAdFailedToLoad(
                                        interstitialAdView: MelsalixInterstitialAdView?,
                                        exception: MelsalixException?
                                    ) {
                                        Timber.e("Interstitial ad failed to load: ${exception?.message}")
                                        interstitialAdShowing = false
                                        adShown(false)
                                    }
                                })
                        } catch (e: Exception) {
                            // Catches only exceptions thrown synchronously while the ad is created
                            // or the load starts; asynchronous failures arrive through
                            // onAdFailedToLoad.
                            Timber.e("Interstitial ad failed to load: $e")
                            interstitialAdShowing = false
                            adShown(false)
                        }
                    }
                } else {
                    adShown(false)
                }
            }
        }

        /**
         * Android's addView throws if the child already has a parent, and a cached view may still
         * sit in the container it was last shown in. That is why clearParent runs before addView.
         * removeAllViews leaves this view as the container's only child.
         */
        private fun setAdView(adContainer: ViewGroup, adView: AdManagerAdView) {
            adContainer.apply {
                removeAllViews()
                adView.clearParent()
                addView(adView)
                setVisible()
            }
        }

        /**
         * After this, the next loadBannerAd for every AdType requests a new banner regardless of
         * age.
         */
        fun clearCachedAdViews() {
            newsCachedAdData = null
            summaryCachedData = null
            pastMatchesCachedAdData = null
            presentMatchesCachedAdData = null
        }
    }

    /**
     * Selects which cache field loadBannerAd reads and requestBannerAd writes. A value without
     * branches in both when blocks would get neither a cached banner nor a request.
     */
    enum class AdType {
        NEWS,
        SUMMARY,
        PAST_MATCHES,
        PRESENT_MATCHES
    }

    /**
     * Open base whose callbacks do nothing and whose onAdRequestBuild returns a fresh builder.
     * requestBannerAd overrides only the request, load and failure hooks and extends the builder
     * through super.
     */
    open class BannerAdListener : MelsalixBannerAdListener {
        override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
            return AdManagerAdRequest.Builder()
        }

        override fun onAdLoaded(adView: MelsalixBannerAdView?) {
        }

        override fun onAdFailedToLoad(adView: MelsalixBannerAdView?, exception: MelsalixException?) {

        }

        override fun onAdImpression(adView: MelsalixBannerAdView?) {

        }

        override fun onAdClicked(adView: MelsalixBannerAdView?) {

        }

        override fun onAdOpened(adView: MelsalixBannerAdView?) {

        }

        override fun onAdClosed(adView: MelsalixBannerAdView?) {

        }
    }
}
