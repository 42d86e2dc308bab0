/*
 * Turns the Retrofit response of an add-favorite call into a Result. Any status code below 300
 * gives Success with the parsed AddFavoriteBody. Any other code gives Failure with an ErrorModel
 * built from the error body text.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val AddToFavoritesResultConverter:
        (Response<AddFavoriteBody>) -> Result<AddFavoriteBody, ErrorModel> = {
    when {
        // A code below 300 whose body is null, for example 204, still becomes a Failure with the
        // default error model, so Success always carries a body.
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
                    // A parse exception lands here, and so does the !! that follows when Gson
                    // returns null for an empty body. Both give null, which hands off to the
                    // plain-text fallback below.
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
