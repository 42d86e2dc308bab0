/*
 * Turns the bodiless response of removing a favorite into a Result. Codes below 300 succeed with a
 * body that may be null. Other codes fail with an ErrorModel built from the error body, or with
 * the default model when there is none.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val RemoveFromFavoritesEmptyResultConverter:
        (Response<Void>) -> Result<Void?, ErrorModel> = {
    when {
        // Success is not gated on the body, since a Void response carries none.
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
                    // Failed or null JSON parsing returns null, so the raw text or the default
                    // model decides the error.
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
