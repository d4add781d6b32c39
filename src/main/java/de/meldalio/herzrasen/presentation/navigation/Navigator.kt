/*
 * Declares how screens get opened and dialogs shown, so callers can depend on it without holding a
 * context. The open methods take the identifiers and display data each screen needs, plus an
 * origin for the match and team screens.
 */
package de.meldalio.herzrasen.presentation.navigation

import androidx.lifecycle.MutableLiveData
import de.meldalio.herzrasen.presentation.Event
import de.meldalio.herzrasen.presentation.model.MatchViewData
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState

interface Navigator {
    /**
     * Typed as mutable, so any holder of a Navigator can both post to and observe this event
     * stream.
     */
    val onStartCompetitionsEditEvent: MutableLiveData<Event<Boolean>>
    fun openCompetitionDetails(competitionId: Int, competitionName: String,
                               countryName: String?, icon: String?, hasKnockout: Boolean,
                               hasStandings: Boolean, hasNotifications: Boolean)
    fun openNotificationActivity()
    fun openMatchDetails(competitionId: Int?, matchId: Int?, matchViewData: MatchViewData?, origin: String)
    fun openTeamDetails(teamId: Int, toolbarUiState: ToolbarUiState, origin: String)
    fun showNotificationErrorDialog(errorMessage: String)
    /**
     * The empty default body makes this optional, so implementers that skip it show nothing.
     */
    fun showNotificationInfoDialog() {}
}
