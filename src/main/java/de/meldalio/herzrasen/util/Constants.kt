/*
 * Collects app-wide constants: refresh and expiry settings, endpoint and asset locations,
 * settings-API identifiers and ad timing values.
 */
package de.meldalio.herzrasen.util

const val DEFAULT_REFRESH_INTERVAL = 60
const val DEFAULT_LIVE_CENTER_NEWS_ARTICLES_NUM = 5
const val DEFAULT_OPENED_NEWS_ARTICLE_EXPIRY_INTERVAL = 3L
const val NEWS_URL = "https://news.example/sport/fussball/feed.rss"
const val NEWS_BASE_URL = "https://news.example/"
const val MATCHES_PRODUCTION_BASE_URL = "https://matches.example/api/v1/"
const val MATCHES_STAGE_BASE_URL = "https://matches-stage.example/api/v1/"
const val TERMS_CONDITIONS_URL = "https://publisher.example/datenschutz/"
const val IMPRESSUM_URL = "https://publisher.example/impressum/"
const val COUNTRY_FLAGS_URI = "file:///android_asset/images/country_flags/"
const val MELSALIX_APPLICATION_NAME = "YOUR_MELSALIX_APPLICATION_NAME"
/**
 * AdUtil compares a last-shown timestamp against this value as a Long; a match means no
 * interstitial was shown yet, and the delay check is skipped.
 */
const val UNIDENTIFIED = -1
/**
 * In milliseconds: AdUtil compares it with a System.currentTimeMillis difference, so a cached
 * banner is reused for up to 15 seconds.
 */
const val BANNER_AD_UPDATE_INTERVAL = 15000L
const val MIN_APP_RUNS_FOR_USER_RATING = 5
const val APP_SETTINGS_BASE_URL = "https://settings.example/api/v3/"
const val APP_SETTINGS_PLATFORM = "android"
const val APP_SETTINGS_NAME = "app_herzrasen"
const val APP_START_INTERSTITIAL_AD_INITIAL_DELAY_MINUTES = 10080
