/*
 * Loads article details through DataRepository, either by numeric id for the current tenant or by
 * a details URL, and publishes loading, success or error states on one LiveData. Both loads take
 * the same RxJava path: set loading, run the repository call on the io scheduler, turn the HTTP
 * response into Result.Success or Result.Failure, then write that result to the LiveData.
 * Exceptions in the stream go to crashLog and an error state. getArticleDetails() and
 * getShouldFetchArticleDetails() read the last stored data, so callers can skip a reload. Both
 * loads write the same LiveData, so the one that finishes last decides its value.
 */
package com.lanvalio.ui.article_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.ArticleDetailsResponse
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.ui.base.BaseViewModel

import io.reactivex.schedulers.Schedulers

class ArticleDetailsViewModel(private val dataRepository: DataRepository) : BaseViewModel() {

    /**
     * Backing field written by both loads, exposed read-only through articleDetailsResult.
     */
    private val _articleDetailsResult = MutableLiveData<Resource<ArticleDetailsResponse>>()
    val articleDetailsResult: LiveData<Resource<ArticleDetailsResponse>>
        get() = _articleDetailsResult

    private val _relatedStoriesResult = MutableLiveData<Resource<Section>>()
    val relatedStoriesResult: LiveData<Resource<Section>>
        get() = _relatedStoriesResult

    override fun fetchData() {}

    override fun refresh() {}

    /**
     * Null when no value has been set yet or the current Resource carries no data.
     */
    fun getArticleDetails() = _articleDetailsResult.value?.data

    /**
     * True when no details are held, so callers can avoid reloading data they already have.
     */
    fun getShouldFetchArticleDetails() = getArticleDetails() == null

    fun getArticleDetailsById(articleDetailsId: Int) {
        // Loading is set before the request is built, so observers see it before any result.
        _articleDetailsResult.setLoading()

        dataRepository.getArticleDetailsById(TenantManager.getTenantId(), articleDetailsId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Codes below 300 count as success; a 2xx reply with a null body, such as a 204,
                // still becomes a Failure with the default error model.
                if (it.code() < 300) {
                    val body = it.body()
                    if (body != null) Result.Success(body) else
                        Result.Failure(
                            ErrorModel.getDefaultErrorModel()
                        )
                } else {
                    // The error body is read once as a string and parsed as JSON into ErrorModel.
                    // If parsing throws, non-empty raw text is wrapped with getErrorModel and
                    // empty text gets the default model. A null error body falls through to the
                    // default on the Failure line.
                    val errorModel: ErrorModel? = it.errorBody()?.let { response ->
                        val errorString = response.string()
                        val result: ErrorModel = try {
                            Gson().fromJson(
                                errorString,
                                ErrorModel::class.java
                            )
                        } catch (e: Exception) {
                            if (errorString.isNotEmpty()) ErrorModel.getErrorModel(
                                errorString
                            ) else ErrorModel.getDefaultErrorModel()
                        }
                        result
                    }
                    Result.Failure(errorModel ?: ErrorModel.getDefaultErrorModel())
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // This map returns Unit, so the stream carries only side effects, which is
                        // why subscribe is given empty handlers.
                        _articleDetailsResult.setSuccess(result.data)
                    }
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        // The failure's message is logged and wrapped in an Exception for
                        // observers.
                        _articleDetailsResult.setErrorWithException(Exception(result.error.message))
                    }
                }
            }
            .doOnError {
                // Only exceptions thrown by the request or by either map reach here. HTTP error
                // codes were already turned into a Failure above.
                crashLog("getArticleDetails Error: ", it)
                _articleDetailsResult.setErrorWithException(it)
            }
            .subscribe({}, {})
    }

    fun getArticleDetails(detailsUrl: String) {
        // Logged-in users get the non-public path and others the public one. For example,
        // "x/sb/public/a" becomes "x/sb/a" when logged in, and "x/sb/a" becomes "x/sb/public/a"
        // when logged out. Only the first match is replaced, and a URL without "sb/" is left
        // unchanged.
        val newDetailsUrl = if (FlowUtilities.isUserLoggedIn()) {
            // when logged in
            if (detailsUrl.contains("sb/public/")) detailsUrl.replaceFirst(
                "sb/public/",
                "sb/"
            ) else detailsUrl
        } else {
            // when not logged in
            if (!detailsUrl.contains("sb/public/")) detailsUrl.replaceFirst(
                "sb/",
                "sb/public/"
            ) else detailsUrl
        }

        _articleDetailsResult.setLoading()

        // Response handling from here on matches getArticleDetailsById.
        dataRepository.getArticleDetails(newDetailsUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                if (it.code() < 300) {
                    val body = it.body()
                    if (body != null) Result.Success(body) else
                        Result.Failure(
                            ErrorModel.getDefaultErrorModel()
                        )
                } else {
                    val errorModel: ErrorModel? = it.errorBody()?.let { response ->
                        val errorString = response.string()
                        val result: ErrorModel = try {
                            Gson().fromJson(
                                errorString,
                                ErrorModel::class.java
                            )
                        } catch (e: Exception) {
                            if (errorString.isNotEmpty()) ErrorModel.getErrorModel(
                                errorString
                            ) else ErrorModel.getDefaultErrorModel()
                        }
                        result
                    }
                    Result.Failure(errorModel ?: ErrorModel.getDefaultErrorModel())
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        _articleDetailsResult.setSuccess(result.data)
                    }
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        _articleDetailsResult.setErrorWithException(Exception(result.error.message))
                    }
                }
            }
            .doOnError {
                crashLog("getArticleDetails Error: ", it)
                _articleDetailsResult.setErrorWithException(it)
            }
            .subscribe({}, {})
    }
}
