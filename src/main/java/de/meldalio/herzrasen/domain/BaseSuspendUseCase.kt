/*
 * Contract for a suspending use case that takes no input and returns a result.
 */
package de.meldalio.herzrasen.domain

interface BaseSuspendUseCase<RESULT> {
    suspend fun execute(): RESULT
}
