/*
 * Use case that loads the facts of one match. execute passes the competition ID and match ID from
 * Params to CompetitionMatchesRepository.getMatchFacts and returns that Flow unchanged, with no
 * mapping or error handling.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMatchFactsUseCase @Inject constructor(
    private val competitionMatchesRepository: CompetitionMatchesRepository
) : BaseSuspendUseCaseWithParams<GetMatchFactsUseCase.Params, Flow<ActionState<MatchFactsInfo, String>>> {

    /**
     * Both IDs are Ints passed by position, so swapping them would compile but request facts for a
     * different match.
     */
    override suspend fun execute(params: Params): Flow<ActionState<MatchFactsInfo, String>> =
        competitionMatchesRepository.getMatchFacts(params.competitionId, params.matchId)

    data class Params(val competitionId: Int, val matchId: Int)
}
