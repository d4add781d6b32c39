/*
 * Loads the player list of one team, chosen by the id in Params, as a flow of ActionState values
 * from the team details repository.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.TeamPlayerList
import de.meldalio.herzrasen.domain.repository.TeamDetailsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class GetTeamPlayerListUseCase @Inject constructor(
    private val teamDetailsRepository: TeamDetailsRepository
) :
    BaseSuspendUseCaseWithParams<GetTeamPlayerListUseCase.Params, Flow<ActionState<TeamPlayerList, String>>> {

    /**
     * The IO dispatcher applies only while the Flow is obtained; the flow's own work runs wherever
     * it is collected unless the flow changes context itself.
     */
    override suspend fun execute(params: Params): Flow<ActionState<TeamPlayerList, String>> = withContext(Dispatchers.IO) {
        teamDetailsRepository.getTeamPlayerList(params.teamId)
    }

    /**
     * Holds only the team id passed to the repository.
     */
    data class Params(val teamId: Int)
}
