package de.meldalio.herzrasen.domain

import kotlinx.coroutines.flow.Flow

/**
 * Type parameters are PARAMS then RESULT, the reverse of BaseUseCaseWithParams.
 */
interface BaseSuspendUseCaseWithParams<PARAMS, RESULT> {
    suspend fun execute(params: PARAMS): Flow<RESULT>
}
