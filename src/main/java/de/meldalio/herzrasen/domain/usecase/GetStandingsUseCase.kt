/*
 * Fetches the standings for one competition, chosen by the id in Params, and returns the
 * repository's ActionState flow unchanged.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.repository.StandingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetStandingsUseCase @Inject constructor(private val standingsRepository: StandingsRepository) :
    BaseSuspendUseCaseWithParams<GetStandingsUseCase.Params, Flow<ActionState<StandingList, String>>> {
    override suspend fun execute(params: Params): Flow<ActionState<StandingList, String>> =
        standingsRepository.getStandings(params.competitionId)

    /**
     * Wraps the competition id so the use case fits the single-argument
     * BaseSuspendUseCaseWithParams contract.
     */
    data class Params(val competitionId: Int)
}
