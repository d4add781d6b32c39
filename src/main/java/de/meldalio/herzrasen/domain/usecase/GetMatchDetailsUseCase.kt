/*
 * Use case that loads the details of one match. execute passes the competition ID and match ID
 * from Params to getMatchDetails and returns that Flow unchanged, with Unit as ActionState's
 * second type argument.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMatchDetailsUseCase @Inject constructor(
    private val competitionMatchesRepository: CompetitionMatchesRepository
) : BaseSuspendUseCaseWithParams<GetMatchDetailsUseCase.Params, Flow<ActionState<MatchDetails, Unit>>> {

    /**
     * Both IDs are Ints passed by position, so swapping them would compile but request a different
     * match.
     */
    override suspend fun execute(params: Params): Flow<ActionState<MatchDetails, Unit>> =
        competitionMatchesRepository.getMatchDetails(params.competitionId, params.matchId)

    data class Params(val competitionId: Int, val matchId: Int)
}
