/*
 * Pages carousel items from a URL into one LiveData list and lets the user follow, favorite or set
 * reminders on those items with optimistic updates. setCarouselUrlAndId stores the URL and
 * category that every load reads, then loads; incrementPage, refresh and fetchData adjust page
 * state and call loadCarouselItems, which merges each response into the held list by id. Each
 * toggle flips a flag on the matching item, reposts the list, calls the data repository, and on
 * failure flips the flag back. On success it records a ManipulationModel in the local repository;
 * the manipulated*FromOtherPage methods apply records of that kind to this list and then clear the
 * store.
 */
package com.lanvalio.ui.content_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toEmptyResult
import com.lanvalio.internal.toResult
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class ContentViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository,
) : BaseViewModel() {
    /**
     * Zero-based page index sent with each carousel request. incrementPage raises it, refresh
     * resets it, and a failed load steps it back by one (never below 0), so the next call asks for
     * the same page again.
     */
    private var page: Int = 0
    /**
     * Total reported by the last successful response, or 0 when the body omits it; incrementPage
     * pages only while this exceeds 20.
     */
    private var totalElements = 0
    /**
     * Only removeFromFollowing uses this scheduler and observeScheduler; the other chains name
     * Schedulers.io() directly, so both forms run on the same io pool.
     */
    private val subscribeScheduler: Scheduler = Schedulers.io()
    private val observeScheduler: Scheduler = Schedulers.io()

    /**
     * Single-event holder for the followed assets; getFollowedAssets refills it after a follow or
     * unfollow succeeds.
     */
    private val _swrveLeaguesTeams = SingleLiveEvent<List<FollowedAssetDto>>()
    val swrveLeaguesTeams: LiveData<List<FollowedAssetDto>>
        get() = _swrveLeaguesTeams
    /**
     * These three values come from the same local stores that the toggle methods write to and that
     * the manipulated*FromOtherPage methods clear.
     */
    val manipulatedFollowAssets = lanvaLioRepository.getManipulatedFollowedAssets()
    val manipulatedFavoriteAssets = lanvaLioRepository.getManipulatedFavoriteAssets()
    val manipulatedRemindedAssets = lanvaLioRepository.getManipulatedReminderAssets()

    /**
     * Requests page 0 of followed assets and posts them converted to FollowedAssetDto; a Failure
     * result is only logged and leaves the event unchanged.
     */
    private fun getFollowedAssets() {
        dataRepository.getFollowedAssets(0)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .toResult()
            .map { res ->
                when (res) {
                    is Result.Success -> {
                        // postValue is used because the chain is observed on an io thread rather
                        // than the main thread.
                        _swrveLeaguesTeams.postValue(res.data.map { it.toFollowedAssetDto() })
                    }

                    is Result.Failure -> {
                        fastLog("Error: ${res.error.message}")
                    }
                }
            }
            .doOnError {
                // Thrown errors are only logged here; the empty error handler in subscribe then
                // ends the chain.
                crashLog("get Followed Leagues Error: ", it)
            }
            .subscribe({}, {})
    }

    /**
     * Marks the list as loading, requests one page for the stored URL and tenant, and on success
     * appends only items whose ids are not already held.
     */
    private fun loadCarouselItems() {
        _itemsResult.setLoading()
        // Page size, matching the threshold of 20 that incrementPage checks.
        val limit = 20
        // A categoryId of -1 means no category was set; the request then omits categoryId and
        // parentId. Otherwise the same id is sent as both.
        if (categoryId == -1) {
            dataRepository.getCarouselItems(
                carouselUrl,
                TenantManager.tenantId,
                page = page,
                size = limit,
                getSummaryShort = false,
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    if (it.isSuccessful && it.body() != null) {
                        // Starting from the list already held is what makes pages accumulate;
                        // refresh empties it first so a reload starts clean.
                        val currentItems = _itemsResult.value?.data?.toMutableList() ?: mutableListOf()
                        val items = it.body()!!.contents.map { it.toItem() }
                        totalElements = it.body()?.totalElements ?: 0
                        // The id list is rebuilt for each item, so repeats within one response are
                        // skipped as well. Example: held ids [1,2,3] and response ids [3,4,4] give
                        // [1,2,3,4].
                        items.forEach { item ->
                            if (currentItems.map { it.id }.contains(item.id).not()) {
                                currentItems.add(item)
                            }
                        }
                        // Pull-to-refresh is cleared on both outcomes and on a thrown error, so
                        // the spinner set by refresh or fetchData always stops.
                        setPullToRefresh(false)
                        _itemsResult.setSuccess(currentItems)
                    } else {
                        setPullToRefresh(false)
                        // Undoes the increment from incrementPage so the page that failed is
                        // requested again next time.
                        if (page > 0) page--
                        _itemsResult.setErrorWithException(Exception(it.errorBody()?.string()))
                    }
                }
                .doOnError {
                    // doOnError does not consume the error; the error handler passed to
                    // subscribe() receives it after this runs.
                    crashLog("Carousel: $carouselUrl", it)
                    // Covers exceptions thrown by the request or by the map block, which the
                    // response check above cannot catch.
                    setPullToRefresh(false)
                    if (page > 0) page--
                    _itemsResult.setErrorWithException(it)
                }
                .subscribe({}, {})
            return
        }
        // Category branch: same success, merge and rollback handling as above, with categoryId
        // sent as both categoryId and parentId.
        dataRepository.getCarouselItems(
            carouselUrl,
            TenantManager.tenantId,
            page = page,
            size = limit,
            categoryId = categoryId,
            parentId = categoryId,
            getSummaryShort = false,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                if (it.isSuccessful && it.body() != null) {
                    val currentItems = _itemsResult.value?.data?.toMutableList() ?: mutableListOf()
                    val items = it.body()!!.contents.map { it.toItem() }
                    totalElements = it.body()?.totalElements ?: 0
                    items.forEach { item ->
                        if (currentItems.map { it.id }.contains(item.id).not()) {
                            currentItems.add(item)
                        }
                    }
                    setPullToRefresh(false)
                    _itemsResult.setSuccess(currentItems)
                } else {
                    setPullToRefresh(false)
                    if (page > 0) page--
                    _itemsResult.setErrorWithException(Exception(it.errorBody()?.string()))
                }
            }
            .doOnError {
                crashLog("Carousel: $carouselUrl", it)
                setPullToRefresh(false)
                if (page > 0) page--
                _itemsResult.setErrorWithException(it)
            }
            .subscribe({}, {})
    }

    /**
     * Loads the next page only when a list value exists, no load is in progress and totalElements
     * is above 20. Example: total 15 never pages, while total 45 moves page from 0 to 1 and loads.
     */
    fun incrementPage() {
        val value = itemsResult.value
        if (value != null && value.state !is ResourceState.LOADING && totalElements > 20) {
            page++
            loadCarouselItems()
        }
    }

    /**
     * Resets to page 0 and empties the list before loading; without the empty list,
     * loadCarouselItems would merge the fresh first page into the old items.
     */
    override fun refresh() {
        page = 0
        setPullToRefresh(true)
        _itemsResult.setSuccess(listOf())
        loadCarouselItems()
    }

    /**
     * Reloads the current page into the existing list; ids already held are skipped by the merge.
     */
    override fun fetchData() {
        setPullToRefresh(true)
        loadCarouselItems()
    }

    /**
     * Each add and remove action has its own single-event result; the follow results carry the
     * category title on success.
     */
    private val _addFollowResult = SingleLiveEvent<Resource<String>>()
    val addFollowResult: LiveData<Resource<String>>
        get() = _addFollowResult

    private val _removeFollowResult = SingleLiveEvent<Resource<String>>()
    val removeFollowResult: LiveData<Resource<String>>
        get() = _removeFollowResult

    private val _addFavoritesResult = SingleLiveEvent<Resource<AddFavoriteBody>>()
    val addFavoritesResult: LiveData<Resource<AddFavoriteBody>>
        get() = _addFavoritesResult

    private val _removeFavoritesResult = SingleLiveEvent<Resource<Unit>>()
    val removeFavoritesResult: LiveData<Resource<Unit>>
        get() = _removeFavoritesResult

    private val _addRemindersResult = SingleLiveEvent<Resource<AddReminderBody>>()
    val addRemindersResult: LiveData<Resource<AddReminderBody>>
        get() = _addRemindersResult

    private val _removeRemindersResult = SingleLiveEvent<Resource<Unit>>()
    val removeRemindersResult: LiveData<Resource<Unit>>
        get() = _removeRemindersResult

    /**
     * Set only by setCarouselUrlAndId; the default of -1 selects the request without category
     * parameters.
     */
    private var categoryId = -1
    private var carouselUrl = ""

    /**
     * Held list of carousel items. The toggle methods change flags on these item objects directly
     * and then post the same list again.
     */
    private val _itemsResult = MutableLiveData<Resource<List<BaseItem>>>()
    val itemsResult: LiveData<Resource<List<BaseItem>>>
        get() = _itemsResult

    /**
     * Optimistic follow: the follow state is kept in the item's favorite flag. Success refreshes
     * followed assets, posts the title and records the id with flag true; a Failure result or a
     * thrown error sets the flag back to false.
     */
    fun addToFollowing(catItem: CategoryItem) {
        val items = _itemsResult.value?.data ?: emptyList()
        // If no held item has this id, nothing changes locally, but the request is still sent.
        items.find { it.id == catItem.id }?.favorite = true
        _itemsResult.setSuccess(items)
        _addFollowResult.setLoading()
        dataRepository
            .addToFollowedCategories(AddFollowBody(catItem.id))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map {
                when (it) {
                    is Result.Success -> {
                        getFollowedAssets()
                        _addFollowResult.setSuccess(catItem.title)
                        // The record is tagged with this class's canonical name and read back
                        // through manipulatedFollowAssets.
                        lanvaLioRepository.setManipulatedFollowedAssets(listOf(
                            ManipulationModel(
                                catItem.id,
                                true,
                                ContentViewModel::class.java.canonicalName
                            )
                        ))

                    }

                    is Result.Failure -> {
                        fastLog("Failure Error: ${it.error.message}")
                        _addFollowResult.setError(it.error.message)
                        // The list is read again because pages may have loaded while the request
                        // ran; the stale list from the method start is not reused.
                        val items = _itemsResult.value?.data ?: emptyList()
                        items.find { it.id == catItem.id }?.favorite = false
                        _itemsResult.setSuccess(items)
                    }
                }
            }
            .doOnError {
                crashLog("getHomePageItems Error: ", it)
                _addFollowResult.setError(it.message)
                val items = _itemsResult.value?.data ?: emptyList()
                items.find { it.id == catItem.id }?.favorite = false
                _itemsResult.setSuccess(items)
            }
            .subscribe({}, {})
    }

    /**
     * Optimistic reminder: sets hasNotification to true, reverts it on failure, and on success
     * records the id with flag true and posts the response data.
     */
    fun addToReminders(vodItem: VideoItem) {
        val items = _itemsResult.value?.data ?: emptyList()
        items.find { it.id == vodItem.id }?.hasNotification = true
        _itemsResult.setSuccess(items)
        _addRemindersResult.setLoading()
        dataRepository
            .addReminder(vodItem.toAddReminderModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map {
                when (it) {
                    is Result.Success -> {
                        // The reminder is recorded locally before the result is posted, so the
                        // store is already updated when observers of the result run.
                        lanvaLioRepository.setManipulatedReminderAssets(listOf(
                            ManipulationModel(
                                vodItem.id,
                                true,
                                ContentViewModel::class.java.canonicalName
                            )
                        ))
                        _addRemindersResult.setSuccess(it.data)
                    }

                    is Result.Failure -> {
                        fastLog("Failure Error: ${it.error.message}")
                        _addRemindersResult.setError(it.error.message)
                        val items = _itemsResult.value?.data ?: emptyList()
                        items.find { it.id == vodItem.id }?.hasNotification = false
                        _itemsResult.setSuccess(items)
                    }
                }
            }
            .doOnError {
                crashLog("getHomePageItems Error: ", it)
                _addRemindersResult.setError(it.message)
                val items = _itemsResult.value?.data ?: emptyList()
                items.find { it.id == vodItem.id }?.hasNotification = false
                _itemsResult.setSuccess(items)
            }
            .subscribe({}, {})
    }

    /**
     * Optimistic favorite on any BaseItem; same pattern as addToReminders, using the favorite flag
     * and the favorite store.
     */
    fun addToFavorites(vodItem: BaseItem) {
        val items = _itemsResult.value?.data ?: emptyList()
        items.find { it.id == vodItem.id }?.favorite = true
        _itemsResult.setSuccess(items)
        _addFavoritesResult.setLoading()
        dataRepository
            .addToFavorites(vodItem.toAddFavoriteModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map {
                when (it) {
                    is Result.Success -> {
                        lanvaLioRepository.setManipulatedFavoriteAssets(listOf(
                            ManipulationModel(
                                vodItem.id,
                                true,
                                ContentViewModel::class.java.canonicalName
                            )
                        ))
                        _addFavoritesResult.setSuccess(it.data)
                    }

                    is Result.Failure -> {
                        fastLog("Failure Error: ${it.error.message}")
                        _addFavoritesResult.setError(it.error.message)
                        val items = _itemsResult.value?.data ?: emptyList()
                        items.find { it.id == vodItem.id }?.favorite = false
                        _itemsResult.setSuccess(items)
                    }
                }
            }
            .doOnError {
                crashLog("getHomePageItems Error: ", it)
                _addFavoritesResult.setError(it.message)
                val items = _itemsResult.value?.data ?: emptyList()
                items.find { it.id == vodItem.id }?.favorite = false
                _itemsResult.setSuccess(items)
            }
            .subscribe({}, {})
    }

    /**
     * Optimistic unfollow: clears favorite, and on failure sets it back to true. toEmptyResult is
     * used because success carries no body; success refreshes followed assets, records flag false
     * and posts the title.
     */
    fun removeFromFollowing(catItem: CategoryItem) {
        val items = _itemsResult.value?.data ?: emptyList()
        items.find { it.id == catItem.id }?.favorite = false
        _itemsResult.setSuccess(items)
        _removeFollowResult.setLoading()
        dataRepository
            .removeFromFollowedCategories(catItem.id.toString())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .toEmptyResult()
            .map {
                when (it) {
                    is Result.Success -> {
                        getFollowedAssets()
                        lanvaLioRepository.setManipulatedFollowedAssets(listOf(
                            ManipulationModel(
                                catItem.id,
                                false,
                                ContentViewModel::class.java.canonicalName
                            )
                        ))
                        _removeFollowResult.setSuccess(catItem.title)
                    }

                    is Result.Failure -> {
                        fastLog("Error: ${it.error.message}")
                        _removeFollowResult.setError(it.error.message)
                        val items = _itemsResult.value?.data ?: emptyList()
                        items.find { it.id == catItem.id }?.favorite = true
                        _itemsResult.setSuccess(items)
                    }
                }
            }
            .doOnError {
                crashLog("getHomePageItems Error: ", it)
                _removeFollowResult.setError(it.message)
                val items = _itemsResult.value?.data ?: emptyList()
                items.find { it.id == catItem.id }?.favorite = true
                _itemsResult.setSuccess(items)
            }
            .subscribe({}, {})
    }

    /**
     * Optimistic unfavorite: clears favorite, records flag false on success, and restores true on
     * a Failure result or thrown error.
     */
    fun removeFromFavorites(vodItem: BaseItem) {
        val items = _itemsResult.value?.data ?: emptyList()
        items.find { it.id == vodItem.id }?.favorite = false
        _itemsResult.setSuccess(items)
        _removeFavoritesResult.setLoading()
        dataRepository.removeFromFavorites(vodItem.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toEmptyResult()
            .map {
                when (it) {
                    is Result.Success -> {
                        lanvaLioRepository.setManipulatedFavoriteAssets(listOf(
                            ManipulationModel(
                                vodItem.id,
                                false,
                                ContentViewModel::class.java.canonicalName
                            )
                        ))
                        _removeFavoritesResult.setSuccess(Unit)
                    }

                    is Result.Failure -> {
                        fastLog("Error: ${it.error.message}")
                        _removeFavoritesResult.setError(it.error.message)
                        val items = _itemsResult.value?.data ?: emptyList()
                        items.find { it.id == vodItem.id }?.favorite = true
                        _itemsResult.setSuccess(items)
                    }
                }
            }
            .doOnError {
                crashLog("getHomePageItems Error: ", it)
                _removeFavoritesResult.setError(it.message)
                val items = _itemsResult.value?.data ?: emptyList()
                items.find { it.id == vodItem.id }?.favorite = true
                _itemsResult.setSuccess(items)
            }
            .subscribe({}, {})
    }

    /**
     * Optimistic reminder removal: clears hasNotification, records flag false on success, and
     * restores true on failure.
     */
    fun removeFromReminders(vodItem: VideoItem) {
        val items = _itemsResult.value?.data ?: emptyList()
        items.find { it.id == vodItem.id }?.hasNotification = false
        _itemsResult.setSuccess(items)
        _removeRemindersResult.setLoading()
        dataRepository
            .removeReminders(vodItem.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toEmptyResult()
            .map {
                when (it) {
                    is Result.Success -> {
                        lanvaLioRepository.setManipulatedReminderAssets(listOf(
                            ManipulationModel(
                                vodItem.id,
                                false,
                                ContentViewModel::class.java.canonicalName
                            )
                        ))
                        _removeRemindersResult.setSuccess(Unit)
                    }

                    is Result.Failure -> {
                        fastLog("Error: ${it.error.message}")
                        _removeRemindersResult.setError(it.error.message)
                        val items = _itemsResult.value?.data ?: emptyList()
                        items.find { it.id == vodItem.id }?.hasNotification = true
                        _itemsResult.setSuccess(items)
                    }
                }
            }
            .doOnError {
                crashLog("getHomePageItems Error: ", it)
                _removeRemindersResult.setError(it.message)
                val items = _itemsResult.value?.data ?: emptyList()
                items.find { it.id == vodItem.id }?.hasNotification = true
                _itemsResult.setSuccess(items)
            }
            .subscribe({}, {})
    }

    /**
     * Stores the source and loads right away; page and the held list are not reset, so a new
     * source loads into whatever page and items are current.
     */
    fun setCarouselUrlAndId(carouselUrl: String, categoryId: Int){
        this.carouselUrl = carouselUrl
        this.categoryId = categoryId
        loadCarouselItems()
    }

    /**
     * Applies favorite changes recorded elsewhere: each held item whose id matches a record takes
     * that record's flag and is marked manipulatedFromOtherPage. Example: record (id 7, false)
     * clears favorite on item 7. An empty input does nothing and leaves the store as it is.
     */
    fun manipulatedFavoritesFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            val items = _itemsResult.value?.data ?: emptyList()
            removedAssets.forEach { asset ->
                items.forEach { item ->
                    if (item.id == asset.id) {
                        item.favorite = asset.flag
                        item.manipulatedFromOtherPage = true
                    }
                }
            }
            _itemsResult.setSuccess(items)
            // Emptying the store consumes the records so they are not applied again; this also
            // removes records written by this class's own toggles.
            lanvaLioRepository.setManipulatedFavoriteAssets(emptyList())
        }
    }

    /**
     * Follow records are written into the same favorite flag that addToFollowing uses; the
     * matching and clearing steps follow manipulatedFavoritesFromOtherPage.
     */
    fun manipulatedFollowsFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            val items = _itemsResult.value?.data ?: emptyList()
            removedAssets.forEach { asset ->
                items.forEach { item ->
                    if (item.id == asset.id) {
                        item.favorite = asset.flag
                        item.manipulatedFromOtherPage = true
                    }
                }
            }
            _itemsResult.setSuccess(items)
            lanvaLioRepository.setManipulatedFollowedAssets(emptyList())
        }
    }

    /**
     * Reminder records set hasNotification instead of favorite; otherwise the same steps as the
     * favorite version, ending by clearing the reminder store.
     */
    fun manipulatedRemindersFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            val items = _itemsResult.value?.data ?: emptyList()
            removedAssets.forEach { asset ->
                items.forEach { item ->
                    if (item.id == asset.id) {
                        item.hasNotification = asset.flag
                        item.manipulatedFromOtherPage = true
                    }
                }
            }
            _itemsResult.setSuccess(items)
            lanvaLioRepository.setManipulatedReminderAssets(emptyList())
        }
    }

}
