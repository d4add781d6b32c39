/*
 * Contract for a blocking use case with input; the type parameters list RESULT before PARAMS.
 */
package de.meldalio.herzrasen.domain

interface BaseUseCaseWithParams<RESULT, PARAMS> {
    fun execute(params: PARAMS): RESULT
}
