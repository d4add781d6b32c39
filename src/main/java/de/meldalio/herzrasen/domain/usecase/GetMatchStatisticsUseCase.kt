/*
 * Use case that loads the statistics of one match. execute passes the competition ID and match ID
 * from Params to CompetitionMatchesRepository.getMatchStats and returns that Flow unchanged, with
 * no mapping or error handling.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.MatchStatistics
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMatchStatisticsUseCase @Inject constructor(
    private val competitionMatchesRepository: CompetitionMatchesRepository
) : BaseSuspendUseCaseWithParams<GetMatchStatisticsUseCase.Params, Flow<ActionState<MatchStatistics, String>>> {

    /**
     * Both IDs are Ints passed by position, so swapping them would compile but request statistics
     * for a different match.
     */
    override suspend fun execute(params: Params): Flow<ActionState<MatchStatistics, String>> =
        competitionMatchesRepository.getMatchStats(params.competitionId, params.matchId)

    data class Params(val competitionId: Int, val matchId: Int)
}
