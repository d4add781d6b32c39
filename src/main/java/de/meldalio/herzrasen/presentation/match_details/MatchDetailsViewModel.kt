/*
 * The view model behind a match details screen loads match details, match facts, standings and
 * statistics through use cases that return flows of ActionState, and turns each success into
 * LiveData the screen observes. A caller first passes ids to setData, and refreshData then starts
 * the three top-level fetches. Each fetch stores its Job, so calling it again cancels the earlier
 * collection, and cancelAllJobs stops all three. Facts are fetched only from a successful details
 * emission, because their mapping needs that MatchDetails. The notification methods keep the
 * stored topic ids and the FCM topic subscriptions in step, and the tracking methods forward named
 * events to TrackingService.
 */
package de.meldalio.herzrasen.presentation.match_details

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.BuildConfig
import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.data.preference.NotificationTopicIdData
import de.meldalio.herzrasen.data.preference.PrefsStorage
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Lineup
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.model.MatchStatistics
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.usecase.GetMatchDetailsUseCase
import de.meldalio.herzrasen.domain.usecase.GetMatchFactsUseCase
import de.meldalio.herzrasen.domain.usecase.GetMatchStandingsUseCase
import de.meldalio.herzrasen.domain.usecase.GetMatchStatisticsUseCase
import de.meldalio.herzrasen.domain.usecase.GetNotificationTopicIdListUseCase
import de.meldalio.herzrasen.domain.usecase.RemoveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.presentation.Event
import de.meldalio.herzrasen.presentation.liveCenter.subscribeToMatch
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.model.FactsListItem
import de.meldalio.herzrasen.presentation.model.MatchDetailsListItem
import de.meldalio.herzrasen.presentation.model.MatchStatisticDesignSpecs
import de.meldalio.herzrasen.presentation.model.MatchStatisticItem
import de.meldalio.herzrasen.presentation.model.MatchViewData
import de.meldalio.herzrasen.presentation.model.lineups.LineupsBenchListItem
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ActionEvent
import de.meldalio.herzrasen.presentation.tracking.event.PageViewedEvent
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent
import de.meldalio.herzrasen.presentation.widget.lineups.PlayerView
import de.meldalio.herzrasen.util.UNIDENTIFIED
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Hilt builds this with the injected use cases, mapper, preferences and tracking service; the
 * Application is kept by AndroidViewModel for toasts, resources and design specs.
 */
@HiltViewModel
class MatchDetailsViewModel @Inject constructor(
    private val getMatchStatisticsUseCase: GetMatchStatisticsUseCase,
    private val getMatchStandingsUseCase: GetMatchStandingsUseCase,
    private val getMatchDetailsUseCase: GetMatchDetailsUseCase,
    private val saveNotificationMatchTopicIdUseCase: SaveNotificationMatchTopicIdUseCase,
    private val removeNotificationMatchTopicIdUseCase: RemoveNotificationMatchTopicIdUseCase,
    private val getMatchFactsUseCase: GetMatchFactsUseCase,
    private val getNotificationTopicIdListUseCase: GetNotificationTopicIdListUseCase,
    private val viewDataMapper: CompetitionMatchesViewDataMapper,
    private val prefs: PrefsStorage,
    private val trackingService: TrackingService,
    application: Application
) : AndroidViewModel(application) {




    /**
     * Holds the running details collection so that a new fetchMatchDetails or cancelAllJobs can
     * cancel it; it stays null until the first fetch, which the safe calls allow.
     */
    private var matchDetailsFetchJob: Job? = null
    private var matchStandingsFetchJob: Job? = null
    private var matchStatisticsFetchJob: Job? = null

    /**
     * Carries screen commands such as Back and ShowTeamDetailsTooltip; the public getter returns
     * this same mutable instance, not a read-only view.
     */
    private val _events = MutableLiveData<Event<MatchDetailsEvent>>()
    val events: MutableLiveData<Event<MatchDetailsEvent>>
        get() = _events


    private val _isMatchDetailsLoading = MutableLiveData<Boolean>()
    val isMatchDetailsLoading: LiveData<Boolean>
        get() = _isMatchDetailsLoading

    private val _isStandingsLoading = MutableLiveData<Boolean>()
    val isStandingsLoading: LiveData<Boolean>
        get() = _isStandingsLoading

    private val _isStatisticsLoading = MutableLiveData<Boolean>()
    val isStatisticsLoading: LiveData<Boolean>
        get() = _isStatisticsLoading

    private val _isMatchFactsLoading = MutableLiveData<Boolean>()
    val isMatchFactsLoading: LiveData<Boolean>
        get() = _isMatchFactsLoading

    /**
     * Starts false and is shared by the details and facts fetches: a success in either clears it,
     * and a failure sets it only while that fetch has no data yet.
     */
    internal val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean>
        get() = _showError



    /**
     * Both ids start as UNIDENTIFIED and change only through setData (or direct assignment);
     * refreshData checks them before it fetches anything.
     */
    var competitionId = UNIDENTIFIED
    var matchId = UNIDENTIFIED


    internal val _matchDetails = MutableLiveData<MatchDetails>()
    val matchDetails: LiveData<MatchDetails>
        get() = _matchDetails

    private val _matchFactsData = MutableLiveData<List<FactsListItem>>()
    val matchFactsData: LiveData<List<FactsListItem>>
        get() = _matchFactsData

    private val _matchViewData = MutableLiveData<MatchViewData>()
    val matchViewData: LiveData<MatchViewData>
        get() = _matchViewData

    private val _liveTickerData = MutableLiveData<List<MatchDetailsListItem>>()
    val liveTickerData: LiveData<List<MatchDetailsListItem>>
        get() = _liveTickerData

    private val _summaryData = MutableLiveData<List<MatchDetailsListItem>>()
    val summaryData: LiveData<List<MatchDetailsListItem>>
        get() = _summaryData


    /**
     * Raw statistics as last received; it is set only when the response carries no message, and
     * its statistics list is what mapMatchStatisticsData turns into items.
     */
    internal val matchStatistics = MutableLiveData<MatchStatistics>()

    internal val _matchStatisticsItems = MutableLiveData<List<MatchStatisticItem>>()
    val matchStatisticItems: LiveData<List<MatchStatisticItem>>
        get() = _matchStatisticsItems


    /**
     * Set only from a standings success that has an empty message, so it keeps the last good table
     * across later failures.
     */
    internal val _matchStandings = MutableLiveData<StandingList>()
    val matchStandings: LiveData<StandingList>
        get() = _matchStandings

    /**
     * Home and away bench items are rebuilt from the same MatchDetails on every details success,
     * the home list first.
     */
    private val _homeBenchListItems = MutableLiveData<List<LineupsBenchListItem>>()
    val homeBenchListItems: LiveData<List<LineupsBenchListItem>>
        get() = _homeBenchListItems

    private val _awayBenchListItems = MutableLiveData<List<LineupsBenchListItem>>()
    val awayBenchListItems: LiveData<List<LineupsBenchListItem>>
        get() = _awayBenchListItems

    /*
    * Functions
     */

    fun handleOpenTeamDetailsTooltip () {
        // Reads the stored flag once with first() instead of observing it, and emits the tooltip
        // event only if the flag is false; setOpenTeamDetailsTooltipShown is what makes later
        // calls stay silent.
        viewModelScope.launch {
            val tooltipShown = prefs.getOpenTeamDetailsTooltipShown.first()
            if (!tooltipShown) {
                _events.value = Event(MatchDetailsEvent.ShowTeamDetailsTooltip)
            }
        }
    }


    /**
     * Returns at once with a Deferred running on IO in viewModelScope, so the caller awaits the
     * Boolean result; the view model itself is passed on to LineupsUseCases along with the mutable
     * view list.
     */
    suspend fun setupHomePlayerList(
        homePlayerList: List<Lineup>?,
        cellWidth: Int,
        cellHeight: Int,
        match: Match?,
        homePlayerViewList: MutableList<PlayerView>?
    ): Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        LineupsUseCases.loadHomePlayerList(
            homePlayerList,
            this@MatchDetailsViewModel,
            homePlayerViewList,
            cellWidth,
            cellHeight,
            match
        )
    }


    /**
     * Same pattern as the home list, but it also passes homeContainerHeight, so the caller needs
     * the home container measured first.
     */
    suspend fun setupAwayPlayerList(
        awayPlayerList: List<Lineup>?,
        cellWidth: Int,
        homeContainerHeight: Int,
        cellHeight: Int,
        match: Match?,
        awayPlayerViewList: MutableList<PlayerView>?
    ):Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
        LineupsUseCases.loadAwayPlayerList(
            awayPlayerList,
            this@MatchDetailsViewModel,
            awayPlayerViewList,
            cellWidth,
            homeContainerHeight,
            cellHeight,
            match
        )
    }


    /**
     * Fetches match details for a given [competitionId] and [matchId].
     */
    fun fetchMatchDetails(competitionId: Int, matchId: Int) {
        // Cancels any earlier collection first, so two details flows never write the same LiveData
        // at once.
        matchDetailsFetchJob?.cancel()
        matchDetailsFetchJob = viewModelScope.launch {
            getMatchDetailsUseCase.execute(GetMatchDetailsUseCase.Params(competitionId, matchId))
                .onStart {
                    // onStart runs before the first emission, so the loader shows while the first
                    // request is still running.
                    setMatchDetailsLoading(true)
                }
                .collectLatest {
                    when(it) {
                        is ActionState.Success -> {
                            // The details are stored before any mapping runs, so observers of
                            // matchDetails see the data the derived lists were built from.
                            val matchDetails = it.param

                            setMatchDetailsLoading(false)
                            setShowError(false)

                            //Update data
                            _matchDetails.value = matchDetails

                            mapHomeBenchListItems(it.param)
                            mapAwayBenchListItems(it.param)

                            mapMatchViewData(matchDetails)

                            mapLiveTickerData(matchDetails)

                            mapSummaryData(matchDetails)

                            // This launch uses the scope of the outer job, not of the
                            // collectLatest block, so matchDetailsFetchJob cancellation also stops
                            // the facts fetch, but a new emission does not.
                            launch {
                                fetchMatchFacts(competitionId, matchId, matchDetails)
                            }
                        }
                        is ActionState.ServerError, is ActionState.NetworkError -> {
                            setMatchDetailsLoading(false)
                            // Here matchDetails is the LiveData property, since the local val
                            // exists only in the Success branch; the error view appears only when
                            // no details have ever loaded, and earlier data stays shown otherwise.
                            if(matchDetails.value == null) {
                                setShowError(true)
                            }
                        }
                    }

                }
        }




    }

    /**
     * Suspends until the facts flow completes; it has no job of its own and is cancelled only with
     * the coroutine that called it.
     */
    internal suspend fun fetchMatchFacts(competitionId: Int, matchId: Int, matchDetails: MatchDetails) {
        getMatchFactsUseCase.execute(GetMatchFactsUseCase.Params(competitionId, matchId))
            .onStart {
                setMatchFactsLoading(true)
            }
            .collectLatest {
                // Every emission, success or error, first clears the facts loader.
                setMatchFactsLoading(false)
                when (it) {
                    is ActionState.Success -> {
                        setShowError(false)
                        mapFactListItems(it.param, matchDetails)

                        setMatchFactsLoading(false)

                    }
                    is ActionState.ServerError,
                    is ActionState.NetworkError -> {
                        setMatchFactsLoading(false)
                        // Like the details rule: an error shows the error view only if no facts
                        // have been mapped yet.
                        if (_matchFactsData.value == null) {
                            setShowError(true)
                        }

                    }
                }
            }
    }

    /**
     * Fetches the statistics for a given [competitionId] and [matchId].
     */
    fun fetchMatchStatistics(competitionId: Int, matchId: Int) {
        // Cancels the earlier statistics collection so only the newest request updates the items.
        matchStatisticsFetchJob?.cancel()
        matchStatisticsFetchJob = viewModelScope.launch {
            getMatchStatisticsUseCase.execute(GetMatchStatisticsUseCase.Params(competitionId, matchId))
                .onStart {
                    setStatisticsLoading(true)
                }
                .collect {
                    when(it){
                        is ActionState.Success -> {
                            setStatisticsLoading(false)
                            // A non-empty message marks a response without usable statistics; the
                            // stored statistics and items stay unchanged in that case.
                            if (it.param.message.isNullOrEmpty()) {

                                matchStatistics.value = it.param
                                // Reads back the value assigned on the line above on the main
                                // thread, so the same object just received is mapped.
                                mapMatchStatisticsData(matchStatistics.value!!)
                            } else {

                                // The message is shown as a toast only in debug builds; release
                                // builds drop it.
                                if (BuildConfig.DEBUG) {

                                    Toast.makeText(
                                        getApplication(), it.param.message, Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        is ActionState.ServerError, is ActionState.NetworkError -> {
                            // Statistics errors only hide the loader and never change showError.
                            setStatisticsLoading(false)
                        }
                    }


                }
        }
    }

    /**
     * Fetches the standings of a match for given [competitionId] and [matchId].
     */
    fun fetchMatchStandings(competitionId: Int, matchId: Int) {
        // Same cancel-and-relaunch rule as the other fetches, so the newest standings request
        // wins.
        matchStandingsFetchJob?.cancel()
        matchStandingsFetchJob = viewModelScope.launch {
            getMatchStandingsUseCase.execute(GetMatchStandingsUseCase.Params(
                competitionId,
                matchId)).onStart {
                _isStandingsLoading.value = true
            }.collect {
                when(it) {
                    is ActionState.Success -> {
                        _isStandingsLoading.value = false
                        // As with statistics, a message means there is no table, and the earlier
                        // standings stay unchanged.
                        if (it.param.message.isNullOrEmpty()) {


                            _matchStandings.value = it.param
                        } else {
                            if (BuildConfig.DEBUG) {
                                Toast.makeText(
                                    getApplication(),
                                    it.param.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    is ActionState.ServerError, is ActionState.NetworkError -> {
                        // Standings failures only hide the loader and leave showError alone.
                        _isStandingsLoading.value = false
                    }
                }

            }
        }

    }

    /**
     * Creates list of FactListItem from given [matchFacts]
     */
    private fun mapFactListItems(matchFacts: MatchFactsInfo, matchDetails: MatchDetails) {
        // The mapper gets the MatchDetails together with the facts, which is why facts are fetched
        // only after a details success.
        _matchFactsData.value = viewDataMapper.mapToFactsListItems(matchFacts, matchDetails)
    }

    /**
     * Maps [matchDetails] to view data which the MatchDetailsView needs
     */
    internal fun mapMatchViewData(matchDetails: MatchDetails) {
        // Overwrites any placeholder view data passed to setData with data built from the fresh
        // details.
        _matchViewData.value = viewDataMapper.mapToMatchViewData(
            matchDetails.match,
            matchDetails.name,
            matchDetails.hasStandings,
            matchDetails.hasNotifications
        )
    }


    /**
     * Maps [data] to view data which the LineUpsBenchListItem
     */
    internal fun mapHomeBenchListItems(data: MatchDetails) {
        // A null match or team is passed to the mapper as null, and missing events become an empty
        // list.
        _homeBenchListItems.value =
            viewDataMapper.mapToLineupsBenchListItems(data.match?.teams?.homeTeam, data.match?.matchEvents?: listOf())
    }

    /**
     * Maps [data] to view data which the LineUpsBenchListItem
     */
    internal fun mapAwayBenchListItems(data: MatchDetails) {
        _awayBenchListItems.value = viewDataMapper.mapToLineupsBenchListItems(data.match?.teams?.awayTeam, data.match?.matchEvents?: listOf())
    }

    /**
     * Maps [data] to view data for the summery tab.
     */
    internal fun mapSummaryData(data: MatchDetails) {
        // only these item types are shown in the summary
        _summaryData.value = viewDataMapper.mapToMatchDetailsListItems(
            data.match?.matchEvents?.filter { it.summary } ?: listOf()
        ).filter { it.type == MatchDetailsListItem.ItemType.SUBSTITUTION
                || it.type == MatchDetailsListItem.ItemType.GOAL_EVENT
                || it.type == MatchDetailsListItem.ItemType.MATCH_EVENT
                || it.type == MatchDetailsListItem.ItemType.PLAYER_BOOKING }
    }


    /**
     * Maps [data] to view data which the MatchDetailsListItem
     */
    internal fun mapLiveTickerData(data: MatchDetails) {
        // Unlike the summary, the live ticker maps every match event with no filtering.
        _liveTickerData.value = viewDataMapper.mapToMatchDetailsListItems(
            data.match?.matchEvents ?: listOf()
        )
    }

    /**
     * Maps [data] to view data which the MatchStatisticItem
     */
    internal fun mapMatchStatisticsData(data: MatchStatistics) {
        // The design specs are built from the application context on every call and passed to the
        // mapper with the statistics list.
        _matchStatisticsItems.value = viewDataMapper.mapToStatisticsViewData(
            data.statistics,
            MatchStatisticDesignSpecs.getAllMatchStatisticDesignSpecs(getApplication())
        )
    }

    /**
     * Shows/Hides the loading indicator
     */
    internal fun setMatchDetailsLoading(isLoading: Boolean) {
        // LiveData.setValue has to run on the main thread; the flows here are collected in
        // viewModelScope, which runs on the main dispatcher.
        _isMatchDetailsLoading.value = isLoading
    }

    /**
     * Shows/Hides the loading indicator
     */
    internal fun setStatisticsLoading(isLoading: Boolean) {
        _isStatisticsLoading.value = isLoading
    }

    /**
     * Shows/Hides the loading indicator
     */
    internal fun setMatchFactsLoading(isLoading: Boolean) {
        _isMatchFactsLoading.value = isLoading
    }

    /**
     * Shows/Hides the error message
     */
    internal fun setShowError(showMessage: Boolean) {
        _showError.value = showMessage
    }

    /**
     * Emits Back
     */
    fun back() {
        _events.value = Event(MatchDetailsEvent.Back)
    }

    /**
     * Sets the [competitionId], [matchId] and optional [matchViewData]
     */
    fun setData (
        competitionId: Int,
        matchId: Int,
        matchViewData: MatchViewData?
    ) {
        // Only stores the ids; no fetch starts until refreshData is called.
        this.competitionId = competitionId
        this.matchId = matchId
        // A null matchViewData leaves any current value in place; a given one is shown until the
        // first details success replaces it.
        matchViewData?.let {
            _matchViewData.value = it
        }
    }

    /**
     * Will re-fetch data, can be used on pull to refresh.
     * Will call fetchMatchDetails, fetchMatchStandings and fetchMatchStatistics
     */
    fun refreshData() {
        // UNIDENTIFIED is the unset value of both ids. Refreshing does nothing until setData has
        // supplied real ids.
        if (competitionId != UNIDENTIFIED &&
            matchId != UNIDENTIFIED
        ) {
            // The three fetches run on their own; facts are not started here but follow from a
            // details success.
            fetchMatchDetails(competitionId, matchId)
            fetchMatchStandings(competitionId, matchId)
            fetchMatchStatistics(competitionId, matchId)
        }

    }

    //region - notifications

    /**
     * Subscribe match with [matchId] for notification
     */
    fun subscribeMatch(matchId: String) {
        // Both tracking events are sent before anything is stored or subscribed, so they are
        // recorded even if the subscription later fails.
        trackingService.track(ActionEvent(action = "DidSubscribeMatch"))
        trackingService.track(ActionEvent(
            action = "Action_NotificationTurnedOn"
        ))
        // runBlocking blocks the calling thread until the topic id is saved, so the id is stored
        // before the subscribe request goes out.
        runBlocking(Dispatchers.IO){
            saveNotificationMatchTopicIdUseCase.execute(matchId)
        }

        // The FCM topic name is the match id itself. If the request does not succeed, the stored
        // topic id is removed again.
        subscribeToMatch(matchId) {
            // The cleanup runs on IO inside viewModelScope, so it is dropped if the view model is
            // cleared first.
            viewModelScope.launch(Dispatchers.IO) {
                removeNotificationMatchTopicIdUseCase.execute(matchId)
            }
        }
    }


    /**
     * Unsubscribe match with [matchId] from notification
     */
    fun unsubscribeMatch(matchId: String) {
        trackingService.track(ActionEvent(
            action = "Action_NotificationTurnedOff"
        ))
        // The local topic id is removed, blocking the caller, before FCM is asked to unsubscribe,
        // whatever that request's result.
        runBlocking(Dispatchers.IO){
            removeNotificationMatchTopicIdUseCase.execute(matchId)
        }

        FirebaseMessaging.getInstance().unsubscribeFromTopic(matchId).addOnCompleteListener {
            // An OnCompleteListener runs only once the Task has finished, successfully or not, so
            // this log line runs in both cases.
            if (it.isComplete) {
                Timber.d("Unscribed match with id: $matchId")
            }
        }
    }

    /**
     * Returns the NotificationTopicIdData
     */
    fun getNotificationTopicIdData(): NotificationTopicIdData = runBlocking {
        // runBlocking without a dispatcher runs the use case on the calling thread and blocks it
        // until the data returns.
        getNotificationTopicIdListUseCase.execute()
    }

    //endregion - notifications

    /**
     * Cancels [matchDetailsFetchJob], [matchStatisticsFetchJob] and [matchStandingsFetchJob]
     */
    fun cancelAllJobs() {
        // Cancelling the details job also stops a facts fetch started from it; the three loading
        // flags are not reset here.
        matchDetailsFetchJob?.cancel()
        matchStatisticsFetchJob?.cancel()
        matchStandingsFetchJob?.cancel()
    }

    /**
     * Converts given [value] from dp to pixels
     */
    fun toDensityPixels(value: Int): Int =
        (value * getApplication<HerzrasenApplication>().resources.displayMetrics.density).roundToInt()



    /**
     * Saves the flag in viewModelScope, so handleOpenTeamDetailsTooltip stops emitting once true
     * is stored.
     */
    fun setOpenTeamDetailsTooltipShown(shown: Boolean) {
        viewModelScope.launch {
            prefs.saveOpenTeamDetailsTooltipShown(shown)
        }
    }

    //region - tracking
    fun screenViewed() {
        // Sends the fixed screen name, once per call.
        trackingService.track(ScreenViewedEvent(eventName = "Screen_MatchDetails"))
    }

    fun pageViewed(page: String) {
        // The page name is sent as given, with no checks.
        trackingService.track(PageViewedEvent(eventName = page))
    }


    //endregion
}
