/*
 * Turns the response of clearing all searches into a Result that carries no payload on success. On
 * a code of 300 or more it carries an ErrorModel.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val ClearSearchesEmptyResultConverter:
        (Response<Void>) -> Result<Void?, ErrorModel> = {
    when {
        // A code such as 204 counts as success even with nothing in the body.
        it.code() < 300 -> Result.Success(
            it.body()
        )
        else -> {
            (it.errorBody()?.let(ResponseBody::string)?.let {
                // An error text that parses as ErrorModel JSON is used directly. Otherwise the
                // steps below decide between the raw text and the default model.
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
