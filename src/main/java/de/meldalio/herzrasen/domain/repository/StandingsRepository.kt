/*
 * Declares loading a competition's standings by competition ID as a Flow of ActionState holding a
 * StandingList.
 */
package de.meldalio.herzrasen.domain.repository

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.StandingList
import kotlinx.coroutines.flow.Flow

interface StandingsRepository {

    suspend fun getStandings(competitionId: Int): Flow<ActionState<StandingList, String>>

}
