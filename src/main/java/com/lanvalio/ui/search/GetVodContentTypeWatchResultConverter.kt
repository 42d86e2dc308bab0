/*
 * Converts the watch content-type response into a Result of SearchResultResponse or ErrorModel.
 * Codes under 300 are treated as success, and every other code is decoded from the error body.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.SearchResultResponse
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val GetVodContentTypeWatchResultConverter:
        (Response<SearchResultResponse>) -> Result<SearchResultResponse, ErrorModel> = {
    when {
        // A body that is present becomes a Success. A null one becomes a Failure with the default
        // error model.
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
                    // Null is the signal for the raw-text fallback after a JSON parse fails.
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
