/*
 * Backs a competition details screen. It loads a competition's matches through a use-case flow and
 * has a mapper split them into present, past and future lists, plus a knockout view when enabled,
 * each published as LiveData. Standings load separately, and their error flag is raised only while
 * no standings have arrived yet. Match notification toggles store or remove the match id through
 * use cases, blocking the caller until that finishes, then change the messaging topic subscription
 * and send tracking events.
 */
package de.meldalio.herzrasen.presentation.competition_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.data.preference.NotificationTopicIdData
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.usecase.GetCompetitionDetailsUseCase
import de.meldalio.herzrasen.domain.usecase.GetNotificationTopicIdListUseCase
import de.meldalio.herzrasen.domain.usecase.GetStandingsUseCase
import de.meldalio.herzrasen.domain.usecase.RemoveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationMatchTopicIdUseCase
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.subscribeToMatch
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper
import de.meldalio.herzrasen.presentation.model.CompetitionMatchesDetailsViewData
import de.meldalio.herzrasen.presentation.model.KnockoutViewData
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ActionEvent
import de.meldalio.herzrasen.presentation.tracking.event.PageViewedEvent
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

@HiltViewModel
class CompetitionDetailsViewModel @Inject constructor(
    private val getCompetitionDetailsUseCase: GetCompetitionDetailsUseCase,
    private val getStandingsUseCase: GetStandingsUseCase,
    private val viewDataMapper: CompetitionMatchesViewDataMapper,
    private val getNotificationTopicIdListUseCase: GetNotificationTopicIdListUseCase,
    private val saveNotificationMatchTopicIdUseCase: SaveNotificationMatchTopicIdUseCase,
    private val removeNotificationMatchTopicIdUseCase: RemoveNotificationMatchTopicIdUseCase,
    private val trackingService: TrackingService
) : ViewModel() {

    /**
     * Set to true when the details flow starts collecting and back to false on every emitted
     * state, so it stays true only until the first state arrives.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _resultsViewDataList = MutableLiveData<List<CompetitionMatchesDetailsViewData>>()
    val resultsViewDataList: LiveData<List<CompetitionMatchesDetailsViewData>>
        get() = _resultsViewDataList

    private val _matchesViewDataList = MutableLiveData<List<LiveCenterListItem>>()
    val matchesViewDataList: LiveData<List<LiveCenterListItem>>
        get() = _matchesViewDataList

    private val _fixturesViewDataList = MutableLiveData<List<CompetitionMatchesDetailsViewData>>()
    val fixturesViewDataList: LiveData<List<CompetitionMatchesDetailsViewData>>
        get() = _fixturesViewDataList

    private val _knockoutViewDataList = MutableLiveData<List<KnockoutViewData>>()
    val knockoutViewDataList: LiveData<List<KnockoutViewData>>
        get() = _knockoutViewDataList

    /**
     * Exposed read-only through standingsLiveData(). A null value means no successful standings
     * load has happened yet, which getStandings uses to decide whether to show the error.
     */
    private val standingsMutableLiveData = MutableLiveData<StandingList>()

    private var competitionId: Int? = null
    private var hasKnockout: Boolean = false

    private val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean>
        get() = _showError

    var hasStandings: Boolean = false

    var hasNotifications: Boolean = false

    private var matchesWithKnockout: List<Match>? = null

    var competitionName: String = ""

    /**
     * Should run before getCompetitionDetails, because generateViewData reads the stored
     * hasKnockout flag when results arrive; without it the flag stays false and the knockout list
     * is never filled.
     */
    fun init(
        competitionId: Int,
        hasKnockout: Boolean
    ) {
        this.competitionId = competitionId
        this.hasKnockout = hasKnockout
    }

    /**
     * Returns the launched Job. A Success state must carry a non-null param, or the !! throws a
     * NullPointerException. Either error state replaces only the results list with an empty one;
     * matches, fixtures and knockout keep whatever they held before.
     */
    fun getCompetitionDetails(competitionId: Int) = viewModelScope.launch {
        getCompetitionDetailsUseCase.execute(GetCompetitionDetailsUseCase.Params(competitionId))
            .onStart {
                setLoading(true)
            }
            .collect { state ->
                setLoading(false)
                when (state) {
                    is ActionState.Success -> generateViewData(state.param!!)
                    is ActionState.NetworkError -> _resultsViewDataList.value = emptyList()
                    is ActionState.ServerError -> _resultsViewDataList.value = emptyList()
                }
            }
    }

    /**
     * Missing (null) match lists are mapped as empty lists, so every observer gets a value on
     * success. Past and future lists go through the list form of mapToKnockoutViewData, while the
     * knockout view is built from the whole CompetitionMatches object.
     */
    private fun generateViewData(competitionMatches: CompetitionMatches) {
        _matchesViewDataList.value = viewDataMapper.mapToPresentMatchesViewData(
            competitionMatches.presentMatches ?: emptyList()
        )
        _resultsViewDataList.value = viewDataMapper.mapToKnockoutViewData(
            competitionMatches.pastMatches ?: emptyList()
        )
        _fixturesViewDataList.value = viewDataMapper.mapToKnockoutViewData(
            competitionMatches.futureMatches ?: emptyList()
        )
        if (hasKnockout) {
            _knockoutViewDataList.value = viewDataMapper.mapToKnockoutViewData(competitionMatches)
        }
    }

    private fun setShowError(show: Boolean) {
        _showError.value = show
    }

    /**
     * A null id returns at once without emitting anything. Example: if the first load fails,
     * showError becomes true. A later success sets it to false and stores the table. A failure
     * after that leaves showError false, so the old table stays on screen.
     */
    fun getStandings(competitionId: Int?) = viewModelScope.launch {
        if (competitionId == null) return@launch
        getStandingsUseCase.execute(GetStandingsUseCase.Params(competitionId)).collect {
            when (it) {
                is ActionState.Success -> {
                    setShowError(false)
                    standingsMutableLiveData.value = it.param!!
                }
                is ActionState.ServerError, is ActionState.NetworkError -> {
                    val isFirstTry = standingsMutableLiveData.value == null
                    if (isFirstTry) setShowError(true)
                }
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun standingsLiveData(): LiveData<StandingList> {
        return standingsMutableLiveData
    }

    /**
     * runBlocking holds the calling thread until the use case returns. If that thread is
     * interrupted, InterruptedException can be thrown, which the annotation declares for Java
     * callers.
     */
    @Throws(InterruptedException::class)
    fun getNotificationTopicIdData(): NotificationTopicIdData =
        runBlocking {
            getNotificationTopicIdListUseCase.execute()
        }

    /**
     * Each subscribe sends two action events before any storage or subscription work.
     */
    fun subscribeMatch(matchId: String) {
        trackingService.track(ActionEvent("DidSubscribeMatch"))
        trackingService.track(ActionEvent("Action_NotificationTurnedOn"))
        // The match id is stored before the topic subscription is requested, and the calling
        // thread waits until the save finishes. The subscribe request returns at once and
        // completes later; if it does not succeed, the stored match id is removed again.
        runBlocking(Dispatchers.IO) { saveNotificationMatchTopicIdUseCase.execute(matchId) }
        subscribeToMatch(matchId) {
            // The removal is launched in viewModelScope on the IO dispatcher, so the completion
            // callback does not wait for it.
            viewModelScope.launch(Dispatchers.IO) { removeNotificationMatchTopicIdUseCase.execute(matchId) }
        }
    }

    /**
     * The stored id is removed, blocking the caller, before the topic unsubscribe is requested, so
     * the local record is gone even if the request later fails.
     */
    fun unsubscribeMatch(matchId: String) {
        trackingService.track(ActionEvent("Action_NotificationTurnedOff"))
        runBlocking(Dispatchers.IO) { removeNotificationMatchTopicIdUseCase.execute(matchId) }
        FirebaseMessaging.getInstance().unsubscribeFromTopic(matchId).addOnCompleteListener {
            // isComplete is true whenever a completion listener runs, so this line is logged after
            // both successful and failed unsubscribes.
            if (it.isComplete) Timber.d("Unscribed match with id: $matchId")
        }
    }

    fun screenViewed() {
        // Sent each time the screen reports itself viewed, under one fixed screen name.
        trackingService.track(ScreenViewedEvent("Screen_LeagueDetails"))
    }

    fun pageViewed(page: String) {
        // The page name is passed through unchanged as the tracked event's value.
        trackingService.track(PageViewedEvent(page))
    }
}
