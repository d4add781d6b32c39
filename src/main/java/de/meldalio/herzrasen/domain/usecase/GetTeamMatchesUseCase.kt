/*
 * Loads a team with its matches for the team id in Params and returns a flow of ActionState values
 * from the team details repository.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.Team
import de.meldalio.herzrasen.domain.repository.TeamDetailsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class GetTeamMatchesUseCase @Inject constructor(
    private val teamDetailsRepository: TeamDetailsRepository
) :
    BaseSuspendUseCaseWithParams<GetTeamMatchesUseCase.Params, Flow<ActionState<Team, String>>> {

    /**
     * withContext(Dispatchers.IO) covers only getting the Flow object; collection happens later in
     * the collector's context unless the flow itself switches dispatcher.
     */
    override suspend fun execute(params: Params): Flow<ActionState<Team, String>> = withContext(Dispatchers.IO) {
        teamDetailsRepository.getTeamMatches(params.teamId)
    }

    /**
     * Holds only the team id passed to the repository.
     */
    data class Params(val teamId: Int)
}
