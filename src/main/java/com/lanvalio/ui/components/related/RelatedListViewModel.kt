/*
 * Loads a list of related-story sections and lets the user favorite, follow or set reminders on
 * items in it. getRelatedStories fetches every URL in parallel, zips the responses into one
 * section list and publishes it through relatedDataResult. Each add or remove method flips the
 * item's flag in that shared list at once, republishes it and calls the API on an IO thread. It
 * then posts loading and then success or error to the action's own result, and flips the flag back
 * on failure. The manipulated…FromOtherPage methods copy flags changed elsewhere into the list and
 * then clear the repository's pending entries.
 */
package com.lanvalio.ui.components.related

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.debug
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.setError
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * dataRepository makes every network call. lanvaLioRepository supplies the pending flag changes
 * and is cleared by the manipulated…FromOtherPage methods once they have applied them.
 */
class RelatedListViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /**
     * Nothing loads on creation; the section list is filled only when getRelatedStories is called
     * with the URLs.
     */
    override fun fetchData() {
        // Not required
    }

    /**
     * Holds the shared section list. The add, remove and manipulated methods change items inside
     * this same list in place, so they edit the objects that the last published value already
     * points to.
     */
    private val _relatedDataResult = MutableLiveData<Resource<List<Section>>>()

    //Manipulation Follow Assets
    val manipulatedFollowAssets = lanvaLioRepository.getManipulatedFollowedAssets()
    /**
     * Follow results carry the category title on success, not the API body.
     */
    private val _addFollowResult = SingleLiveEvent<Resource<String>>()
    private val _removeFollowResult = SingleLiveEvent<Resource<String>>()

    //Manipulation Favorites Assets
    val manipulatedFavoriteAssets = lanvaLioRepository.getManipulatedFavoriteAssets()
    /**
     * Add carries the API body back; remove carries Unit because its body may be null.
     */
    private val _addFavoritesResult = SingleLiveEvent<Resource<AddFavoriteBody>>()
    private val _removeFavoritesResult = SingleLiveEvent<Resource<Unit>>()

    //Manipulation Reminder Assets
    val manipulatedRemindedAssets = lanvaLioRepository.getManipulatedReminderAssets()
    private val _addRemindersResult = SingleLiveEvent<Resource<AddReminderBody>>()
    private val _removeRemindersResult = SingleLiveEvent<Resource<Unit>>()
    
    val addFavoritesResult: LiveData<Resource<AddFavoriteBody>> = _addFavoritesResult
    val addFollowResult: LiveData<Resource<String>> = _addFollowResult
    val addRemindersResult: LiveData<Resource<AddReminderBody>> = _addRemindersResult
    val relatedDataResult: LiveData<Resource<List<Section>>> = _relatedDataResult
    val removeFavoritesResult: LiveData<Resource<Unit>> = _removeFavoritesResult
    val removeFollowResult: LiveData<Resource<String>> = _removeFollowResult
    val removeRemindersResult: LiveData<Resource<Unit>> = _removeRemindersResult

    /**
     * Returns true until a resource with non-null data has been published, so it is also true
     * while loading, or after an error if that resource carries no data.
     */
    fun getShouldFetchRelatedStories(): Boolean {
        return relatedDataResult.value?.data == null
    }

    /**
     * The flag is set optimistically before the request, and both the Failure branch and the
     * stream error handler set it back to false. For example, tapping favorite on item 7 in
     * carousel 3 shows it filled at once; a 500 response then clears it again and posts an error.
     */
    fun addToFavorites(item: BaseItem) {
        var sectionsList: List<Section> = relatedDataResult.value?.data ?: emptyList()
        // The item is matched first by its source carousel id, then by its own id. If either
        // lookup misses, nothing is flagged, but the list is still republished.
        val section = sectionsList.find { it.carouselId == item.sourceCarouselId }
        var sectionItem = section?.items?.find { it.id == item.id }
        sectionItem?.isFavorite = true
        // Republishing the same list lets observers redraw the flag before the request returns.
        setSuccess(_relatedDataResult, sectionsList)
        setLoading(_addFavoritesResult)
        dataRepository.addToFavorites(item.toAddFavoriteModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { apiResponse ->
                if (apiResponse.code() < 300) {
                    apiResponse.body()?.let { Result.Success(it) } ?: Result.Failure(ErrorModel.getDefaultErrorModel())
                } else {
                    // string() consumes the error body, so it is read once into rawResponse. Gson
                    // returns null for empty text, which makes the !! throw; the catch then picks
                    // the default model. Non-empty text that is not valid JSON is wrapped by
                    // getErrorModel.
                    val model = apiResponse.errorBody()?.let { errorBody ->
                        val rawResponse = errorBody.string()
                        return@let try {  Gson().fromJson(rawResponse, ErrorModel::class.java)!!
                        } catch (ex: Exception) {
                            if (rawResponse.isNotEmpty()) {
                                ErrorModel.getErrorModel(rawResponse)
                            } else {
                                ErrorModel.getDefaultErrorModel()
                            }
                        }
                    } ?: ErrorModel.getDefaultErrorModel()
                    Result.Failure(model)
                }
            }.map { result ->
                when (result) {
                    is Result.Success -> setSuccess(_addFavoritesResult, result.data)
                    is Result.Failure -> {
                        fastLog("Failure Error: ${result.error.message}")
                        setError(_addFavoritesResult, result.error.message)
                        // The list is read again rather than reusing the earlier one, because
                        // getRelatedStories may have published a new list while the request was
                        // running.
                        sectionsList = relatedDataResult.value?.data ?: emptyList()
                        val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                        sItem?.items?.find { it.id == item.id }?.isFavorite = false
                        setSuccess(_relatedDataResult, sectionsList)
                    }
                }
            }.doOnError { error ->
                crashLog("getHomePageItems Error: ", error)
                // Runs when the stream itself throws, such as a network failure, and reverts the
                // same way as the Failure branch. The empty subscribe handlers keep the error from
                // reaching RxJava's global error handler.
                setError(_addFavoritesResult, error.message)
                sectionsList = relatedDataResult.value?.data ?: emptyList()
                val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                sItem?.items?.find { it.id == item.id }?.isFavorite = false
                setSuccess(_relatedDataResult, sectionsList)
            }.subscribe({ }, { })
    }

    /**
     * Follows the same optimistic flow as addToFavorites, but it marks the category through
     * isFavorite and reports item.title on success.
     */
    fun addToFollowing(item: CategoryItem) {
        var sectionsList: List<Section> = relatedDataResult.value?.data ?: emptyList()
        val section = sectionsList.find { it.carouselId == item.sourceCarouselId }
        var sectionItem = section?.items?.find { it.id == item.id }
        sectionItem?.isFavorite = true
        setSuccess(_relatedDataResult, sectionsList)
        setLoading(_addFollowResult)
        // The request body carries only the category id.
        dataRepository.addToFollowedCategories(AddFollowBody(item.id))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { apiResponse ->
                if (apiResponse.code() < 300) {
                    apiResponse.body()?.let { Result.Success(it) } ?: Result.Failure(ErrorModel.getDefaultErrorModel())
                } else {
                    val model = apiResponse.errorBody()?.let { errorBody ->
                        val rawResponse = errorBody.string()
                        return@let try {  Gson().fromJson(rawResponse, ErrorModel::class.java)!!
                        } catch (ex: Exception) {
                            if (rawResponse.isNotEmpty()) {
                                ErrorModel.getErrorModel(rawResponse)
                            } else {
                                ErrorModel.getDefaultErrorModel()
                            }
                        }
                    } ?: ErrorModel.getDefaultErrorModel()
                    Result.Failure(model)
                }
            }.map { result ->
                when (result) {
                    is Result.Success -> setSuccess(_addFollowResult, item.title)
                    is Result.Failure -> {
                        fastLog("Failure Error: ${result.error.message}")
                        setError(_addFollowResult, result.error.message)
                        sectionsList = relatedDataResult.value?.data ?: emptyList()
                        val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                        // Reverting re-finds the item by carousel id and id, so an item that was
                        // removed from the refreshed list is silently skipped.
                        sItem?.items?.find { it.id == item.id }?.isFavorite = false
                        setSuccess(_relatedDataResult, sectionsList)
                    }
                }
            }.doOnError { error ->
                crashLog("getHomePageItems Error: ", error)
                setError(_addFollowResult, error.message)
                sectionsList = relatedDataResult.value?.data ?: emptyList()
                val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                sItem?.items?.find { it.id == item.id }?.isFavorite = false
                setSuccess(_relatedDataResult, sectionsList)
            }.subscribe({ }, { })
    }

    /**
     * Follows the same flow as addToFavorites, but it uses hasNotification as the flag and reports
     * the reminder body returned by the API.
     */
    fun addToReminders(item: BaseItem) {
        var sectionsList: List<Section> = relatedDataResult.value?.data ?: emptyList()
        val section = sectionsList.find { it.carouselId == item.sourceCarouselId }
        var sectionItem = section?.items?.find { it.id == item.id }
        sectionItem?.hasNotification = true
        setSuccess(_relatedDataResult, sectionsList)
        setLoading(_addRemindersResult)
        dataRepository.addReminder(item.toAddReminderModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { apiResponse ->
                if (apiResponse.code() < 300) {
                    // As in addToFavorites, a success code with a null body is treated as a
                    // failure and the reminder flag is reverted.
                    apiResponse.body()?.let { Result.Success(it) } ?: Result.Failure(ErrorModel.getDefaultErrorModel())
                } else {
                    val model = apiResponse.errorBody()?.let { errorBody ->
                        val rawResponse = errorBody.string()
                        return@let try {  Gson().fromJson(rawResponse, ErrorModel::class.java)!!
                        } catch (ex: Exception) {
                            if (rawResponse.isNotEmpty()) {
                                ErrorModel.getErrorModel(rawResponse)
                            } else {
                                ErrorModel.getDefaultErrorModel()
                            }
                        }
                    } ?: ErrorModel.getDefaultErrorModel()
                    Result.Failure(model)
                }
            }.map { result ->
                when (result) {
                    is Result.Success -> setSuccess(_addRemindersResult, result.data)
                    is Result.Failure -> {
                        fastLog("Failure Error: ${result.error.message}")
                        setError(_addRemindersResult, result.error.message)
                        sectionsList = relatedDataResult.value?.data ?: emptyList()
                        val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                        sItem?.items?.find { it.id == item.id }?.hasNotification = false
                        setSuccess(_relatedDataResult, sectionsList)
                    }
                }
            }.doOnError { error ->
                crashLog("getHomePageItems Error: ", error)
                setError(_addRemindersResult, error.message)
                sectionsList = relatedDataResult.value?.data ?: emptyList()
                val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                sItem?.items?.find { it.id == item.id }?.hasNotification = false
                setSuccess(_relatedDataResult, sectionsList)
            }.subscribe({ }, { })
    }

    /**
     * Each URL becomes one request and, when the request succeeds, one section. The combined list
     * is published only after zip has a result from every request.
     */
    fun getRelatedStories(relatedDataUrls: List<String>) {
        // Clearing first means observers get null before the loading state, so old sections are
        // not left on screen with it. Assigning value directly requires the main thread, so this
        // method must be called from there.
        if(relatedDataResult.value != null && !relatedDataResult.value?.data.isNullOrEmpty())
            _relatedDataResult.value = null
        setLoading(_relatedDataResult)
        // Sections are appended from IO threads in the order the responses arrive, so list order
        // can differ from URL order. For that reason, access is synchronized and the URL's index
        // is kept as sectionId.
        val sectionsList = ArrayList<Section>()
        // zip waits for every source to emit. If any single request errors, zip errors too and the
        // combined success is never set. Only the outer doOnError then reports it. An empty URL
        // list is reported as an empty success without a zip.
        if (relatedDataUrls.isEmpty()) {
            setSuccess(_relatedDataResult, sectionsList)
            return
        }
        // Example: for URLs [a, b], b answers first with three items and a returns 404. The list
        // ends up with one section, sectionId 1, because the 404 still emits a response, so zip
        // completes and publishes success.
        Observable.zip(relatedDataUrls.map { url ->
            dataRepository.getRelatedStories(url)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    if (it.isSuccessful && it.body() != null) {
                        val itemsList = it.body()!!.contents.map { it.toItem() }
                        // indexOf returns the first match, so a URL listed twice gives two
                        // sections with the same sectionId.
                        val sectionId = relatedDataUrls.indexOf(url)
                        // The carousel id comes from the first item and is -1 when contents is
                        // empty.
                        val carouselId = itemsList.firstOrNull()?.sourceCarouselId ?: -1
                        synchronized(sectionsList) {
                            sectionsList.add(Section(
                                sectionId, carouselId,
                                it.body()!!.title, it.body()!!.titles, detailsUrl = url, items = itemsList))
                        }
                    }
                }
                .doOnError { error ->
                    crashLog("getRelatedStories: $url", error)
                    // Looks the section up by its URL under the lock; only a section already added
                    // can be emptied here.
                    val section = synchronized(sectionsList) { sectionsList.find{ it.detailsUrl == url } }
                    section?.items = emptyList()
                }
        }) {
            debug("API CALL DONE ")
            // The combiner ignores zip's arguments and publishes the list that the doOnNext steps
            // collected.
            setSuccess(_relatedDataResult, sectionsList)
        }
            .doOnError { error ->
                crashLog("getRelatedStories Error: ", error)
                // Only the outer chain reports errors to the screen; the inner doOnError just logs
                // and adjusts a section.
                setError(_relatedDataResult, error.message)
            }
            .subscribe({ }, { })
    }

    /**
     * Applies favorite flags changed on another page to every matching item here, then clears the
     * pending list. An empty input does nothing, including leaving the repository entry as it is.
     */
    fun manipulatedFavoritesFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            val sectionsList = relatedDataResult.value?.data ?: emptyList()
            removedAssets.forEach { asset ->
                val dependentSections = sectionsList.filter { !(it.items?.map { item -> item.id }.isNullOrEmpty()) && (it.items?.map { item -> item.id })!!.contains(asset.id) }
                dependentSections.forEach { section ->
                    section.items?.find { it.id == asset.id }?.isFavorite = asset.flag
                }
            }
            // Clearing after applying stops the same changes from being applied twice. No new
            // value is published, so observers see the flags only when the list is next read or
            // republished.
            lanvaLioRepository.setManipulatedFavoriteAssets(emptyList())
        }
    }

    /**
     * Same steps as manipulatedFavoritesFromOtherPage, and the follow state is also written to
     * isFavorite.
     */
    fun manipulatedFollowsFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            val sectionsList = relatedDataResult.value?.data ?: emptyList()
            removedAssets.forEach { asset ->
                val dependentSections = sectionsList.filter { !(it.items?.map { item -> item.id }.isNullOrEmpty()) && (it.items?.map { item -> item.id })!!.contains(asset.id) }
                dependentSections.forEach { section ->
                    section.items?.find { it.id == asset.id }?.isFavorite = asset.flag
                }
            }
            // Clears the pending follow changes only after they have been applied.
            lanvaLioRepository.setManipulatedFollowedAssets(emptyList())
        }
    }

    /**
     * Same steps as manipulatedFavoritesFromOtherPage, but it writes hasNotification.
     */
    fun manipulatedRemindersFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            val sectionsList = relatedDataResult.value?.data ?: emptyList()
            removedAssets.forEach { asset ->
                val dependentSections = sectionsList.filter { !(it.items?.map { item -> item.id }.isNullOrEmpty()) && (it.items?.map { item -> item.id })!!.contains(asset.id) }
                dependentSections.forEach { section ->
                    section.items?.find { it.id == asset.id }?.hasNotification = asset.flag
                }
            }
            // Clears the pending reminder changes only after they have been applied.
            lanvaLioRepository.setManipulatedReminderAssets(emptyList())
        }
    }

    /**
     * This is the mirror of addToFavorites: it clears the flag first and sets it back to true if
     * the request fails or the stream errors.
     */
    fun removeFromFavorites(item: BaseItem) {
        var sectionsList: List<Section> = relatedDataResult.value?.data ?: emptyList()
        val section = sectionsList.find { it.carouselId == item.sourceCarouselId }
        var sectionItem = section?.items?.find { it.id == item.id }
        sectionItem?.isFavorite = false
        setSuccess(_relatedDataResult, sectionsList)
        setLoading(_removeFavoritesResult)
        // The item id is sent as its string form.
        dataRepository.removeFromFavorites(item.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { apiResponse ->
                if (apiResponse.code() < 300) {
                    // A null body still counts as success here, since only Unit is reported to
                    // observers.
                    Result.Success(apiResponse.body())
                } else {
                    val model = apiResponse.errorBody()?.let { errorBody ->
                        val rawResponse = errorBody.string()
                        return@let try {
                           Gson().fromJson(rawResponse, ErrorModel::class.java)!!
                        } catch (ex: Exception) {
                            if (rawResponse.isNotEmpty()) {
                                ErrorModel.getErrorModel(rawResponse)
                            } else {
                                ErrorModel.getDefaultErrorModel()
                            }
                        }
                    } ?: ErrorModel.getDefaultErrorModel()
                    Result.Failure(model)
                }
            }.map { result ->
                when (result) {
                    is Result.Success -> setSuccess(_removeFavoritesResult, Unit)
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_removeFavoritesResult, result.error.message)
                        sectionsList = relatedDataResult.value?.data ?: emptyList()
                        val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                        sItem?.items?.find { it.id == item.id }?.isFavorite = true
                        setSuccess(_relatedDataResult, sectionsList)
                    }
                }
            }.doOnError { error ->
                crashLog("getHomePageItems Error: ", error)
                setError(_removeFavoritesResult, error.message)
                sectionsList = relatedDataResult.value?.data ?: emptyList()
                val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                sItem?.items?.find { it.id == item.id }?.isFavorite = true
                setSuccess(_relatedDataResult, sectionsList)
            }.subscribe({ }, { })
    }

    /**
     * Same flow as removeFromFavorites, for a category. It clears isFavorite and reports
     * item.title on success.
     */
    fun removeFromFollowing(item: CategoryItem) {
        var sectionsList: List<Section> = relatedDataResult.value?.data ?: emptyList()
        val section = sectionsList.find { it.carouselId == item.sourceCarouselId }
        var sectionItem = section?.items?.find { it.id == item.id }
        sectionItem?.isFavorite = false
        setSuccess(_relatedDataResult, sectionsList)
        setLoading(_removeFollowResult)
        dataRepository.removeFromFollowedCategories(item.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { apiResponse ->
                if (apiResponse.code() < 300) {
                    // A null body counts as success, as in removeFromFavorites.
                    Result.Success(apiResponse.body())
                } else {
                    val model = apiResponse.errorBody()?.let { errorBody ->
                        val rawResponse = errorBody.string()
                        return@let try {
                          Gson().fromJson(rawResponse, ErrorModel::class.java)!!
                        } catch (ex: Exception) {
                            if (rawResponse.isNotEmpty()) {
                                ErrorModel.getErrorModel(rawResponse)
                            } else {
                                ErrorModel.getDefaultErrorModel()
                            }
                        }
                    } ?: ErrorModel.getDefaultErrorModel()
                    Result.Failure(model)
                }
            }.map { result ->
                when (result) {
                    is Result.Success -> setSuccess(_removeFollowResult, item.title)
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_removeFollowResult, result.error.message)
                        sectionsList = relatedDataResult.value?.data ?: emptyList()
                        val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                        sItem?.items?.find { it.id == item.id }?.isFavorite = true
                        setSuccess(_relatedDataResult, sectionsList)
                    }
                }
            }.doOnError { error ->
                crashLog("getHomePageItems Error: ", error)
                setError(_removeFollowResult, error.message)
                sectionsList = relatedDataResult.value?.data ?: emptyList()
                val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                sItem?.items?.find { it.id == item.id }?.isFavorite = true
                setSuccess(_relatedDataResult, sectionsList)
            }.subscribe({ }, { })
    }

    /**
     * Same flow as removeFromFavorites, but it uses hasNotification, which is set back to true on
     * any failure.
     */
    fun removeFromReminders(item: BaseItem) {
        var sectionsList: List<Section> = relatedDataResult.value?.data ?: emptyList()
        val section = sectionsList.find { it.carouselId == item.sourceCarouselId }
        var sectionItem = section?.items?.find { it.id == item.id }
        sectionItem?.hasNotification = false
        setSuccess(_relatedDataResult, sectionsList)
        setLoading(_removeRemindersResult)
        dataRepository.removeReminders(item.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { apiResponse ->
                if (apiResponse.code() < 300) {
                    // A null body counts as success, as in the other remove methods.
                    Result.Success(apiResponse.body())
                } else {
                    val model = apiResponse.errorBody()?.let { errorBody ->
                        val rawResponse = errorBody.string()
                        return@let try {
                        Gson().fromJson(rawResponse, ErrorModel::class.java)!!
                        } catch (ex: Exception) {
                            if (rawResponse.isNotEmpty()) {
                                ErrorModel.getErrorModel(rawResponse)
                            } else {
                                ErrorModel.getDefaultErrorModel()
                            }
                        }
                    } ?: ErrorModel.getDefaultErrorModel()
                    Result.Failure(model)
                }
            }.map { result ->
                when (result) {
                    is Result.Success -> setSuccess(_removeRemindersResult, Unit)
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_removeRemindersResult, result.error.message)
                        sectionsList = relatedDataResult.value?.data ?: emptyList()
                        val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                        sItem?.items?.find { it.id == item.id }?.hasNotification = true
                        setSuccess(_relatedDataResult, sectionsList)
                    }
                }
            }.doOnError { error ->
                crashLog("getHomePageItems Error: ", error)
                setError(_removeRemindersResult, error.message)
                sectionsList = relatedDataResult.value?.data ?: emptyList()
                val sItem = sectionsList.find { it.carouselId == item.sourceCarouselId }
                sItem?.items?.find { it.id == item.id }?.hasNotification = true
                setSuccess(_relatedDataResult, sectionsList)
            }.subscribe({ }, { })
    }

    /**
     * Empty; reloading happens only through another call to getRelatedStories.
     */
    override fun refresh() {
        // Not required
    }
}
