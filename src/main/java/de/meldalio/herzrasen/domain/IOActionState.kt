/*
 * Outcome of an I/O action: either a success value or the exception that was caught.
 */
package de.meldalio.herzrasen.domain

sealed class IOActionState<out SuccessT, out ErrorT> {
    data class Success<SuccessT>(val param: SuccessT) : IOActionState<SuccessT, Nothing>()

    data class IOError(val param: Exception) : IOActionState<Nothing, Nothing>()
}
