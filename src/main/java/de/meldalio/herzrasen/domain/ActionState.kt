/*
 * Outcome of a remote action: a success value, a typed server error, or a network exception.
 */
package de.meldalio.herzrasen.domain

sealed class ActionState<out SuccessT, out ErrorT> {
    data class Success<SuccessT>(val param: SuccessT) : ActionState<SuccessT, Nothing>()

    data class ServerError<ErrorT>(val param: ErrorT) : ActionState<Nothing, ErrorT>()


    /**
     * Both type arguments are Nothing, so this fits any ActionState.
     */
    data class NetworkError(val param: Exception) : ActionState<Nothing, Nothing>()
}
