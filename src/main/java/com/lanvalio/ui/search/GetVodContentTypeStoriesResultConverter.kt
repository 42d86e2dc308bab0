/*
 * Turns the stories content-type response into a Result. Success holds a SearchResultResponse when
 * the code is under 300 and a body exists. Otherwise the Failure holds an ErrorModel taken from
 * JSON, from raw text or from the default.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.SearchResultResponse
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val GetVodContentTypeStoriesResultConverter:
        (Response<SearchResultResponse>) -> Result<SearchResultResponse, ErrorModel> = {
    when {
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
                // A Gson call that returns null, as it does for blank input, trips !! and is
                // handled by the catch like any parse error.
                try {
                    Result.Failure(
                        Gson().fromJson(
                            it,
                            ErrorModel::class.java
                        )!!
                    )
                } catch (_: Exception) {
                    null
                } ?: Result.Failure(
                    when {
                        // When the error body exists but is empty, this check falls to the default
                        // model.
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
