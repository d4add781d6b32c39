/*
 * Use case with no parameters that returns the repository's all-competition-matches Flow
 * unchanged. It adds no mapping or error handling, so the ActionState with Unit as its second
 * argument reaches the caller as the repository built it.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllCompetitionMatchesUseCase @Inject constructor(
    private val competitionMatchesRepository: CompetitionMatchesRepository
) : BaseSuspendUseCase<Flow<ActionState<CompetitionMatches, Unit>>> {

    override suspend fun execute(): Flow<ActionState<CompetitionMatches, Unit>> =
        competitionMatchesRepository.getAllCompetitionMatches()

}
