/*
 * Fetches standings for one competition and wraps the result in a Flow that emits exactly one
 * ActionState. A successful response with a body is mapped to the domain StandingList. A failed
 * response or a null body becomes ServerError, and any other exception becomes NetworkError.
 */
package de.meldalio.herzrasen.data.repository

import de.meldalio.herzrasen.data.mapper.standings.StandingsMapper
import de.meldalio.herzrasen.data.remote.api.ResourceApiService
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.repository.StandingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StandingsRepositoryImpl @Inject constructor(
    private val resourceApi: ResourceApiService,
    private val standingsMapper: StandingsMapper
) : StandingsRepository {

    override suspend fun getStandings(competitionId: Int): Flow<ActionState<StandingList, String>> {
        // The flow is cold, so the request runs each time it is collected, not when getStandings
        // is called.
        return flow {
            try {
                val response = resourceApi.getStandings(competitionId)
                val resource = response.body()

                if (response.isSuccessful && resource != null) {
                    val standingList = standingsMapper.mapToDomain(resource)
                    emit(ActionState.Success(standingList))
                } else {
                    emit(ActionState.ServerError("Server error"))
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled collector is not reported as a
                // NetworkError.
                if (e is CancellationException) throw e
                emit(ActionState.NetworkError(e))
            }
        }
    }

}
