/*
 * Pairs a value with a load status and an optional message; only error sets the message, while
 * loading and error may still carry earlier data. The out modifier lets a Resource of a subtype
 * pass as a Resource of its supertype.
 */
package de.meldalio.herzrasen.util

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
