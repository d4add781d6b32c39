/*
 * Declares a preference store where each stored value is read through a Flow property and changed
 * through a suspend setter, so writes must be called from a coroutine. The theme, opened-article,
 * competition-order and clearing setters take a Context; the others do not.
 */
package de.meldalio.herzrasen.data.preference

import android.content.Context

import kotlinx.coroutines.flow.Flow

interface PrefsStorage {
    /**
     * The type is nullable, so collectors must handle the case where no theme value is available.
     */
    val isDarkTheme: Flow<Boolean?>
    val getCompetitionsSortingRules: Flow<String>
    val getOpenedArticlesList: Flow<String>
    val getTeamNotificationSubscriptionList: Flow<String>
    val getTeamNotificationTopicIdList: Flow<Set<String>>
    val getMatchNotificationTopicIdList: Flow<Set<String>>
    val getAppStartInterstitialShownTimestamp: Flow<Long>
    val getAppStartInterstitialDelayInterval: Flow<Int>
    val getInterstitialAppInstallOrUpdateTimestamp: Flow<Long>
    val getUserRatingAppRuns: Flow<Int>
    val getOpenTeamDetailsTooltipShown: Flow<Boolean>


    /**
     * Takes no argument; the counter it changes is read back through getUserRatingAppRuns.
     */
    suspend fun countUserRatingAppRuns()
    suspend fun setOpenedArticle(context: Context, articleListJson: String)
    suspend fun setReorderedCompetitionList(context: Context, competitionList: String)
    suspend fun saveTeamNotificationSubscriptionList(teamSubscriptions: String)
    /**
     * Team and match topic IDs are stored as separate sets, each read back through its matching
     * get*TopicIdList flow.
     */
    suspend fun saveTeamNotificationTopicIdList(topicIdList: Set<String>)
    suspend fun saveMatchNotificationTopicIdList(topicIdList: Set<String>)
    suspend fun saveAppStartInterstitialShownTimestamp(timeStamp: Long)
    /**
     * The interval is given in minutes, while the timestamps around it are Long values.
     */
    suspend fun saveAppStartInterstitialDelayInterval(minutes: Int)
    suspend fun saveInterstitialAppInstallOrUpdateTimestamp(timestamp: Long)
    suspend fun saveOpenTeamDetailsTooltipShown(shown: Boolean)
    suspend fun savePollWebUrl(pollWebUrl: String)
    suspend fun saveDefaultBannerTimeInterval(bannerTimeInterval: Int)
    /**
     * The value is "limit:interval", e.g. "3:60".
     */
    suspend fun saveInterstitialAdShownLimitPerInterval(limitPerInterval: String)
    suspend fun saveAppStartInterstitialAdUnitId(adUnitId: String)
    suspend fun saveInGameInterstitialAdUnitId(adUnitId: String)
    suspend fun saveUserRatingDialogVisibilityStatus(visible: Boolean)
    suspend fun saveShowLiveTracking(show: Boolean)
    suspend fun saveShowAdd(show: Boolean)
    suspend fun clearPreferenceStorage(context: Context)
    suspend fun setIsDarkTheme(context: Context, isDarkTheme: Boolean)
}
