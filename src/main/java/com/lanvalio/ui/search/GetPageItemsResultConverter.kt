/*
 * Converts a page-items response into a Result holding a list of DashboardElementResponseModel.
 * Codes below 300 need a non-null body. Other codes produce an ErrorModel from the error body.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.carousel_items.DashboardElementResponseModel
import com.lanvalio.internal.Result
import okhttp3.ResponseBody
import retrofit2.Response

internal val GetPageItemsResultConverter:
        (Response<List<DashboardElementResponseModel>>) -> Result<List<DashboardElementResponseModel>, ErrorModel> = {
    when {
        // An empty JSON array still gives a non-null empty list and so a Success. Only a missing
        // body falls to the default error.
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
                    // Exceptions from Gson or from the !! on a null result are swallowed. A null
                    // here selects the raw-text fallback.
                    null
                } ?: Result.Failure(
                    when {
                        // If the error text is non-empty, getErrorModel builds the error from it.
                        // An empty text gives the default model.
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
