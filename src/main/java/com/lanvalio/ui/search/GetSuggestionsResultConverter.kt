/*
 * Maps the response of a suggestions request into a Result. A code under 300 with a
 * SuggestionResponseModel body gives Success. A missing body or a code of 300 and above gives
 * Failure with an ErrorModel.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.SuggestionResponseModel
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val GetSuggestionsResultConverter:
        (Response<SuggestionResponseModel>) -> Result<SuggestionResponseModel, ErrorModel> = {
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
                // The text from ResponseBody.string() is tried first as ErrorModel JSON. Anything
                // Gson rejects is caught below.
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
                        // For example, a 500 whose body is plain text fails JSON parsing and
                        // arrives here, where the non-empty text goes to getErrorModel.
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
