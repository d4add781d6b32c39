/*
 * Declares two ways to load the competition list, one of them sorted per user, both as Flows of
 * ActionState.
 */
package de.meldalio.herzrasen.domain.repository

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.CompetitionList
import kotlinx.coroutines.flow.Flow

interface CompetitionsRepository {

    suspend fun getCompetitions(): Flow<ActionState<CompetitionList, String>>

    suspend fun getCompetitionsSortedByUser(): Flow<ActionState<CompetitionList, String>>

}
