/*
 * Hands the repository's news stream to callers unchanged, with no mapping of its own.
 */
package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.domain.repository.NewsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNewsUseCase @Inject constructor(private val newsRepository: NewsRepository) :
    BaseSuspendUseCase<Flow<ActionState<List<Article>, String>>> {
    /**
     * The inferred return type must match the type argument given to BaseSuspendUseCase.
     */
    override suspend fun execute() = newsRepository.getNews()
}
