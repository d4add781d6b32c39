/*
 * Use case that loads one competition's matches. execute unpacks the competition ID from Params
 * and returns the repository's getCompetitionDetails Flow without transforming it.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCompetitionDetailsUseCase @Inject constructor(
    private val competitionMatchesRepository: CompetitionMatchesRepository
) : BaseSuspendUseCaseWithParams<GetCompetitionDetailsUseCase.Params, Flow<ActionState<CompetitionMatches, String>>> {

    override suspend fun execute(params: Params): Flow<ActionState<CompetitionMatches, String>> =
        competitionMatchesRepository.getCompetitionDetails(params.competitionId)

    /**
     * Wraps the single ID because the overridden execute takes exactly one Params value.
     */
    data class Params(val competitionId: Int)
}
