/*
 * Loads notification competitions, orders them by sorting rules stored in preferences, combines
 * them with team subscription flags and publishes the result as LiveData for a screen. fetchData
 * starts the chain: competitions are collected from a flow, each success reads the stored rules,
 * assigns and sorts by sortingIndex, then a separate coroutine fetches subscriptions and maps both
 * into items. The sorted list is kept in notificationCompetitions, which both the mapping step and
 * setSelectedNotificationCompetitionById read, so selection finds nothing until a success has
 * arrived.
 */
package de.meldalio.herzrasen.presentation.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.data.preference.AppPrefsStorage
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.NotificationCompetition
import de.meldalio.herzrasen.domain.usecase.GetNotificationTeamsSubscriptionUseCase
import de.meldalio.herzrasen.domain.usecase.GetNotificationsUseCase
import de.meldalio.herzrasen.presentation.Event
import de.meldalio.herzrasen.presentation.mapper.NotificationsViewModelMapper
import de.meldalio.herzrasen.presentation.model.NotificationCompetitionItem
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val viewModelMapper: NotificationsViewModelMapper,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getNotificationTeamsSubscriptionUseCase: GetNotificationTeamsSubscriptionUseCase,
    private val appPrefsStorage: AppPrefsStorage,
    private val trackingService: TrackingService
) : ViewModel() {

    /**
     * Parsed from the stored JSON string; stays null until a non-empty string arrives, and while
     * null the competitions keep whatever sortingIndex they already had.
     */
    private var competitionsSortingRules: HashMap<*, *>? = null
    /**
     * Latest indexed and sorted list; null before the first successful load.
     */
    private var notificationCompetitions: List<NotificationCompetition>? = null

    /**
     * Each sendEvent wraps its value in a new Event instance.
     */
    private val _events = MutableLiveData<Event<NotificationsEvent>>()
    val events: LiveData<Event<NotificationsEvent>>
        get() = _events

    private val _selectedNotificationCompetition = MutableLiveData<NotificationCompetition>()
    val selectedNotificationCompetition: LiveData<NotificationCompetition>
        get() = _selectedNotificationCompetition

    private val _notificationCompetitionItems =
        MutableLiveData<List<NotificationCompetitionItem>>()
    val notificationCompetitionItems: LiveData<List<NotificationCompetitionItem>>
        get() = _notificationCompetitionItems

    private val _toolbarTitle = MutableLiveData<String>()
    val toolbarTitle: LiveData<String>
        get() = _toolbarTitle

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val gson = Gson()

    private fun getNotificationCompetitions() {
        viewModelScope.launch {
            getNotificationsUseCase.execute()
                .onStart {
                    // Runs before the first emission, so loading shows until the first state, of
                    // any kind, arrives.
                    setLoading(true)
                }
                .collect { state ->
                    setLoading(false)
                    // Network and server errors only clear the loading flag, so any earlier items
                    // stay on screen.
                    when (state) {
                        is ActionState.Success -> {
                            getCompetitionsRulesAndProceedData(state.param.competitions)
                        }

                        is ActionState.NetworkError,
                        is ActionState.ServerError -> {
                        }
                    }
                }
        }
    }

    private suspend fun getCompetitionsRulesAndProceedData(notificationCompetitionList: List<NotificationCompetition>?) {
        // The block runs for every value the stored rules emit, re-indexing the same list and
        // refreshing subscriptions each time.
        appPrefsStorage.getCompetitionsSortingRules.collect {
            // An empty string keeps the previously parsed rules.
            if (it.isNotEmpty()) { competitionsSortingRules = gson.fromJson(it, HashMap::class.java) }
            notificationCompetitions = changeCompetitionsIndexAndSort(notificationCompetitionList)
            getTeamsSubscriptions()
        }
    }

    private fun changeCompetitionsIndexAndSort(competitionsList: List<NotificationCompetition>?): List<NotificationCompetition> {
        // Indices must be assigned before sorting, because sorting reads sortingIndex.
        return sortCompetitionsByIndex(setUpNewCompetitionIndex(competitionsList))!!
    }

    private fun setUpNewCompetitionIndex(competitionsList: List<NotificationCompetition>?): List<NotificationCompetition>? {
        competitionsSortingRules?.let { rules ->
            var lastIndex = rules.size + 1
            competitionsList?.forEach { competition ->
                val id = competition.id.toString()
                if (rules.containsKey(id)) {
                    // Gson parses JSON numbers as Double
                    competition.sortingIndex = (rules[id] as Double).toInt()
                } else {
                    competition.sortingIndex = lastIndex
                    lastIndex++
                }
            }
        }
        // Same list instance, order unchanged.
        return competitionsList
    }

    private fun sortCompetitionsByIndex(competitionsList: List<NotificationCompetition>?): List<NotificationCompetition>? {
        // Sorting a copy leaves the input list's order untouched; sortBy is stable, so equal
        // indices keep their relative order.
        val sortedList = competitionsList?.toMutableList()
        sortedList?.sortBy {
            it.sortingIndex
        }
        return sortedList
    }

    private fun getTeamsSubscriptions() {
        // A new coroutine, so mapping uses whatever notificationCompetitions holds when the
        // subscriptions return.
        viewModelScope.launch {
            val notificationTeamSubscriptions = getNotificationTeamsSubscriptionUseCase.execute()
            mapToPresentation(notificationTeamSubscriptions)
        }
    }

    private fun mapToPresentation(notificationTeamSubscriptions: Map<Int, Boolean>) {
        // Nothing is published while no competitions have loaded.
        notificationCompetitions?.let {
            _notificationCompetitionItems.value =
                viewModelMapper.mapNotificationCompetitionsToPresentation(
                    it,
                    notificationTeamSubscriptions
                )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun fetchData() {
        getNotificationCompetitions()
    }

    fun sendEvent(value: NotificationsEvent) {
        _events.value = Event(value)
    }

    fun setSelectedNotificationCompetitionById(competitionId: Int) {
        // Becomes null when no competition has this id or no data has loaded yet.
        _selectedNotificationCompetition.value =
            notificationCompetitions?.find { it.id == competitionId }
    }

    fun setToolbarTitle(title: String) {
        _toolbarTitle.value = title
    }

    fun screenViewed() {
        // Always reports the same fixed screen name.
        trackingService.track(ScreenViewedEvent("Screen_Notifications"))
    }
}
