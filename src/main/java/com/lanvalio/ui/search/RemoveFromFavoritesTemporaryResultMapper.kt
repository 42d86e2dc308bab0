/*
 * Turns a body-less Retrofit response into a Result: codes under 300 succeed, and others fail with
 * an ErrorModel parsed from the error body or a fallback.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.internal.Result
import retrofit2.Response

object RemoveFromFavoritesTemporaryResultMapper : (Response<Void>) -> Result<Void?, ErrorModel> {
    override fun invoke(result: Response<Void>): Result<Void?, ErrorModel> {
        return when {
            // A Response<Void> body is always null, so Success carries null.
            result.code() < 300 -> Result.Success(result.body())
            else -> {
                var errorModel = ErrorModel.getDefaultErrorModel()
                result.errorBody().let { body ->
                    if (body != null) {
                        // string() consumes the stream, so the text is read once and shared by the
                        // parse and the fallback.
                        val errorBodyString = body.string()

                        errorModel = try {
                            // Gson returns null for empty input; !! turns that into an exception
                            // so the catch handles it.
                            Gson().fromJson(errorBodyString, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (errorBodyString.isNotEmpty())
                                ErrorModel.getErrorModel(errorBodyString)
                            else ErrorModel.getDefaultErrorModel()
                        }
                    }
                }

                Result.Failure(errorModel)
            }
        }
    }
}
