/*
 * Wraps two team endpoints of the remote API as cold flows. Each collection makes one request,
 * maps a successful body with the mapper into a domain model and emits a single ActionState. It
 * then suspends before the flow completes, so completion is paced by that wait. The wait is the
 * model's own refreshInterval on success, or DEFAULT_REFRESH_INTERVAL after a failed response or
 * an exception. Both methods share this structure and differ only in endpoint and result type.
 */
package de.meldalio.herzrasen.data.repository

import de.meldalio.herzrasen.data.mapper.team_details.TeamDetailsMapper
import de.meldalio.herzrasen.data.remote.api.ResourceApiService
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Team
import de.meldalio.herzrasen.domain.model.TeamPlayerList
import de.meldalio.herzrasen.domain.repository.TeamDetailsRepository
import de.meldalio.herzrasen.util.DEFAULT_REFRESH_INTERVAL
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TeamDetailsRepositoryImpl @Inject constructor(
    private val resourceApiService: ResourceApiService,
    private val teamDetailsMapper: TeamDetailsMapper,
) : TeamDetailsRepository {

    override suspend fun getTeamMatches(teamId: Int): Flow<ActionState<Team, String>> = flow {
        try {
            val matchesResponse = resourceApiService.getTeamMatches(teamId)
            matchesResponse.body().also { resource ->
                if (matchesResponse.isSuccessful && resource != null) {
                    teamDetailsMapper.mapToDomain(resource).also { team ->
                        emit(ActionState.Success(team))
                        // refreshInterval is in seconds; a value of 30 becomes a 30000 ms delay
                        // after the Success emit.
                        delay(TimeUnit.SECONDS.toMillis(team.refreshInterval.toLong()))
                    }
                } else {
                    // Reached for a non-2xx status and also for a 2xx whose body is null.
                    emit(
                        ActionState.ServerError(
                            param = "Internal error",
                        )
                    )
                    delay(TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()))
                }
            }
        } catch (exception: Exception) {
            // Rethrown so that cancelling the collector, including while a delay inside the try is
            // suspended, ends the flow instead of being emitted as a NetworkError.
            if (exception is CancellationException) throw exception
            // Apart from cancellation, any exception from the request or the mapping lands here and
            // is followed by the same fixed 60 s wait as a server error.
            emit(
                ActionState.NetworkError(
                    param = exception,
                )
            )
            delay(TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()))
        }
    }

    /**
     * Same request, emit and wait sequence as getTeamMatches, against the player-list endpoint,
     * with the wait taken from the player list's refreshInterval.
     */
    override suspend fun getTeamPlayerList(teamId: Int): Flow<ActionState<TeamPlayerList, String>> = flow {
        try {
            val playerlistResponse = resourceApiService.getTeamPlayerList(teamId)
            playerlistResponse.body().also { resource ->
                if (playerlistResponse.isSuccessful && resource != null) {
                    teamDetailsMapper.mapToDomain(resource).also { playerList ->
                        emit(ActionState.Success(playerList))
                        delay(TimeUnit.SECONDS.toMillis(playerList.refreshInterval.toLong()))
                    }
                } else {
                    emit(
                        ActionState.ServerError(
                            param = "Internal error",
                        )
                    )
                    delay(TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()))
                }
            }
        } catch (exception: Exception) {
            // Same cancellation rule as in getTeamMatches.
            if (exception is CancellationException) throw exception
            emit(
                ActionState.NetworkError(
                    param = exception,
                )
            )
            delay(TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()))
        }
    }
}
