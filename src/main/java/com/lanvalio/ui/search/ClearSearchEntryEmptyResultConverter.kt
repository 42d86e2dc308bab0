/*
 * Converts the bodiless response of clearing one search entry into a Result. Any code under 300
 * counts as success. Failures go through JSON parsing, then raw text, then the default ErrorModel.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val ClearSearchEntryEmptyResultConverter:
        (Response<Void>) -> Result<Void?, ErrorModel> = {
    when {
        // No body is required here: Success wraps whatever body() returns, which may be null for a
        // Void response.
        it.code() < 300 -> Result.Success(
            it.body()
        )
        else -> {
            (it.errorBody()?.let(ResponseBody::string)?.let {
                try {
                    Result.Failure(
                        Gson().fromJson(
                            it,
                            ErrorModel::class.java
                        )!!
                    )
                } catch (_: Exception) {
                    // Malformed JSON and a null parse both fall back to building the error from
                    // the raw text.
                    null
                } ?: Result.Failure(
                    when {
                        it.isNotEmpty() -> ErrorModel.getErrorModel(
                            it
                        )
                        else -> ErrorModel.getDefaultErrorModel()
                    }
                )
            } ?: Result.Failure(
                ErrorModel.getDefaultErrorModel()
            ))
        }
    }
}
