/*
 * Persists app settings, notification subscriptions, ad timing values and rating counters as typed
 * key-value pairs in a preferences DataStore reached through the context. Each stored item has a
 * typed key in the private key object and a suspend write that goes through the generic setValue
 * helper. Most items also have a read Flow built by getValueAsFlow or getNullableValueAsFlow.
 * Reads fall back to a per-key default when the key is absent or the file cannot be read, so only
 * the dark theme flow can emit null. The read flows emit the current value first and again after
 * every committed write.
 */
package de.meldalio.herzrasen.data.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import de.meldalio.herzrasen.util.AdUtil
import de.meldalio.herzrasen.util.UNIDENTIFIED
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * One instance per Hilt component; all reads and most writes go through the injected application
 * context, while methods with their own context parameter write through that one.
 */
@Singleton
class AppPrefsStorage @Inject constructor(@ApplicationContext val context: Context) :
    PrefsStorage {

    /**
     * Read with a null default, so an unset theme emits null and can be told apart from an
     * explicit false.
     */
    override val isDarkTheme: Flow<Boolean?> =
        context.dataStore.getNullableValueAsFlow(PreferencesKeys.KEY_IS_DARK_THEME, null)

    /**
     * Emits the empty-string default until a list is saved with setReorderedCompetitionList.
     */
    override val getCompetitionsSortingRules: Flow<String> =
        context.dataStore.getValueAsFlow(PreferencesKeys.KEY_USER_SORTED_COMPETITION_LIST, "")

    override val getOpenedArticlesList: Flow<String> =
        context.dataStore.getValueAsFlow(PreferencesKeys.KEY_OPENED_ARTICLES, "")

    override val getTeamNotificationSubscriptionList: Flow<String> =
        context.dataStore.getValueAsFlow(PreferencesKeys.KEY_TEAM_NOTIFICATION_SUBSCRIPTIONS, "")

    /**
     * The empty-set default means a fresh install or cleared storage reports no topic ids.
     */
    override val getTeamNotificationTopicIdList: Flow<Set<String>> =
        context.dataStore.getValueAsFlow(PreferencesKeys.KEY_TEAM_NOTIFICATION_TOPIC_IDS, hashSetOf())

    override val getMatchNotificationTopicIdList: Flow<Set<String>> =
        context.dataStore.getValueAsFlow(PreferencesKeys.KEY_MATCH_NOTIFICATION_TOPIC_IDS, hashSetOf())

    /**
     * Flows declared with an initializer are built once at construction and shared by every
     * collector, unlike the getter-based flows below, which build a new Flow on each access.
     */
    override val getUserRatingAppRuns: Flow<Int> =
        context.dataStore.getValueAsFlow(PreferencesKeys.KEY_USER_RATING_APP_RUNS, 0)

    /**
     * The context parameter shadows the class property, so this write uses the dataStore of the
     * caller's context; setReorderedCompetitionList, setOpenedArticle and clearPreferenceStorage
     * do the same.
     */
    override suspend fun setIsDarkTheme(context: Context, isDarkTheme: Boolean) {
        context.dataStore.setValue(PreferencesKeys.KEY_IS_DARK_THEME, isDarkTheme)
    }

    override suspend fun setReorderedCompetitionList(context: Context, competitionList: String) {
        context.dataStore.setValue(PreferencesKeys.KEY_USER_SORTED_COMPETITION_LIST, competitionList)
    }

    /**
     * The text is stored as a plain string with no check of its content; readers get it back
     * through getOpenedArticlesList.
     */
    override suspend fun setOpenedArticle(context: Context, articleListJson: String) {
        context.dataStore.setValue(PreferencesKeys.KEY_OPENED_ARTICLES, articleListJson)
    }

    /**
     * Removes every key in one edit, so afterwards each flow falls back to its default: null for
     * the dark theme flag, 0 for app runs, empty strings and empty sets.
     */
    override suspend fun clearPreferenceStorage(context: Context) {
        context.dataStore.edit { it.clear() }
    }

    override suspend fun saveTeamNotificationSubscriptionList(teamSubscriptions: String) {
        context.dataStore.setValue(PreferencesKeys.KEY_TEAM_NOTIFICATION_SUBSCRIPTIONS, teamSubscriptions)
    }

    /**
     * The whole set replaces the previous one; passing an empty set stores an empty set instead of
     * removing the key.
     */
    override suspend fun saveTeamNotificationTopicIdList(topicIdList: Set<String>) {
        context.dataStore.setValue(PreferencesKeys.KEY_TEAM_NOTIFICATION_TOPIC_IDS, topicIdList)
    }

    override suspend fun saveMatchNotificationTopicIdList(topicIdList: Set<String>) {
        context.dataStore.setValue(PreferencesKeys.KEY_MATCH_NOTIFICATION_TOPIC_IDS, topicIdList)
    }

    /**
     * Reads the current count with first() and then writes count plus one in a separate edit; with
     * 3 stored it writes 4, and with no key yet the default 0 gives 1.
     */
    override suspend fun countUserRatingAppRuns() {
        context.dataStore.setValue(
            PreferencesKeys.KEY_USER_RATING_APP_RUNS,
            this.getUserRatingAppRuns.first() + 1
        )
    }

    override suspend fun saveAppStartInterstitialShownTimestamp(timeStamp: Long) {
        context.dataStore.setValue(PreferencesKeys.KEY_APP_START_INTERSTITIAL_AD_SHOWN_TIMESTAMP, timeStamp)
    }

    override suspend fun saveInterstitialAppInstallOrUpdateTimestamp(timestamp: Long) {
        context.dataStore.setValue(
            PreferencesKeys.KEY_INTERSTITIAL_APP_INSTALL_OR_UPDATE_TIMESTAMP,
            timestamp
        )
    }

    /**
     * The custom getter builds a fresh flow on every property access; when nothing was saved it
     * emits UNIDENTIFIED widened to Long.
     */
    override val getInterstitialAppInstallOrUpdateTimestamp: Flow<Long>
        get() {
            return context.dataStore.getValueAsFlow(PreferencesKeys.KEY_INTERSTITIAL_APP_INSTALL_OR_UPDATE_TIMESTAMP, UNIDENTIFIED.toLong())
        }

    override val getAppStartInterstitialShownTimestamp: Flow<Long>
        get() {
            return context.dataStore.getValueAsFlow(PreferencesKeys.KEY_APP_START_INTERSTITIAL_AD_SHOWN_TIMESTAMP, UNIDENTIFIED.toLong())
        }

    override suspend fun saveAppStartInterstitialDelayInterval(minutes: Int) {
        context.dataStore.setValue(PreferencesKeys.KEY_APP_START_INTERSTITIAL_AD_DELAY_INTERVAL_MINUTES, minutes)
    }

    /**
     * Falls back to the AdUtil default interval until saveAppStartInterstitialDelayInterval stores
     * a value.
     */
    override val getAppStartInterstitialDelayInterval: Flow<Int>
        get() {
            return context.dataStore.getValueAsFlow(
                PreferencesKeys.KEY_APP_START_INTERSTITIAL_AD_DELAY_INTERVAL_MINUTES, AdUtil.SHOW_APP_START_INTERSTITIAL_AD_DEFAULT_DELAY_INTERVAL_MINUTES
            )
        }

    override suspend fun saveOpenTeamDetailsTooltipShown(shown: Boolean) {
        context.dataStore.setValue(PreferencesKeys.KEY_OPEN_TEAM_DETAILS_TOOLTIP_SHOWN, shown)
    }

    override val getOpenTeamDetailsTooltipShown: Flow<Boolean>
        get() {
            return context.dataStore.getValueAsFlow(
                PreferencesKeys.KEY_OPEN_TEAM_DETAILS_TOOLTIP_SHOWN, false
            )
        }

    /**
     * Each of the following saves overwrites the value stored under its key, replacing anything
     * written before.
     */
    override suspend fun savePollWebUrl(pollWebUrl: String) {
        context.dataStore.setValue(PreferencesKeys.KEY_POLL_WEB_URL, pollWebUrl)
    }

    override suspend fun saveDefaultBannerTimeInterval(bannerTimeInterval: Int) {
        context.dataStore.setValue(PreferencesKeys.KEY_DEFAULT_BANNER_TIME_INTERVAL, bannerTimeInterval)
    }

    override suspend fun saveInterstitialAdShownLimitPerInterval(limitPerInterval: String) {
        context.dataStore.setValue(PreferencesKeys.KEY_INTERSTITIAL_AD_SHOWN_LIMIT_PER_INTERVAL, limitPerInterval)
    }

    override suspend fun saveAppStartInterstitialAdUnitId(adUnitId: String) {
        context.dataStore.setValue(PreferencesKeys.KEY_APP_START_INTERSTITIAL_AD_UNIT_ID, adUnitId)
    }

    override suspend fun saveInGameInterstitialAdUnitId(adUnitId: String) {
        context.dataStore.setValue(PreferencesKeys.KEY_IN_GAME_INTERSTITIAL_AD_UNIT_ID, adUnitId)
    }

    override suspend fun saveUserRatingDialogVisibilityStatus(visible: Boolean) {
        context.dataStore.setValue(PreferencesKeys.KEY_USER_RATING_DIALOG_VISIBLE, visible)
    }

    override suspend fun saveShowLiveTracking(show: Boolean) {
        context.dataStore.setValue(PreferencesKeys.KEY_SHOW_LIVE_TRACKING, show)
    }

    override suspend fun saveShowAdd(show: Boolean) {
        context.dataStore.setValue(PreferencesKeys.KEY_SHOW_ADD, show)
    }

    /**
     * Wraps one assignment in DataStore edit, which applies it as a single transaction and
     * suspends until it is persisted; the shared type parameter makes the compiler reject a value
     * whose type does not match the key.
     */
    private suspend fun <T> DataStore<Preferences>.setValue(
        key: Preferences.Key<T>,
        value: T
    ) {
        edit { it[key] = value }
    }

    /**
     * Turns each preferences snapshot into one key's value, substituting defaultValue when the key
     * is missing.
     */
    private fun <T> DataStore<Preferences>.getValueAsFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return this.data
            // a failed read yields empty preferences, so the default is emitted
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    // Any error other than an IOException is rethrown, ending the flow and
                    // reaching the collector.
                    throw exception
                }
            }
            .map { it[key] ?: defaultValue }
    }

    /**
     * Same pipeline as getValueAsFlow but typed T?, so a null default passes through to
     * collectors.
     */
    private fun <T> DataStore<Preferences>.getNullableValueAsFlow(key: Preferences.Key<T>, defaultValue: T?): Flow<T?> {
        return this.data
            // a failed read yields empty preferences, so the default is emitted
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { it[key] ?: defaultValue }
    }

    /**
     * The strings are the names under which values are persisted. Renaming one leaves the old
     * value behind under the old name, and its getter returns the default. Each factory (boolean,
     * int, long, string, string set) fixes the stored type.
     */
    private object PreferencesKeys {
        val KEY_IS_DARK_THEME = booleanPreferencesKey("pref_dark_theme")
        val KEY_USER_SORTED_COMPETITION_LIST = stringPreferencesKey("pref_competition_list")
        val KEY_OPENED_ARTICLES = stringPreferencesKey("pref_article_list")
        val KEY_TEAM_NOTIFICATION_SUBSCRIPTIONS =
            stringPreferencesKey("pref_team_notification_subscriptions")
        val KEY_TEAM_NOTIFICATION_TOPIC_IDS =
            stringSetPreferencesKey("pref_team_notification_topic_ids")
        val KEY_MATCH_NOTIFICATION_TOPIC_IDS =
            stringSetPreferencesKey("pref_match_notification_topic_ids")
        /**
         * Only countUserRatingAppRuns writes this counter, and only clearPreferenceStorage removes
         * it.
         */
        val KEY_USER_RATING_APP_RUNS = intPreferencesKey("pref_user_rating_app_runs")
        val KEY_APP_START_INTERSTITIAL_AD_SHOWN_TIMESTAMP =
            longPreferencesKey("pref_app_start_interstitial_ad_shown_timestamp")
        /**
         * Backs both saveAppStartInterstitialDelayInterval and its getter; the value is kept as an
         * Int number of minutes.
         */
        val KEY_APP_START_INTERSTITIAL_AD_DELAY_INTERVAL_MINUTES =
            intPreferencesKey("pref_app_start_interstitial_ad_delay_time_in_minutes")
        val KEY_INTERSTITIAL_APP_INSTALL_OR_UPDATE_TIMESTAMP =
            longPreferencesKey("pref_interstitial_app_install_or_update_timestamp")
        val KEY_OPEN_TEAM_DETAILS_TOOLTIP_SHOWN = booleanPreferencesKey("pref_open_team_details_tooltip_shown")
        val KEY_POLL_WEB_URL = stringPreferencesKey("pref_poll_web_url")
        val KEY_DEFAULT_BANNER_TIME_INTERVAL = intPreferencesKey("pref_default_banner_time_interval")
        val KEY_INTERSTITIAL_AD_SHOWN_LIMIT_PER_INTERVAL =
            stringPreferencesKey("pref_interstitial_ad_shown_limit_per_interval")
        val KEY_APP_START_INTERSTITIAL_AD_UNIT_ID = stringPreferencesKey("pref_app_start_interstitial_ad_unit_id")
        val KEY_IN_GAME_INTERSTITIAL_AD_UNIT_ID = stringPreferencesKey("pref_in_game_interstitial_ad_unit_id")
        val KEY_USER_RATING_DIALOG_VISIBLE = booleanPreferencesKey("pref_user_rating_dialog_visible")
        val KEY_SHOW_LIVE_TRACKING = booleanPreferencesKey("pref_show_live_tracking")
        val KEY_SHOW_ADD = booleanPreferencesKey("pref_show_add")
    }
}
