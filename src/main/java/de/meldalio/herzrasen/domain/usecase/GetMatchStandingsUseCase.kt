/*
 * Use case that loads the standings shown for one match. It reads them through
 * CompetitionMatchesRepository.getMatchStandings, keyed by competition and match, and not through
 * StandingsRepository. The Flow is returned unchanged.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMatchStandingsUseCase @Inject constructor(
    val competitionMatchesRepository: CompetitionMatchesRepository,
) : BaseSuspendUseCaseWithParams<GetMatchStandingsUseCase.Params, Flow<ActionState<StandingList, String>>> {

    /**
     * Both IDs are Ints passed by position, so swapping them would compile but request other
     * standings.
     */
    override suspend fun execute(params: Params): Flow<ActionState<StandingList, String>> =
        competitionMatchesRepository.getMatchStandings(params.competitionId, params.matchId)

    data class Params(val competitionId: Int, val matchId: Int)
}
