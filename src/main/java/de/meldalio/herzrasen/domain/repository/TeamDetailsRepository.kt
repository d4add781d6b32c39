/*
 * Declares loading a team's players and its matches by team ID. Both methods suspend and return
 * Flows of ActionState, with the matches carried in a Team model.
 */
package de.meldalio.herzrasen.domain.repository

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Team
import de.meldalio.herzrasen.domain.model.TeamPlayerList
import kotlinx.coroutines.flow.Flow

interface TeamDetailsRepository {

    suspend fun getTeamPlayerList(teamId: Int): Flow<ActionState<TeamPlayerList, String>>

    suspend fun getTeamMatches(teamId: Int): Flow<ActionState<Team, String>>

}
