/*
 * Requests the competition list from the resource API, converts the response body to a
 * CompetitionList with the injected mapper and reports the result as ActionState values from a
 * cold Flow. Each collection repeats the request. Both methods share the same request, mapping and
 * error handling.
 */
package de.meldalio.herzrasen.data.repository

import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper
import de.meldalio.herzrasen.data.remote.api.ResourceApiService
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.CompetitionList
import de.meldalio.herzrasen.domain.repository.CompetitionsRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CompetitionsRepositoryImpl @Inject constructor(
    private val resourceApiService: ResourceApiService,
    private val competitionMapper: CompetitionsMatchesMapper
) : CompetitionsRepository {

    /**
     * Although declared suspend, this only builds the flow; nothing is sent until it is collected.
     */
    override suspend fun getCompetitions(): Flow<ActionState<CompetitionList, String>> = flow {
        try {
            val response = resourceApiService.getCompetitions()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Mapping runs inside the try, so an exception thrown by the mapper is also
                // emitted as a NetworkError.
                emit(ActionState.Success(competitionMapper.mapToDomain(body)))
            } else {
                emit(ActionState.ServerError("Server error"))
            }
        } catch (exception: Exception) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an
            // emitted state.
            if (exception is CancellationException) throw exception
            emit(ActionState.NetworkError(exception))
        }
    }

    override suspend fun getCompetitionsSortedByUser():
        Flow<ActionState<CompetitionList, String>> = flow {
        try {
            val response = resourceApiService.getCompetitions()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                emit(ActionState.Success(competitionMapper.mapToDomain(body)))
            } else {
                emit(ActionState.ServerError("Server error"))
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            emit(ActionState.NetworkError(exception))
        }
    }
}
