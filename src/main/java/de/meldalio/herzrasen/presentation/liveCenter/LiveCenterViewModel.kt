/*
 * Drives the live-center screen. It loads present, past and future match lists, news articles and
 * remote app settings through use cases and preference storage, and exposes each one as LiveData
 * for the UI. The init block starts every loader in viewModelScope, and results land in private
 * MutableLiveData fields. A MediatorLiveData merges present matches, news items and one ad slot
 * into a single list. Opened articles are tracked in openedArticleMap and persisted as JSON, and
 * expired entries are pruned whenever news is set up. The three fetch jobs are kept in fields, so
 * a new fetch cancels the previous job's children, and onCleared cancels all three.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.data.preference.AppPrefsStorage
import de.meldalio.herzrasen.data.remote.dto.AppSettingsResource
import de.meldalio.herzrasen.BuildConfig
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.usecase.GetAllCompetitionMatchesUseCase
import de.meldalio.herzrasen.domain.usecase.GetAppSettingsUseCase
import de.meldalio.herzrasen.domain.usecase.GetNewsUseCase
import de.meldalio.herzrasen.domain.usecase.GetPresentCompetitionMatchesUseCase
import de.meldalio.herzrasen.domain.usecase.RemoveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.presentation.Event
import de.meldalio.herzrasen.presentation.liveCenter.matches.PRESENT_MATCHES_TAB
import de.meldalio.herzrasen.presentation.mapper.LiveCenterViewModelMapper
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.PageViewedEvent
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent
import de.meldalio.herzrasen.util.AdUtil
import de.meldalio.herzrasen.util.APP_START_INTERSTITIAL_AD_INITIAL_DELAY_MINUTES
import de.meldalio.herzrasen.util.DEFAULT_LIVE_CENTER_NEWS_ARTICLES_NUM
import de.meldalio.herzrasen.util.DEFAULT_OPENED_NEWS_ARTICLE_EXPIRY_INTERVAL
import de.meldalio.herzrasen.util.DateUtils
import de.meldalio.herzrasen.util.MIN_APP_RUNS_FOR_USER_RATING
import de.meldalio.herzrasen.util.UNIDENTIFIED
import de.meldalio.herzrasen.util.formatArticleToZonedDateTime
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * Hilt injects the dependencies. The application parameter gives getApplication() a context, which
 * saveArticle passes to the preference write.
 */
@HiltViewModel
class LiveCenterViewModel @Inject constructor(
    private val getAllCompetitionMatchesUseCase: GetAllCompetitionMatchesUseCase,
    private val getPresentMatchesUseCase: GetPresentCompetitionMatchesUseCase,
    private val getNewsUseCase: GetNewsUseCase,
    private val saveNotificationMatchTopicIdUseCase: SaveNotificationMatchTopicIdUseCase,
    private val removeNotificationMatchTopicIdUseCase: RemoveNotificationMatchTopicIdUseCase,
    internal val appSettingsUseCase: GetAppSettingsUseCase,
    internal val appPrefsStorage: AppPrefsStorage,
    private var mapper: LiveCenterViewModelMapper,
    internal var trackingService: TrackingService,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as true and turns false when the first of two things happens: the
     * finishSplashScreenLoading delay ends, or setDarkMode reacts to a theme value.
     */
    internal val _splashScreenLoading = MutableLiveData(true)
    val splashScreenLoading: LiveData<Boolean>
        get() = _splashScreenLoading

    private val _darkMode = MutableLiveData<Boolean>()
    val darkMode: LiveData<Boolean>
        get() = _darkMode

    private val _needAppUpdate = MutableLiveData<Boolean>()
    val needAppUpdate: LiveData<Boolean>
        get() = _needAppUpdate

    private val _showAppRating = MutableLiveData<Boolean>()
    val showAppRating: LiveData<Boolean>
        get() = _showAppRating

    /**
     * Holds past, present and future competitions joined in that order. It is written only when
     * the use case reports ActionState.Success.
     */
    internal val _allMatches = MutableLiveData<List<Competition>>()
    /**
     * Every read of this getter builds a new distinctUntilChanged LiveData, so an observer should
     * keep the instance it got rather than read the property again.
     */
    val allMatches: LiveData<List<Competition>>
        get() = _allMatches.distinctUntilChanged()

    private val _presentMatchItems = MutableLiveData<List<LiveCenterListItem>>()
    val presentMatchItems: LiveData<List<LiveCenterListItem>>
        get() = _presentMatchItems.distinctUntilChanged()

    private val _pastMatchItems = MutableLiveData<List<LiveCenterListItem>>()
    val pastMatchItems: LiveData<List<LiveCenterListItem>>
        get() = _pastMatchItems.distinctUntilChanged()

    private val _futureMatchItems = MutableLiveData<List<LiveCenterListItem>>()
    val futureMatchItems: LiveData<List<LiveCenterListItem>>
        get() = _futureMatchItems.distinctUntilChanged()

    private val _news = MutableLiveData<List<Article>>()
    val news: LiveData<List<Article>>
        get() = _news.distinctUntilChanged()

    internal val _newsItems = MutableLiveData<List<LiveCenterListItem>>()
    val newsItems: LiveData<List<LiveCenterListItem>>
        get() = _newsItems.distinctUntilChanged()

    /**
     * Each LiveCenterEvent is wrapped in Event. The public property has the mutable type, so
     * callers can also post to it.
     */
    private val _events: MutableLiveData<Event<LiveCenterEvent>> = MutableLiveData()
    val events: MutableLiveData<Event<LiveCenterEvent>> get() = _events

    /**
     * Held so that the next fetchAllCompetitionMatches call can cancel this job's children, and so
     * that cancelAllJobs can cancel the job itself.
     */
    private var getAllCompetitionsFetchJob: Job? = null
    private var newsFetchJob: Job? = null
    private var presentMatchesFetchJob: Job? = null
    /**
     * Stays null until setupNewsArticles parses a non-empty stored map or saveArticle creates one.
     * Keys are title hash strings and values are publish times.
     */
    private var openedArticleMap: HashMap<String, String>? = null
    private val gson = Gson()
    /**
     * saveArticle sets this flag. The next emission of the opened-articles preference is then
     * skipped once, and the flag is reset instead of the news list being remapped.
     */
    private var currentNewsArticleSaved = false

    private val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean>
        get() = _showError

    private val _selectedTab = MutableLiveData(PRESENT_MATCHES_TAB)
    val selectedTab: LiveData<Int>
        get() = _selectedTab

    private val _presentMatchesWithNewsMediatorLiveData = MediatorLiveData<List<LiveCenterListItem>>()
    val presentMatchesWithNews: LiveData<List<LiveCenterListItem>> =
        _presentMatchesWithNewsMediatorLiveData.distinctUntilChanged()

    /**
     * fetchNews is not called here. News arrives only after refreshData or a direct fetchNews
     * call.
     */
    init {
        setInterstitialAppInstallOrUpdateTimestamp()
        getAppSettings()
        setDarkMode()
        finishSplashScreenLoading(MAX_SPLASHSCREEN_DURATION_IN_MILLIS)
        setupMediatorLiveData()
        fetchPresentMatches()
        fetchAllCompetitionMatches()
        observeCompetitionSortingRules()
    }

    /**
     * collectLatest cancels the handling of an older rules value as soon as a newer one is
     * emitted.
     */
    private fun observeCompetitionSortingRules() {
        viewModelScope.launch {
            // Any non-empty stored sorting rules refetch the present, past and future lists, which
            // sortCompetitions then orders. The emitted value is not used for sorting, because
            // sortCompetitions reads the rules again itself.
            appPrefsStorage.getCompetitionsSortingRules.collectLatest { rules ->
                SortingRulesObserver(this@LiveCenterViewModel)(rules)
            }
        }
    }

    /**
     * Each source rebuilds the whole merged list from the latest value of both sources, with null
     * treated as an empty list. The result therefore does not depend on which source emits first.
     */
    private fun setupMediatorLiveData() {
        _presentMatchesWithNewsMediatorLiveData.addSource(_presentMatchItems) { matches ->
            _presentMatchesWithNewsMediatorLiveData.value =
                setupPresentMatchesWithNewsandAds(matches ?: emptyList(), _newsItems.value ?: emptyList())
        }
        _presentMatchesWithNewsMediatorLiveData.addSource(_newsItems) { news ->
            _presentMatchesWithNewsMediatorLiveData.value =
                setupPresentMatchesWithNewsandAds(_presentMatchItems.value ?: emptyList(), news ?: emptyList())
        }
    }

    /**
     * Reads only one value from the rules flow. If that value is null, the rules map is empty, or
     * any exception is thrown (for example malformed JSON), the input list comes back unchanged.
     */
    internal suspend fun sortCompetitions(competitionList: List<Competition>): List<Competition> {
        return try {
            // Get the current sorting rules from the flow
            val sortingRulesJson = appPrefsStorage.getCompetitionsSortingRules.firstOrNull()

            // Convert JSON string to HashMap, keyed by competition id
            val sortingRules = sortingRulesJson?.let {
                // SortingRulesTypeToken supplies the generic type, so Gson builds a map from Int
                // ids to Int ranks instead of an untyped map.
                gson.fromJson<HashMap<Int, Int>>(
                    it,
                    SortingRulesTypeToken().type
                )
            } ?: hashMapOf()

            if (sortingRules.isNotEmpty()) {
                // Competitions without a rule are placed last. The sort is stable, so equal ranks
                // keep their incoming order.
                competitionList.sortedWith(CompetitionSortingComparator(sortingRules))
            } else {
                competitionList
            }
        } catch (e: Exception) {
            // The error is only logged. Callers never see it and receive the unsorted list.
            Timber.e("Error sorting competitions: $e")
            competitionList
        }
    }

    /**
     * Public so the UI can trigger a reload. collectLatest cancels a handler call still in
     * progress when the use case emits a newer result.
     */
    fun fetchPresentMatches() {
        presentMatchesFetchJob?.cancelChildren()
        presentMatchesFetchJob = viewModelScope.launch {
            getPresentMatchesUseCase.execute().collectLatest { presentMatchesResult ->
                PresentMatchesHandler(this@LiveCenterViewModel)(presentMatchesResult)
            }
        }
    }

    fun fetchAllCompetitionMatches() {
        getAllCompetitionsFetchJob?.cancelChildren()
        getAllCompetitionsFetchJob = viewModelScope.launch {
            getAllCompetitionMatchesUseCase.execute().collectLatest { getAllCompetitionResult ->
                if (getAllCompetitionResult is ActionState.Success) {
                    // For example, past [A], present null and future [B, C] give [A, B, C]. Null
                    // parts count as empty.
                    _allMatches.value = getAllCompetitionResult.param.run {
                        pastMatches.orEmpty() + presentMatches.orEmpty() + futureMatches.orEmpty()
                    }
                }
                AllCompetitionMatchesHandler(this@LiveCenterViewModel)(getAllCompetitionResult)
            }
        }
    }

    /**
     * The only caller in this class is refreshData.
     */
    fun fetchNews() {
        newsFetchJob?.cancelChildren()
        newsFetchJob = viewModelScope.launch {
            // On an error, NewsErrorHandler shows it only when no news was loaded before. A
            // failure after a successful load keeps the old articles visible.
            getNewsUseCase.execute().collect(NewsCollector(this@LiveCenterViewModel))
        }
    }

    /**
     * Collects the opened-articles preference. On each emission it marks articles whose title hash
     * is stored, publishes the full list to _news, and maps the first
     * DEFAULT_LIVE_CENTER_NEWS_ARTICLES_NUM articles into list items. setShowError(false) runs
     * only after this collection completes.
     */
    internal suspend fun setupNewsArticles(articles: List<Article>) {
        appPrefsStorage.getOpenedArticlesList.collect { articleHashMapString ->
            if (!currentNewsArticleSaved) {
                if (articleHashMapString.isNotEmpty()) {
                    val articleHashMap = gson.fromJson(articleHashMapString, HashMap::class.java)
                    // checkAndDeleteSavedArticles prunes articleHashMap in place and returns the
                    // same object. The marking loop below therefore skips expired entries. The
                    // pruned map is not written back here; it is persisted only when saveArticle
                    // adds an entry.
                    openedArticleMap = checkAndDeleteSavedArticles(articleHashMap)
                    articles.forEach { article ->
                        val articleHashCode = article.title.hashCode().toString()
                        if (articleHashMap.containsKey(articleHashCode)) {
                            // showCheckImg is only ever set to true here and is never cleared in
                            // this class.
                            article.showCheckImg = true
                        }
                    }
                    _news.value = articles
                    _newsItems.value = mapNewsListItems(articles.take(DEFAULT_LIVE_CENTER_NEWS_ARTICLES_NUM))
                } else {
                    _news.value = articles
                    _newsItems.value = mapNewsListItems(articles.take(DEFAULT_LIVE_CENTER_NEWS_ARTICLES_NUM))
                }
            } else {
                currentNewsArticleSaved = false
            }
        }
        setShowError(false)
    }

    /**
     * With three articles the result is [big(a0), header, small(a1), small(a2)]. One article gives
     * [big(a0)] with no header, and an empty input gives an empty list.
     */
    private fun mapNewsListItems(articles: List<Article>): List<LiveCenterListItem> {
        val articlesItemList = articles.toMutableList()
        val list: MutableList<LiveCenterListItem> = mutableListOf()
        if (articles.isNotEmpty()) {
            list.add(mapper.mapToBigNewsListItem(articlesItemList.removeAt(0)))
        }
        if (articlesItemList.isNotEmpty()) {
            list.add(NewsHeaderListItem())
            list.addAll(articlesItemList.map { mapper.mapToSmallNewsListItem(it) })
        }
        return list
    }

    /**
     * An empty list leaves the previous value in place, so a later empty result does not clear the
     * items on screen. The past and future setters follow the same rule.
     */
    internal fun setupPresentMatches(competitionsList: List<Competition>) {
        if (competitionsList.isNotEmpty()) {
            _presentMatchItems.value = mapper.mapToLiveCenterListItems(competitionsList)
        }
    }

    /**
     * Unlike the future list, the past list also gets an ad slot through insertPastMatchesAd.
     */
    internal fun setupPastMatches(competitionsList: List<Competition>) {
        if (competitionsList.isNotEmpty()) {
            val list = mapper.mapToLiveCenterListItems(competitionsList)
            _pastMatchItems.value = insertPastMatchesAd(list)
        }
    }

    internal fun setupFutureMatches(competitionsList: List<Competition>) {
        if (competitionsList.isNotEmpty()) {
            _futureMatchItems.value = mapper.mapToLiveCenterListItems(competitionsList)
        }
    }

    /**
     * Moves the first news item to the top and appends the remaining news items after the matches,
     * then places the ad. For example, matches [C, M1, M2] (only M1 and M2 of type MATCH) and news
     * [Big, H, S] give [Big, C, M1, Ad, M2, H, S].
     */
    private fun setupPresentMatchesWithNewsandAds(
        matches: List<LiveCenterListItem>,
        news: List<LiveCenterListItem>
    ): List<LiveCenterListItem> {
        val list: MutableList<LiveCenterListItem> = mutableListOf()
        val presentMatches = matches.toMutableList()
        val newsList = news.toMutableList()
        if (newsList.isNotEmpty()) {
            presentMatches.add(0, newsList.removeAt(0))
            if (news.isNotEmpty()) {
                presentMatches.addAll(newsList)
            }
        }
        return insertPresentMatchesAd(presentMatches)
    }

    internal fun setShowError(show: Boolean) {
        _showError.value = show
    }

    /**
     * Records an opened article by title hash and publish time, then persists the whole map as
     * JSON. Articles without a publishTime are not recorded.
     */
    fun saveArticle(articleItem: Article) {
        // Set before the write, so that the preference emission caused by this save is skipped in
        // setupNewsArticles.
        currentNewsArticleSaved = true
        val articleHashCode = articleItem.title.hashCode().toString()
        // An article that is already in the map is not written again.
        if (openedArticleMap != null) {
            if (!openedArticleMap!!.containsKey(articleHashCode) && articleItem.publishTime != null) {
                openedArticleMap!![articleHashCode] = articleItem.publishTime!!
                val articleHashMapString = gson.toJson(openedArticleMap)
                viewModelScope.launch {
                    appPrefsStorage.setOpenedArticle(getApplication(), articleHashMapString)
                }
            }
        } else {
            // When no map has been loaded or created yet, a new map holding only this article is
            // created, kept and stored.
            val publishTime = articleItem.publishTime ?: return
            val map: HashMap<String, String> = hashMapOf()
            map[articleHashCode] = publishTime
            val articleHashMapString = gson.toJson(map)
            openedArticleMap = map
            viewModelScope.launch {
                appPrefsStorage.setOpenedArticle(getApplication(), articleHashMapString)
            }
        }
    }

    /**
     * Removes entries whose publish time parses and lies more than
     * DEFAULT_OPENED_NEWS_ARTICLE_EXPIRY_INTERVAL days before now. Entries that do not parse are
     * kept. For example, with an interval of 3, an article published 4 days ago is removed and one
     * published 2 days ago stays.
     */
    private fun checkAndDeleteSavedArticles(articleHashMap: HashMap<*, *>): HashMap<String, String> {
        if (articleHashMap.isNotEmpty()) {
            val threeDaysAgo = LocalDateTime.now().atZone(ZoneId.of("UTC")).minusDays(DEFAULT_OPENED_NEWS_ARTICLE_EXPIRY_INTERVAL)
            val iterator = articleHashMap.iterator()
            while (iterator.hasNext()) {
                val publishDateTime = iterator.next().value.toString().formatArticleToZonedDateTime()
                if (publishDateTime != null && publishDateTime.isBefore(threeDaysAgo)) {
                    iterator.remove()
                }
            }
        }
        // The same map instance is returned, cast to String keys and values.
        return articleHashMap as HashMap<String, String>
    }

    internal fun setDarkModeValue(value: Boolean?) {
        _darkMode.value = value
    }

    /**
     * Each call starts its own delay. The first one to finish hides the splash, and later ones
     * only set false again.
     */
    internal fun finishSplashScreenLoading(delayInMillis: Long) {
        viewModelScope.launch {
            delay(delayInMillis)
            _splashScreenLoading.value = false
        }
    }

    /**
     * Reacts to every theme emission, not only the first. A null value leaves _darkMode untouched
     * but still ends the splash. From Android 12 (API S) it ends at once; on older versions it
     * ends after THEME_CHANGE_DELAY_IN_MILLIS.
     */
    private fun setDarkMode() {
        viewModelScope.launch {
            appPrefsStorage.isDarkTheme.collect { darkMode ->
                darkMode?.let {
                    setDarkModeValue(it)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        _splashScreenLoading.value = false
                    } else {
                        finishSplashScreenLoading(THEME_CHANGE_DELAY_IN_MILLIS)
                    }
                } ?: run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        _splashScreenLoading.value = false
                    } else {
                        finishSplashScreenLoading(THEME_CHANGE_DELAY_IN_MILLIS)
                    }
                }
            }
        }
    }

    /**
     * runBlocking holds the calling thread until the topic id is stored, so the id exists before
     * the subscription attempt begins.
     */
    fun subscribeMatch(matchId: String) {
        runBlocking(Dispatchers.IO) {
            saveNotificationMatchTopicIdUseCase.execute(matchId)
        }
        // GlobalScope lets the subscription outlive this ViewModel. The removal after a failure is
        // launched in viewModelScope, however, so it runs only while the ViewModel is alive.
        GlobalScope.launch(Dispatchers.IO) {
            // A subscription that does not succeed removes the stored topic id again.
            subscribeToMatch(matchId) {
                viewModelScope.launch(Dispatchers.IO) {
                    removeNotificationMatchTopicIdUseCase.execute(matchId)
                }
            }
        }
    }

    /**
     * The stored topic id is removed first and is not restored if unsubscribing fails.
     */
    fun unsubscribeMatch(matchId: String) {
        runBlocking(Dispatchers.IO) {
            removeNotificationMatchTopicIdUseCase.execute(matchId)
        }
        GlobalScope.launch(Dispatchers.IO) {
            unsubscribeFromMatch(matchId)
        }
    }

    private fun getAppSettings() {
        viewModelScope.launch {
            withTimeout(APP_SETTINGS_CALL_TIMEOUT) {
                // If the settings don't arrive within 10 s, withTimeout throws and cancels this
                // coroutine, and no settings are processed.
                AppSettingsLoader(this@LiveCenterViewModel)()
            }
        }
    }

    /**
     * Reloads all three data sources. Each fetch cancels its own previous job's children before
     * starting again.
     */
    fun refreshData() {
        fetchPresentMatches()
        fetchAllCompetitionMatches()
        fetchNews()
    }

    /**
     * Cancels the jobs themselves, not only their children. A later fetch call launches fresh
     * jobs.
     */
    fun cancelAllJobs() {
        getAllCompetitionsFetchJob?.cancel()
        newsFetchJob?.cancel()
        presentMatchesFetchJob?.cancel()
    }

    /**
     * join waits until every preference is saved before the rating check runs. Saving requires a
     * version at or above minVersion, while the rating check requires a version strictly above it.
     */
    internal suspend fun processAppSettings(appSettingsResource: AppSettingsResource) {
        // The version code (328064) is compared three ways. With minVersion 328065 an update is
        // required and nothing is saved. With 328064 no update is required, settings are saved,
        // and no rating prompt is shown. With 328063 settings are saved and the rating prompt may
        // be shown.
        _needAppUpdate.value = BuildConfig.VERSION_CODE < appSettingsResource.minVersion
        viewModelScope.launch {
            if (BuildConfig.VERSION_CODE >= appSettingsResource.minVersion) {
                appPrefsStorage.savePollWebUrl(appSettingsResource.pollWebUrl)
                appPrefsStorage.saveDefaultBannerTimeInterval(appSettingsResource.bannerTimeInterval)

                // Stored as "limit:interval", so a limit of 3 and an interval of 60 are saved as
                // "3:60".
                val interstitialAdShownLimitPerInterval =
                    "${appSettingsResource.interstitialAdShownLimitPerInterval}:${appSettingsResource.interstitialAdShownLimitTimeInterval}"
                appPrefsStorage.saveInterstitialAdShownLimitPerInterval(interstitialAdShownLimitPerInterval)

                InterstitialDelayStorer(appSettingsResource, this@LiveCenterViewModel)()
                appPrefsStorage.saveAppStartInterstitialAdUnitId(appSettingsResource.appStartInterstitialAdUnitId)
                appPrefsStorage.saveInGameInterstitialAdUnitId(appSettingsResource.inGameInterstitialAdUnitId)

                appPrefsStorage.saveUserRatingDialogVisibilityStatus(appSettingsResource.showAppRating)
                appSettingsResource.showPollWebUrl?.let {
                    appPrefsStorage.saveShowLiveTracking(it)
                }
                appSettingsResource.showAdd?.let {
                    appPrefsStorage.saveShowAdd(it)
                }
            }
        }.join()
        // _showAppRating is set only inside this branch. It becomes true once the stored run count
        // reaches MIN_APP_RUNS_FOR_USER_RATING, and false below that count.
        if (appSettingsResource.showAppRating && BuildConfig.VERSION_CODE > appSettingsResource.minVersion) {
            viewModelScope.launch {
                _showAppRating.value = appPrefsStorage.getUserRatingAppRuns.first() >= MIN_APP_RUNS_FOR_USER_RATING
            }
        }
    }

    /**
     * Launched in viewModelScope, so the tracking call is dropped if the ViewModel is cleared
     * first.
     */
    fun sendAnalytics(id: Int) {
        viewModelScope.launch {
            trackScreenOpened(id)
        }
    }

    /**
     * Inserts one ad directly after the first item of type MATCH. For example, [H, M1, M2] becomes
     * [H, M1, Ad, M2]. A list with no MATCH item is returned unchanged.
     */
    private fun insertPastMatchesAd(pastMatches: List<LiveCenterListItem>): List<LiveCenterListItem> {
        if (pastMatches.isEmpty()) return pastMatches
        val hasLiveMatchListItems = pastMatches.find { liveCenterListItem -> liveCenterListItem.viewType == LiveCenterListItem.ItemType.MATCH }
        return hasLiveMatchListItems?.let {
            val pastMatchesList = pastMatches.toMutableList()
            val adIndex = pastMatchesList.indexOfFirst { liveCenterListItem -> liveCenterListItem.viewType == LiveCenterListItem.ItemType.MATCH }
            pastMatchesList.add(adIndex + 1, AdvertisementListItem())
            pastMatchesList
        } ?: pastMatches
    }

    /**
     * Uses the same placement rule as insertPastMatchesAd, applied to the merged present list
     * built in setupPresentMatchesWithNewsandAds.
     */
    private fun insertPresentMatchesAd(presentMatches: List<LiveCenterListItem>): List<LiveCenterListItem> {
        if (presentMatches.isEmpty()) return presentMatches
        val hasLiveMatchListItems = presentMatches.find { liveCenterListItem -> liveCenterListItem.viewType == LiveCenterListItem.ItemType.MATCH }
        return hasLiveMatchListItems?.let {
            val presentMatchesList = presentMatches.toMutableList()
            val adIndex = presentMatchesList.indexOfFirst { liveCenterListItem -> liveCenterListItem.viewType == LiveCenterListItem.ItemType.MATCH }
            presentMatchesList.add(adIndex + 1, AdvertisementListItem())
            presentMatchesList
        } ?: presentMatches
    }

    fun setSelectedTab(selectedTab: Int) {
        _selectedTab.value = selectedTab
    }

    /**
     * GlobalScope lets the timestamp write finish even if the ViewModel is cleared.
     */
    fun setAppStartInterstitialLastShown(currentTimeMillis: Long) {
        GlobalScope.launch {
            appPrefsStorage.saveAppStartInterstitialShownTimestamp(currentTimeMillis)
        }
    }

    /**
     * Posts the event only once the install or update timestamp is more than
     * APP_START_INTERSTITIAL_AD_INITIAL_DELAY_MINUTES old. The last-shown timestamp and the delay
     * interval are passed on to the receiver of the event.
     */
    fun handleAppStartInterstitialAd() {
        viewModelScope.launch {
            // 10080 minutes = one week
            val nowMinus1WeekTimestamp = DateUtils.currentDateTime.minusMinutes(APP_START_INTERSTITIAL_AD_INITIAL_DELAY_MINUTES.toLong())
            // The check is strict: a timestamp exactly the delay old returns early, and one a
            // minute older posts the event.
            if (!nowMinus1WeekTimestamp.isAfter(DateUtils.getLocalDateTime(appPrefsStorage.getInterstitialAppInstallOrUpdateTimestamp.first().toLong()))) return@launch
            _events.value = Event(
                LiveCenterEvent.ShowAppStartInterstitialAd(
                    appPrefsStorage.getAppStartInterstitialShownTimestamp.first().toLong(),
                    appPrefsStorage.getAppStartInterstitialDelayInterval.first().toInt()
                )
            )
        }
    }

    /**
     * Launched in GlobalScope from init and not awaited, so its write runs alongside the other
     * loaders.
     */
    private fun setInterstitialAppInstallOrUpdateTimestamp() {
        // Stores the current time if no install or update timestamp has been saved yet (-1)
        GlobalScope.launch {
            if (appPrefsStorage.getInterstitialAppInstallOrUpdateTimestamp.first().toLong() == UNIDENTIFIED.toLong()) {
                appPrefsStorage.saveInterstitialAppInstallOrUpdateTimestamp(System.currentTimeMillis())
            }
        }
    }

    /**
     * The screen name sent to tracking is fixed here.
     */
    fun screenViewed() {
        trackingService.track(ScreenViewedEvent("Screen_LiveCenter"))
    }

    fun pageViewed(page: String) {
        trackingService.track(PageViewedEvent(page))
    }

    /**
     * Cancels the three fetch jobs and clears the views cached by AdUtil.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllJobs()
        AdUtil.clearCachedAdViews()
    }

    companion object {
        /**
         * The 10000 ms limit for the app-settings load, the 2000 ms ceiling on the splash, and the
         * 250 ms splash delay after a theme emission on versions below Android 12.
         */
        private const val APP_SETTINGS_CALL_TIMEOUT = 10000L
        private const val MAX_SPLASHSCREEN_DURATION_IN_MILLIS = 2000L
        private const val THEME_CHANGE_DELAY_IN_MILLIS = 250L
    }
}
