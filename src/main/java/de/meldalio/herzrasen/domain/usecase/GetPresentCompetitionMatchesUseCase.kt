package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import javax.inject.Inject

class GetPresentCompetitionMatchesUseCase @Inject constructor(private val competitionMatchesRepository: CompetitionMatchesRepository) :
    BaseSuspendUseCase {
    /**
     * Reads the live competition matches. The result is typed Any?, so callers must cast it.
     */
    override suspend fun execute(): Any? = competitionMatchesRepository.getLiveCompetitionsMatches()
}
