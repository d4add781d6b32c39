/*
 * Defines the source of competition and match data. It offers one listing of all competition
 * matches, one per competition and one for live matches, plus four per-match lookups keyed by
 * competition ID and match ID. Every method suspends and returns a Flow of ActionState.
 */
package de.meldalio.herzrasen.domain.repository

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.model.MatchStatistics
import de.meldalio.herzrasen.domain.model.StandingList
import kotlinx.coroutines.flow.Flow

interface CompetitionMatchesRepository {

    /**
     * Here ActionState's second type argument is Unit rather than String, as it also is for
     * getMatchDetails.
     */
    suspend fun getAllCompetitionMatches(): Flow<ActionState<CompetitionMatches, Unit>>

    suspend fun getCompetitionDetails(competitionId: Int): Flow<ActionState<CompetitionMatches, String>>

    suspend fun getLiveCompetitionsMatches(): Flow<ActionState<CompetitionMatches, String>>

    suspend fun getMatchDetails(competitionId: Int, matchId: Int): Flow<ActionState<MatchDetails, Unit>>

    suspend fun getMatchStats(competitionId: Int, matchId: Int): Flow<ActionState<MatchStatistics, String>>

    suspend fun getMatchStandings(competitionId: Int, matchId: Int): Flow<ActionState<StandingList, String>>

    suspend fun getMatchFacts(competitionId: Int, matchId: Int): Flow<ActionState<MatchFactsInfo, String>>

}
