/*
 * Contract for a suspending use case that takes params and returns a result.
 */
package de.meldalio.herzrasen.domain

interface BaseSuspendUseCaseWithParams<PARAMS, RESULT> {
    suspend fun execute(params: PARAMS): RESULT
}
