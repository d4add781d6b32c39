package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.repository.NewsRepository
import javax.inject.Inject

/**
 * Passes straight through to the repository, with no mapping or dispatcher switch.
 */
class GetNewsUseCase @Inject constructor(private val newsRepository: NewsRepository) :
    BaseSuspendUseCase {
    override suspend fun execute() = newsRepository.getNews()
}
