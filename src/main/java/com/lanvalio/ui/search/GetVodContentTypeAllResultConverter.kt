/*
 * Converts the response of the "all" content-type request into a Result of SearchResultResponse. A
 * body under a code below 300 becomes Success. Errors are parsed from the error body, with the
 * default ErrorModel as the last resort.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.SearchResultResponse
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val GetVodContentTypeAllResultConverter:
        (Response<SearchResultResponse>) -> Result<SearchResultResponse, ErrorModel> = {
    when {
        // The null check makes a Success always hold a SearchResultResponse. A null body becomes
        // the default failure instead.
        it.code() < 300 -> (it.body()?.let {
            Result.Success(
                it
            )
        }
            ?: Result.Failure(
                ErrorModel.getDefaultErrorModel()
            ))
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
                    // Parsing problems give null, so the elvis below retries with the raw error
                    // text.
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
