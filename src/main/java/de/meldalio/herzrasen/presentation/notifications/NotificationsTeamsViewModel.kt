/*
 * Manages a screen's per-team notification choices. initViewModel stores the team list and starts
 * a coroutine that loads the saved subscription map, which the mapper turns into
 * NotificationTeamItem objects published through LiveData. Toggle calls change those items in
 * place, republish the same list and write a merged map back through the save use case. Firebase
 * topic subscriptions happen only in manageAllSubscriptions or direct calls, and each is tracked
 * as an action event. Toggles do nothing until loading has published a list, because they read the
 * current LiveData value.
 */
package de.meldalio.herzrasen.presentation.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.domain.model.NotificationTeam
import de.meldalio.herzrasen.domain.usecase.GetNotificationTeamsSubscriptionUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationTeamTopicIdListUseCase
import de.meldalio.herzrasen.domain.usecase.SaveNotificationTeamsSubscriptionUseCase
import de.meldalio.herzrasen.presentation.mapper.NotificationsViewModelMapper
import de.meldalio.herzrasen.presentation.model.NotificationTeamItem
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ActionEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class NotificationsTeamsViewModel @Inject constructor(
    private val viewModelMapper: NotificationsViewModelMapper,
    private val getNotificationTeamsSubscriptionUseCase: GetNotificationTeamsSubscriptionUseCase,
    private val saveNotificationTeamsSubscriptionUseCase: SaveNotificationTeamsSubscriptionUseCase,
    private val saveNotificationTeamTopicIdListUseCase: SaveNotificationTeamTopicIdListUseCase,
    private val trackingService: TrackingService,
) : ViewModel() {

    /**
     * Null until initViewModel runs; mapToPresentation publishes nothing while it is null.
     */
    private var notificationTeams: List<NotificationTeam>? = null
    /**
     * The whole saved map, which can include teams absent from notificationTeams. It stays null
     * until loading finishes, and saves are skipped until then.
     */
    private var notificationTeamsSubscription: MutableMap<Int, Boolean>? = null

    private val _notificationTeamItems = MutableLiveData<List<NotificationTeamItem>>()
    val notificationTeamItems: LiveData<List<NotificationTeamItem>>
        get() = _notificationTeamItems

    /**
     * Example: with three items and two checked, 2 != 3 gives false. An empty list also gives
     * false because of the isNotEmpty check.
     */
    val subscribedToAllNotificationTeamItems: LiveData<Boolean> =
        notificationTeamItems.switchMap { teams ->
            val isCheckedTeams =
                teams.filter {
                    it.isChecked
                }

            val allTeamsSelected = isCheckedTeams.size == teams.size && teams.isNotEmpty()

            MutableLiveData(allTeamsSelected)
        }

    fun initViewModel(notificationTeams: List<NotificationTeam>) {
        this.notificationTeams = notificationTeams
        preparePresentationModel()
    }

    /**
     * Only the stored flag changes here, with no topic call. An unknown teamId still republishes
     * and saves the list unchanged.
     */
    fun manageTeamSubscription(teamId: Int, isChecked: Boolean) {
        val currentList = notificationTeamItems.value

        currentList?.find { item ->
            item.id == teamId
        }?.run {
            this.isChecked = isChecked
        }

        currentList?.let {
            updateNotificationTeamItemsValue(it)
            saveNotificationTeamsSubscriptions(it)
        }

    }

    fun manageAllSubscriptions(isChecked: Boolean) {
        val currentList = notificationTeamItems.value

        currentList?.forEach { item ->

            item.isChecked = isChecked

            // Subscribing records two tracking actions per item, and unsubscribing records one.
            when (isChecked) {
                true -> subscribeToTopic(item.id)
                false -> unsubscribeFromTopic(item.id)
            }
        }

        currentList?.let {
            updateNotificationTeamItemsValue(it)
            saveNotificationTeamsSubscriptions(it)
        }
    }

    private fun preparePresentationModel() {
        // viewModelScope cancels the load if the ViewModel is cleared before it completes.
        viewModelScope.launch {

            val notificationTeamsSubscription = getNotificationTeamsSubscriptionUseCase.execute()

            mapToPresentation(notificationTeamsSubscription)
        }
    }

    private fun saveNotificationTeamsSubscriptions(
        notificationTeamItems: List<NotificationTeamItem>,
    ) {
        viewModelScope.launch {

            val updateNotificationTeamsSubscriptions = notificationTeamsSubscription

            // putAll overwrites only the keys of the current items. Example: saved {1:true,
            // 7:true} with item 1 unchecked becomes {1:false, 7:true}, so team 7 is kept.
            updateNotificationTeamsSubscriptions?.putAll(viewModelMapper.mapNotificationTeamItemsToData(notificationTeamItems))

            updateNotificationTeamsSubscriptions?.toMap()
                ?.let { saveNotificationTeamsSubscriptionUseCase.execute(it) }
        }
    }

    private fun mapToPresentation(
        notificationTeamsSubscription: Map<Int, Boolean>,
    ) {
        // Kept as a mutable copy so that later saves can merge into it.
        this.notificationTeamsSubscription = notificationTeamsSubscription.toMutableMap()

        notificationTeams?.let {
            val notificationTeamItems =
                viewModelMapper.mapNotificationTeamsToPresentation(
                    it,
                    notificationTeamsSubscription.toMutableMap(),
                )

            updateNotificationTeamItemsValue(notificationTeamItems)
        }
    }

    private fun updateNotificationTeamItemsValue(notificationTeamItems: List<NotificationTeamItem>) {

        _notificationTeamItems.value = notificationTeamItems
    }

    fun subscribeToTopic(teamId: Int) {
        // The topic name is built from the id, e.g. teamId 5 gives "a_team_5".
        // saveSubscriptionTeamIds uses the same format for its topic ids.
        val topicName = "a_team_$teamId"

        onAction(
            "Action_NotificationTurnedOn",
        )
        onAction("DidSubscribeTeam")

        // The listener only logs. A failed subscribe leaves the item checked and is not retried.
        FirebaseMessaging.getInstance().subscribeToTopic(topicName)
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    Timber.d("Subscribed to topic with id: $topicName")
                } else {
                    Timber.d("Error subscribing to topic with id: $topicName")
                }
            }
    }

    fun onAction(
        action: String,
    ) {
        trackingService.track(
            ActionEvent(
                action = action,
            ),
        )
    }

    fun unsubscribeFromTopic(teamId: Int) {

        onAction("Action_NotificationTurnedOff")

        val topicName = "a_team_$teamId"
        // As with subscribing, the result only reaches the log.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    Timber.d("Unsubscribed from topic with id: $topicName")
                } else {
                    Timber.d("Error unsubscribing from topic with id: $topicName")
                }
            }
    }

    fun saveSubscriptionTeamIds(
        checkedItems: Set<String>,
    ) {
        // Subscribed teams of other competitions stay in the saved set.
        val otherTopicIds = notificationTeamsSubscription.orEmpty()
            .filter { (teamId, subscribed) -> subscribed && notificationTeams.orEmpty().none { it.id == teamId } }
            .keys.map { "a_team_$it" }
        // Example: saved {3:true, 9:true, 4:false} with current teams [3] gives otherTopicIds
        // ["a_team_9"], which is added to checkedItems. GlobalScope means the write is not
        // cancelled when the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            saveNotificationTeamTopicIdListUseCase.execute(checkedItems + otherTopicIds)
        }
    }
}
