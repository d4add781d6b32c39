/*
 * Contract for a blocking use case that takes no input and returns a result.
 */
package de.meldalio.herzrasen.domain

interface BaseUseCase<RESULT> {
    fun execute(): RESULT
}
