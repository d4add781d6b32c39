/*
 * Wraps remote resource API responses in ActionState domain results and delivers them as cold
 * flows that run on Dispatchers.IO. Most methods poll in an endless loop: fetch, map the body,
 * emit Success, wait the refresh interval, and repeat until the collector cancels.
 * getCompetitionDetails and getMatchFacts fetch only once. Thrown exceptions become NetworkError,
 * but CancellationException is rethrown so that cancelling the collector ends the loop.
 */
package de.meldalio.herzrasen.data.repository

import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper
import de.meldalio.herzrasen.data.mapper.standings.StandingsMapper
import de.meldalio.herzrasen.data.remote.api.ResourceApiService
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.model.MatchStatistics
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.repository.CompetitionMatchesRepository
import de.meldalio.herzrasen.domain.repository.NotificationSubscriptionsRepository
import de.meldalio.herzrasen.util.DEFAULT_REFRESH_INTERVAL

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state of its own. Each call builds a new cold flow, so every collector runs its
 * own independent request or polling loop, and nothing starts until collection begins.
 */
class CompetitionMatchesRepositoryImpl @Inject constructor(
    private val resourceApiService: ResourceApiService,
    private val competitionsMatchesMapper: CompetitionsMatchesMapper,
    private val standingsMapper: StandingsMapper,
    private val notificationSubscriptionsRepository: NotificationSubscriptionsRepository
) : CompetitionMatchesRepository {
    /**
     * A failed response or a null body emits nothing and just waits DEFAULT_REFRESH_INTERVAL
     * seconds. A collector therefore sees no signal for server-side failures, only for thrown
     * exceptions.
     */
    override suspend fun getLiveCompetitionsMatches(): Flow<ActionState<CompetitionMatches, String>> =
        flow {
            // The loop ends only through cancellation or a Throwable that is not an Exception,
            // because every other exception is caught and the loop continues.
            while (true) {
                try {
                    val response = resourceApiService.getCompetitionMatches("", null)
                    if (response.isSuccessful && response.body() != null) {
                        val competitionMatches =
                            competitionsMatchesMapper.mapToDomain(response.body()!!)
                        emit(ActionState.Success(competitionMatches))
                        // The server can set the polling pace. With refreshInterval = 30 the wait
                        // is 30,000 ms, and a null refreshInterval falls back to
                        // DEFAULT_REFRESH_INTERVAL seconds.
                        delay(TimeUnit.SECONDS.toMillis((response.body()!!.refreshInterval ?: DEFAULT_REFRESH_INTERVAL).toLong()))
                    } else {
                        // Unlike the catch branch, this wait follows a silent failure with no
                        // emission at all.
                        delay(
                            timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                        )
                    }
                } catch (e: Exception) {
                    // delay and emit throw CancellationException when the collector is cancelled.
                    // Catching it as a plain Exception would keep the loop running and emit a
                    // NetworkError after cancellation.
                    if (e is CancellationException) throw e
                    emit(ActionState.NetworkError(e))
                    delay(
                        timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                    )
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same polling loop as getLiveCompetitionsMatches, but it passes "all" as the second query
     * argument. The error type is Unit, though only NetworkError is ever emitted here.
     */
    override suspend fun getAllCompetitionMatches(): Flow<ActionState<CompetitionMatches, Unit>> =
        flow {
            while (true) {
                try {
                    val response =
                        resourceApiService.getCompetitionMatches("", "all")
                    if (response.isSuccessful && response.body() != null) {
                        val competitionMatches =
                            competitionsMatchesMapper.mapToDomain(response.body()!!)
                        emit(ActionState.Success(competitionMatches))
                        delay(TimeUnit.SECONDS.toMillis((response.body()!!.refreshInterval ?: DEFAULT_REFRESH_INTERVAL).toLong()))
                    } else {
                        delay(
                            timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    emit(ActionState.NetworkError(e))
                    delay(
                        timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                    )
                }
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Performs a single request with no loop. If the response is unsuccessful or has a null body,
     * the flow completes without emitting, so collectors must handle completion with no value.
     */
    override suspend fun getCompetitionDetails(competitionId: Int): Flow<ActionState<CompetitionMatches, String>> =
        flow {

            try {
                val response =
                    resourceApiService.getCompetitionMatches(competitionId.toString(), null)
                if (response.isSuccessful && response.body() != null) {
                    val competitionMatches =
                        competitionsMatchesMapper.mapToDomain(response.body()!!)
                    emit(ActionState.Success(competitionMatches))
                }

            } catch (e: Exception) {
                // Rethrowing here keeps a cancelled collector from receiving a NetworkError.
                if (e is CancellationException) throw e
                emit(ActionState.NetworkError(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Polls a single match. The wait time comes from the mapped domain model rather than the raw
     * response body, and a failed response waits silently like the competition loops do.
     */
    override suspend fun getMatchDetails(
        competitionId: Int,
        matchId: Int
    ): Flow<ActionState<MatchDetails, Unit>> {
        return flow {
            while (true) {
                try {
                    val response = resourceApiService.getMatchDetails(
                        competitionId = competitionId,
                        matchId = matchId
                    )
                    if (response.isSuccessful && response.body() != null) {
                        // This uses the mapToDomain overload that matches the match-details body
                        // type. The same mapper object serves several response types, and Kotlin
                        // picks the overload by the body's static type.
                        val result = competitionsMatchesMapper.mapToDomain(response.body()!!)
                        emit(ActionState.Success(result))
                        // There is no null fallback here, so the interval is whatever the mapper
                        // put into refreshIntervalSeconds. A value of 15 gives 15,000 ms.
                        delay(TimeUnit.SECONDS.toMillis(result.refreshIntervalSeconds.toLong()))
                    } else {
                        delay(
                            timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    emit(ActionState.NetworkError(e))
                    delay(
                        timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                    )
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches once and always emits exactly one value before completing, whether Success,
     * ServerError("Internal error") or NetworkError.
     */
    override suspend fun getMatchFacts(
        competitionId: Int,
        matchId: Int
    ): Flow<ActionState<MatchFactsInfo, String>> {
        return flow {
            try {
                val response = resourceApiService.getMatchDetailsFacts(
                    competitionId = competitionId,
                    matchId = matchId
                )
                if (response.isSuccessful && response.body() != null) {
                    emit(
                        ActionState.Success(
                            competitionsMatchesMapper.mapToDomain(
                                response.body()!!
                            )
                        )
                    )
                } else {
                    // All non-successful responses and null bodies collapse into the same fixed
                    // message, so the HTTP status is not passed on.
                    emit(ActionState.ServerError("Internal error"))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                emit(ActionState.NetworkError(e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike getMatchDetails, an unsuccessful response here emits ServerError before waiting the
     * default interval. Collectors can receive an error and then a later Success from the same
     * flow.
     */
    override suspend fun getMatchStats(
        competitionId: Int,
        matchId: Int
    ): Flow<ActionState<MatchStatistics, String>> {
        return flow {
            while (true) {
                try {
                    val response = resourceApiService.getMatchDetailsStats(
                        competitionId = competitionId,
                        matchId = matchId
                    )
                    if (response.isSuccessful && response.body() != null) {
                        val result = competitionsMatchesMapper.mapToDomain(response.body()!!)
                        emit(ActionState.Success(result))
                        // The mapped refreshInterval sets the pace between successful polls. For
                        // example, 60 gives a 60,000 ms delay.
                        delay(
                            timeMillis = TimeUnit.SECONDS.toMillis(
                                result.refreshInterval.toLong()
                            )
                        )
                    } else {
                        // Emitting the error does not stop polling, and the next request follows
                        // after DEFAULT_REFRESH_INTERVAL seconds.
                        emit(ActionState.ServerError("Internal error"))
                        delay(
                            timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    emit(ActionState.NetworkError(e))
                    delay(
                        timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                    )
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same polling and error pattern as getMatchStats, but the body goes through standingsMapper
     * instead of competitionsMatchesMapper.
     */
    override suspend fun getMatchStandings(
        competitionId: Int,
        matchId: Int
    ): Flow<ActionState<StandingList, String>> {
        return flow {
            while (true) {
                try {
                    val response = resourceApiService.getMatchDetailsStandings(
                        competitionId = competitionId,
                        matchId = matchId
                    )
                    // Both conditions must hold, so their order, which is reversed compared with
                    // the other methods, does not change the outcome. The isSuccessful check still
                    // runs before the non-null assertion on the next line.
                    if (response.body() != null && response.isSuccessful) {
                        val result = standingsMapper.mapToDomain(response.body()!!)
                        emit(ActionState.Success(result))
                        delay(
                            timeMillis = TimeUnit.SECONDS.toMillis(
                                result.refreshInterval.toLong()
                            )
                        )
                    } else {
                        // This error is emitted on every failing poll, so a collector may see
                        // repeated ServerError values while the endpoint keeps failing.
                        emit(ActionState.ServerError("Internal error"))
                        delay(
                            timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from the request or from mapping, other than cancellation, is
                    // reported as a NetworkError, and then the loop retries after the default
                    // interval.
                    if (e is CancellationException) throw e
                    emit(ActionState.NetworkError(e))
                    delay(
                        timeMillis = TimeUnit.SECONDS.toMillis(DEFAULT_REFRESH_INTERVAL.toLong()),
                    )
                }
            }
        }.flowOn(Dispatchers.IO)
    }


}
