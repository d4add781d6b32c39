/*
 * Use case with no parameters that returns the user-sorted competition list Flow from
 * CompetitionsRepository as it is. Any sorting happens in the repository, not here.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.model.CompetitionList
import de.meldalio.herzrasen.domain.repository.CompetitionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCompetitionsSortedByUserUseCase @Inject constructor(
    private val competitionsRepository: CompetitionsRepository
) : BaseSuspendUseCase<Flow<ActionState<CompetitionList, String>>> {

    override suspend fun execute(): Flow<ActionState<CompetitionList, String>> =
        competitionsRepository.getCompetitionsSortedByUser()
}
