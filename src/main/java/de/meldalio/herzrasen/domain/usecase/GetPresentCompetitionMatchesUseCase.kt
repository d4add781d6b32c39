/*
 * Passes through the repository's flow of live competition matches, where each emission is an
 * ActionState holding CompetitionMatches or a String error.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Takes no parameters, so every call asks the repository for the same live data rather than for a
 * chosen competition.
 */
class GetPresentCompetitionMatchesUseCase @Inject constructor(private val competitionMatchesRepository: CompetitionMatchesRepository) :
    BaseSuspendUseCase<Flow<ActionState<CompetitionMatches, String>>> {
    /**
     * Reads the live competition matches.
     */
    override suspend fun execute(): Flow<ActionState<CompetitionMatches, String>> = competitionMatchesRepository.getLiveCompetitionsMatches()
}
