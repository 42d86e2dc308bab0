package com.lanvalio.internal

/**
 * Outcome of a request: the data on success, the error (an ErrorModel) on failure.
 */
sealed class Result<out S, out E> {
    /**
     * Nothing on the unused side lets a Success stand for any Result with the same data type.
     */
    data class Success<out S>(val data: S) : Result<S, Nothing>()
    data class Failure<out E>(val error: E) : Result<Nothing, E>()
}
