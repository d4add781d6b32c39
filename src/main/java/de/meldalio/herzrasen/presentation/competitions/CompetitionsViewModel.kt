/*
 * Loads competitions for a list screen, orders them by a user-saved order, and saves a new order
 * after the user edits the list. Loading starts as soon as the view model is created. Each result
 * of the use case flow sets the loading flag and either an error flag or the mapped, sorted list,
 * all as LiveData. The saved order is a JSON map from competition id to 1-based position, written
 * by checkIsCompetitionListEditedAndSave and read back by sortCompetitions.
 */
package de.meldalio.herzrasen.presentation.competitions

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.data.preference.AppPrefsStorage
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.usecase.GetCompetitionsSortedByUserUseCase
import de.meldalio.herzrasen.presentation.mapper.CompetitionsViewModelMapper
import de.meldalio.herzrasen.presentation.model.CompetitionListItem
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ActionEvent
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class CompetitionsViewModel @Inject constructor(
    private val getCompetitionsSortedByUserUseCase: GetCompetitionsSortedByUserUseCase,
    private val appPrefsStorage: AppPrefsStorage,
    private val viewModelMapper: CompetitionsViewModelMapper,
    private val trackingService: TrackingService
) : ViewModel() {

    private val gson = Gson()
    private val _sortedCompetitionListItems = MutableLiveData<List<CompetitionListItem>>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _state = MutableLiveData<CompetitionsState>()
    private val _error = MutableLiveData(false)
    val sortedCompetitionListItems: LiveData<List<CompetitionListItem>> = _sortedCompetitionListItems
    val isLoading: LiveData<Boolean> = _isLoading
    val state: LiveData<CompetitionsState> = _state
    val error: LiveData<Boolean> = _error

    init {
        getCompetitionsSortedByUser()
    }

    fun getCompetitionsSortedByUser() = viewModelScope.launch {
        // onStart turns loading on before the first result, and every result turns it off again.
        getCompetitionsSortedByUserUseCase.execute().onStart { setLoading(true) }.collect { result ->
            setLoading(false)
            when (result) {
                is ActionState.NetworkError,
                is ActionState.ServerError -> {
                    // The error shows only when no list has been published yet, so a list that is
                    // already on screen stays visible after a failed refresh.
                    if (_sortedCompetitionListItems.value == null) setShowError(true)
                }
                is ActionState.Success -> {
                    setShowError(false)
                    sortCompetitions(result.param.competitionsList)
                }
            }
        }
    }

    private fun setShowError(showError: Boolean) {
        _error.value = showError
    }

    private suspend fun sortCompetitions(competitionsList: List<Competition>) {
        // Each emitted rules string re-sorts and republishes the list, and this call returns only
        // when that flow completes.
        appPrefsStorage.getCompetitionsSortingRules.collect { competitionSortingRulesStr ->
            if (competitionSortingRulesStr.isNotEmpty()) {
                val competitionSortingRulesMap = gson.fromJson(competitionSortingRulesStr, HashMap::class.java)
                competitionsList.forEach { competition ->
                    competition.id?.let {
                        // Competitions without a saved entry keep their current sortingIndex. For
                        // stored {"7":1,"3":2}, ids 7 and 3 get indexes 1 and 2.
                        if (competitionSortingRulesMap.containsKey(it.toString())) {
                            // Gson reads JSON numbers of an untyped map as Double
                            competition.sortingIndex = (competitionSortingRulesMap[it.toString()] as Double).toInt()
                        }
                    }
                }
            }

            // This also runs when the rules string is empty, so the list is then ordered only by
            // its existing indexes.
            _sortedCompetitionListItems.value = viewModelMapper.map(competitionsList.sortedBy { it.sortingIndex })
        }
    }

    private fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun checkIsCompetitionListEditedAndSave(
        context: Context,
        currentCompetitionsList: List<CompetitionListItem>,
        isListEdited: Boolean
    ) {
        // Nothing is saved unless the list was edited and still has items.
        if (currentCompetitionsList.isNotEmpty() && isListEdited) {
            // Positions start at 1: items with ids 7 and 3, in that order, become {7=1, 3=2}. A
            // repeated id keeps its last position.
            val sortingRules = currentCompetitionsList.mapIndexed { index, competitionListItem -> Pair(competitionListItem.competitionId, index + 1) }.toMap(HashMap())
            val currentCompetitionOrderList = gson.toJson(sortingRules)

            viewModelScope.launch {
                appPrefsStorage.setReorderedCompetitionList(context, currentCompetitionOrderList)
            }
        }
    }

    fun setState(state: CompetitionsState) {
        _state.value = state
    }

    fun screenViewed() {
        // Both tracking methods send fixed event names.
        trackingService.track(ScreenViewedEvent("Screen_Leagues"))
    }

    fun editCompetitionsAction() {
        trackingService.track(ActionEvent("Action_Edit"))
    }

}
