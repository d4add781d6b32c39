package de.meldalio.herzrasen.domain

import kotlinx.coroutines.flow.Flow

interface BaseSuspendUseCase<RESULT> {
    /**
     * Suspends and returns a Flow; results reach the caller only by collecting it.
     */
    suspend fun execute(): Flow<RESULT>
}
