package com.lanvalio.internal

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import io.reactivex.Observable
import retrofit2.Response

/**
 * Turns each response into a Result: a status below 300 with a body is a Success, anything else a
 * Failure with the ErrorModel that the error body holds.
 */
fun <T> Observable<Response<T>>.toResult(): Observable<Result<T, ErrorModel>> = map { response ->
    val body = response.body()
    // A 2xx with a null body counts as a failure here; calls that return no content use
    // toEmptyResult instead.
    if (response.code() < 300 && body != null) Result.Success(body) else Result.Failure(response.toErrorModel())
}

/**
 * For calls with no content: a status below 300 is a Success whatever the body.
 */
fun Observable<Response<Void>>.toEmptyResult(): Observable<Result<Void?, ErrorModel>> = map { response ->
    if (response.code() < 300) Result.Success(response.body()) else Result.Failure(response.toErrorModel())
}

/**
 * The error body parsed as an ErrorModel, as the search converters read it: text that isn't one is
 * wrapped as the message, and no text at all gives the default error.
 */
private fun Response<*>.toErrorModel(): ErrorModel {
    // string() reads and closes the error body, so the model can only be built from this one text.
    val text = errorBody()?.string().orEmpty()
    if (text.isEmpty()) return ErrorModel.getDefaultErrorModel()
    return try {
        // Gson gives null for whitespace-only text; the !! turns that into the fallback below.
        Gson().fromJson(text, ErrorModel::class.java)!!
    } catch (_: Exception) {
        ErrorModel.getErrorModel(text)
    }
}
