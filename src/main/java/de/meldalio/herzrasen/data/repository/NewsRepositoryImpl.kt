/*
 * Fetches news articles and wraps the outcome in a cold flow that emits an ActionState when
 * collected. A non-empty result is mapped to domain articles as Success, an empty list becomes
 * ServerError, and any thrown exception becomes NetworkError. flowOn moves the fetch and mapping
 * onto the IO dispatcher, away from the collector's thread.
 */
package de.meldalio.herzrasen.data.repository

import de.meldalio.herzrasen.data.mapper.news.NewsMapper
import de.meldalio.herzrasen.data.remote.api.NewsApiService
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.domain.repository.NewsRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewsRepositoryImpl @Inject constructor(
    private val newsMapper: NewsMapper
) : NewsRepository {
    override suspend fun getNews(): Flow<ActionState<List<Article>, String>> {
        return flow {
            try {
                val news = NewsApiService().getNews()
                // An empty list is reported as a server failure, so callers never receive a
                // Success with zero articles.
                if (news.isNotEmpty()) {
                    emit(
                        ActionState.Success(
                            newsMapper.mapToDomain(news)
                        )
                    )
                } else {
                    emit(
                        ActionState.ServerError(
                            "Server error"
                        )
                    )
                }
            } catch (ex: Exception) {
                // Cancellation is rethrown so the collecting coroutine stops as asked, instead of
                // being reported as a NetworkError.
                if (ex is CancellationException) throw ex
                emit(
                    ActionState.NetworkError(ex)
                )
            }
        }.flowOn(Dispatchers.IO)
    }
}
