/*
 * Converts a body-less Retrofit response into a Result: a code below 300, such as 204, gives
 * Success, while 404 gives Failure carrying an ErrorModel.
 */
package com.lanvalio.ui.search

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.internal.Result
import retrofit2.Response

object RemoveFromRemindersEmptyResultMapper : (Response<Void>) -> Result<Void?, ErrorModel> {
    override fun invoke(result: Response<Void>): Result<Void?, ErrorModel> {

        return when {
            result.code() < 300 -> {
                // The explicit return leaves invoke directly, with the same result as falling
                // through the when.
                return Result.Success(result.body())
            }
            else -> {
                // Stays as the default when errorBody() is null.
                var errorModel = ErrorModel.getDefaultErrorModel()
                result.errorBody().let { body ->
                    if (body != null) {
                        val errorBodyString = body.string()

                        errorModel = try {
                            Gson().fromJson(errorBodyString, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            // Text that is not JSON goes to getErrorModel as the raw string, and
                            // empty text keeps the default.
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
