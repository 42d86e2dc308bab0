/*
 * Converts an add-reminder response into a Result. An AddReminderBody comes back on codes below
 * 300. On any other code an ErrorModel comes back, taken from the error body if one was sent and
 * the default model otherwise.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val AddToRemindersResultConverter:
        (Response<AddReminderBody>) -> Result<AddReminderBody, ErrorModel> = {
    when {
        // For example, a 201 with a null body ends as a Failure holding the default error model,
        // not as a Success.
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
                    // An error body that Gson maps onto ErrorModel becomes the failure value as it
                    // is.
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
                        // Text that is not empty but failed JSON parsing, such as a plain message,
                        // is passed whole to getErrorModel.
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
