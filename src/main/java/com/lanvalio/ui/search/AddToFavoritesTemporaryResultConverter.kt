/*
 * Maps the response of a temporary favorite add to a Result. Codes under 300 return the body as
 * Success, or the default error if there is none. Other codes return an ErrorModel read from the
 * error body, first as JSON and then as raw text.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val AddToFavoritesTemporaryResultConverter:
        (Response<AddFavoriteBody>) -> Result<AddFavoriteBody, ErrorModel> = {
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
                // The error text is read before this try, so an IOException thrown by
                // ResponseBody.string() is not caught here and reaches the caller.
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
                        // Worked case: an error body of "" makes Gson return null, and !! throws.
                        // The catch then gives null, and because the text is empty the default
                        // error model is chosen.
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
