/*
 * Loads the home dashboard and lets the user add or remove reminders, favorites and follows on its
 * items. fetchData and refresh look up a dashboard URL. getHomePageSections fetches the section
 * list, and getSectionsItems then fetches every section's carousel in parallel, writing items into
 * those same Section objects before publishing them on _sectionsItemsResult. Each add or remove
 * call sets a loading state, calls the remote repository, changes a flag on the item, emits the
 * item, and on success writes a ManipulationModel to the shared list in the local repository
 * tagged with this class. The three FromOtherPage methods read those shared lists, apply entries
 * not tagged with this class to the loaded items, and then clear the list.
 */
package com.lanvalio.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.ItemModelType
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.addTo
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.debug
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.managers.DashboardManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.ui.base.BaseViewModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HomeViewModel constructor(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /**
     * Set only through setIsRotating. While true, getHomePageSections makes no request when a
     * section result already exists, even though fetchData and refresh set pullToRefresh.
     */
    private var isRotating: Boolean = false
    /**
     * Key passed to DashboardManager.getDashboardUrlByFragmentIndex to look up this screen's
     * dashboard URL.
     */
    private val fragmentIndex = "fragment_0"
    /**
     * Null until fetchData or refresh runs. getHomePageSections does nothing while it is null.
     */
    private var detailsUrl: String? = null
    /**
     * Both schedulers are io, so the map blocks, including their LiveData updates, run on an io
     * thread and not on the main thread.
     */
    private val subscribeScheduler = Schedulers.io()
    private val observeScheduler = Schedulers.io()

    /**
     * Shared list of follow changes kept by the local repository. This class writes one entry to
     * it after each successful follow or unfollow, and manipulatedFollowsFromOtherPage clears it
     * after applying entries.
     */
    val manipulatedFollowAssets: LiveData<MutableList<ManipulationModel>> =
        lanvaLioRepository.getManipulatedFollowedAssets()

    /**
     * Carries add-follow progress: loading first, then the item with its favorite flag set to the
     * outcome. On failure the error is also sent.
     */
    private val _addFollowResult = SingleLiveEvent<Resource<BaseItem>>()
    val addFollowResult: LiveData<Resource<BaseItem>>
        get() = _addFollowResult
    /**
     * Same sequence as the add-follow result, for unfollowing. Failure restores favorite to true.
     */
    private val _removeFollowResult = SingleLiveEvent<Resource<BaseItem>>()
    val removeFollowResult: LiveData<Resource<BaseItem>>
        get() = _removeFollowResult


    /**
     * Shared list of favorite changes in the local repository. init,
     * manipulatedFavoritesFromOtherPage and the favorite handlers all write it.
     */
    val manipulatedFavoriteAssets: LiveData<MutableList<ManipulationModel>> =
        lanvaLioRepository.getManipulatedFavoriteAssets()

    /**
     * Also reused by manipulatedFavoritesFromOtherPage to push items changed by another page,
     * marked with manipulatedFromOtherPage.
     */
    private val _addFavoritesResult = SingleLiveEvent<Resource<BaseItem>>()
    val addFavoritesResult: LiveData<Resource<BaseItem>>
        get() = _addFavoritesResult
    /**
     * Loading, then the item with favorite false on success. Failure sends the error and the item
     * restored to true.
     */
    private val _removeFavoritesResult = SingleLiveEvent<Resource<BaseItem>>()
    val removeFavoritesResult: LiveData<Resource<BaseItem>>
        get() = _removeFavoritesResult


    /**
     * Shared list of reminder changes in the local repository, written by the reminder handlers
     * and cleared by manipulatedRemindersFromOtherPage.
     */
    val manipulatedRemindedAssets: LiveData<MutableList<ManipulationModel>> =
        lanvaLioRepository.getManipulatedReminderAssets()

    /**
     * Also reused by manipulatedRemindersFromOtherPage to push items whose hasNotification was
     * changed elsewhere.
     */
    private val _addRemindersResult = SingleLiveEvent<Resource<BaseItem>>()
    val addRemindersResult: LiveData<Resource<BaseItem>>
        get() = _addRemindersResult
    /**
     * Loading, then the item with hasNotification false. On the Failure branch it sends the error
     * and the item restored to true.
     */
    private val _removeRemindersResult = SingleLiveEvent<Resource<BaseItem>>()
    val removeRemindersResult: LiveData<Resource<BaseItem>>
        get() = _removeRemindersResult


    /**
     * The section list without carousel items. Once it holds a value, getHomePageSections reloads
     * only when pullToRefresh is set and the screen is not rotating.
     */
    private val _homeSectionsResult = MutableLiveData<Resource<List<Section>>>()
    val homeSectionsResult: LiveData<Resource<List<Section>>>
        get() = _homeSectionsResult
    /**
     * Holds the same Section objects as _homeSectionsResult after their items are filled in. The
     * FromOtherPage methods and removeFromReminders read and change items through this value.
     */
    private val _sectionsItemsResult = MutableLiveData<Resource<List<Section>>>()
    val sectionsItemsResult: LiveData<Resource<List<Section>>>
        get() = _sectionsItemsResult

    /**
     * Followed categories converted to FollowedAssetDto, refreshed by getFollowedAssets after each
     * successful follow or unfollow. It is posted from a background thread with postValue.
     */
    private val _swrveLeaguesTeams = SingleLiveEvent<List<FollowedAssetDto>>()
    val swrveLeaguesTeams: LiveData<List<FollowedAssetDto>>
        get() = _swrveLeaguesTeams

    /**
     * Only the first entry's exceptionViewModel is checked, so a list whose first entry came from
     * this class is skipped as a whole. Example: entry id 7 with flag true and two loaded sections
     * that both contain item 7. The first item with id 7 in each of those sections gets favorite =
     * true and is emitted, so two events are sent.
     */
    fun manipulatedFavoritesFromOtherPage(removedAssets: MutableList<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != HomeViewModel::class.java.canonicalName) {
                // If carousel items have not loaded yet, this falls back to an empty list. Nothing
                // is applied, but the shared list is still cleared below.
                val sectionsList = _sectionsItemsResult.value?.data ?: listOf()
                removedAssets.forEach { asset ->
                    sectionsList.filter { section ->
                        section.items.map { it.id }.contains(asset.id)
                    }.forEach { si ->
                        si.items.find { it.id == asset.id }?.apply {
                            // Changes the Section's own item object in place, so the published
                            // sections list shows the new flag without being republished.
                            this.favorite = asset.flag
                            this.manipulatedFromOtherPage = true
                            _addFavoritesResult.setSuccess(this)
                        }

                    }
                }
            }
            // Runs whether or not the entries were applied. The isNotEmpty check above ignores the
            // empty list this publishes, so clearing does not trigger another round.
            lanvaLioRepository.setManipulatedFavoriteAssets(listOf())
        }
    }

    /**
     * Same flow as manipulatedFavoritesFromOtherPage, but it copies the flag into hasNotification
     * and emits on the add-reminder event.
     */
    fun manipulatedRemindersFromOtherPage(removedAssets: MutableList<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != HomeViewModel::class.java.canonicalName) {
                // An empty fallback when items are not loaded means the changes are dropped,
                // because the list is cleared below anyway.
                val sectionsList = _sectionsItemsResult.value?.data ?: listOf()
                removedAssets.forEach { asset ->
                    sectionsList.filter { section ->
                        section.items.map { it.id }.contains(asset.id)
                    }.forEach { si ->
                        si.items.find { it.id == asset.id }?.apply {
                            this.hasNotification = asset.flag
                            this.manipulatedFromOtherPage = true
                            _addRemindersResult.setSuccess(this)
                        }

                    }
                }
            }
            // Clearing publishes an empty list, which the isNotEmpty guard at the top of this
            // method ignores.
            lanvaLioRepository.setManipulatedReminderAssets(listOf())
        }
    }

    /**
     * Follow state is kept in the item's favorite field, the same field the favorite handlers use.
     * Changes arrive on the follow event, not the favorite event.
     */
    fun manipulatedFollowsFromOtherPage(removedAssets: MutableList<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != HomeViewModel::class.java.canonicalName) {
                // Reads the same in-place section list as the favorite and reminder variants.
                val sectionsList = _sectionsItemsResult.value?.data ?: listOf()
                removedAssets.forEach { asset ->
                    sectionsList.filter { section ->
                        section.items.map { it.id }.contains(asset.id)
                    }.forEach { si ->
                        si.items.find { it.id == asset.id }?.apply {
                            this.favorite = asset.flag
                            this.manipulatedFromOtherPage = true
                            _addFollowResult.setSuccess(this)
                        }

                    }
                }
            }
            // Clears the shared follow list even when the first entry was tagged with this class
            // and nothing was applied.
            lanvaLioRepository.setManipulatedFollowedAssets(listOf())
        }
    }

    /**
     * Only the favorite list is cleared at creation, so favorite entries written before this view
     * model existed are never applied here. The reminder and follow lists are left as they are.
     */
    init {
        lanvaLioRepository.setManipulatedFavoriteAssets(listOf())
    }

    /**
     * Sets pullToRefresh so getHomePageSections reloads even when sections are already loaded,
     * unless isRotating is true.
     */
    override fun fetchData() {
        pullToRefresh = true
        // The URL must be resolved before getHomePageSections, which returns early while
        // detailsUrl is null.
        detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
        getHomePageSections()
    }

    /**
     * Identical to fetchData: both force a reload through pullToRefresh.
     */
    override fun refresh() {
        pullToRefresh = true
        detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
        getHomePageSections()
    }

    /**
     * Fetches the followed categories and posts them as FollowedAssetDto on _swrveLeaguesTeams.
     * Called only after a successful follow or unfollow. Unlike the other calls, it subscribes on
     * the computation scheduler and is not added to compositeDisposable.
     */
    private fun getFollowedAssets() {
        dataRepository.getFollowedAssets(0)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .map {
                // A code below 300 with a null body still becomes a Failure with the default
                // error. For example, a 204 response maps to Failure(defaultErrorModel).
                if (it.code() < 300) {
                    it.body()?.let { resBody ->
                        Result.Success(resBody)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                } else {
                    // Error body handling: Gson parses the body into an ErrorModel. If parsing
                    // throws, a non-empty raw string goes through ErrorModel.getErrorModel and an
                    // empty one becomes the default. A missing error body also becomes the
                    // default.
                    val error = it.errorBody()?.let { resBody ->
                        val errorString = resBody.string()
                        try {
                            val errorModel =
                                Gson().fromJson(errorString, ErrorModel::class.java)
                            errorModel
                        } catch (ex: Exception) {
                            if (errorString.isNotEmpty()) {
                                ErrorModel.getErrorModel(errorString)
                            } else {
                                ErrorModel.defaultErrorModel
                            }
                        }
                    } ?: ErrorModel.defaultErrorModel
                    Result.Failure(error)
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // Each returned category is converted with toFollowedAssetDto. postValue
                        // is used because this runs off the main thread.
                        it.data.map { category -> category.toFollowedAssetDto() }
                            .let { folItems ->
                                _swrveLeaguesTeams.postValue(folItems)
                            }
                    }
                    is Result.Failure -> {
                        // Failures are only logged, and no error state is published for followed
                        // assets.
                        fastLog(this, "Error: ${it.error.message}")
                    }
                }
            }
            .doOnError {
                // doOnError logs stream errors. The empty error consumer in subscribe keeps RxJava
                // from sending them to its global error handler.
                crashLog(this, "get Followed Leagues Error: ", it)
            }
            .subscribe({}, {})
    }

    private fun getHomePageSections() {
        // Trace: on the first load the value is null, so the request runs. Later, fetchData sets
        // pullToRefresh true. If isRotating is true, the request is skipped because a value
        // exists. If isRotating is false, the sections reload.
        if (detailsUrl != null && (_homeSectionsResult.value == null || (pullToRefresh && !isRotating))) {
            debug(this, "home getHomePageSections")
            _homeSectionsResult.setLoading()
            // detailsUrl was checked for null in the condition above. The tenant id is sent with
            // every dashboard request.
            dataRepository.getDashboardElements(detailsUrl!!, TenantManager.getTenantId())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .map { response ->
                    if (response.code() < 300) {
                        response.body()?.let { resBody ->
                            Result.Success(resBody)
                        } ?: Result.Failure(ErrorModel.defaultErrorModel)
                    } else {
                        val error = response.errorBody()?.let { resBody ->
                            val errorString = resBody.string()
                            try {
                                val errorModel =
                                    Gson().fromJson(errorString, ErrorModel::class.java)
                                errorModel
                            } catch (ex: Exception) {
                                if (errorString.isNotEmpty()) {
                                    ErrorModel.getErrorModel(errorString)
                                } else {
                                    ErrorModel.defaultErrorModel
                                }
                            }
                        } ?: ErrorModel.defaultErrorModel
                        Result.Failure(error)
                    }
                }.map { result ->
                    when (result) {
                        is Result.Success -> {
                            debug(this, "home Success")
                            // The sections are published without items first. getSectionsItems
                            // then fills them in, and pullToRefresh stays true until it finishes.
                            result.data.map { it.toSection() }.let { list ->
                                _homeSectionsResult.setSuccess(list)
                                getSectionsItems(list)
                            }
                        }
                        is Result.Failure -> {
                            fastLog(this, "Error: ${result.error.message}")
                            // Clearing pullToRefresh here, and at the end of getSectionsItems,
                            // ends the refresh cycle. Later calls then reload only when the
                            // section value is null.
                            pullToRefresh = false
                            // Wraps the server message in an Exception so the failure and
                            // stream-error paths use the same setter.
                            _homeSectionsResult.setErrorWithException(Exception(result.error.message))
                        }
                    }
                }
                .doOnError {
                    // Network or mapping exceptions come here. They are logged and reported on the
                    // sections result, and the empty subscribe consumer absorbs them.
                    crashLog(this, "getHomePageItems Error: ", it)
                    _homeSectionsResult.setErrorWithException(it)
                }
                .subscribe({}, {})
                .addTo(compositeDisposable)
        }
    }

    /**
     * Returns the data of the last published section result, or null if nothing has loaded.
     */
    private fun getHomeSections() = _homeSectionsResult.value?.data


    /**
     * Sends one carousel request per section at the same time and waits for all of them with zip.
     * Results are written into the Section objects in place, not gathered from zip's values. An
     * empty list reports "No Items" on _homeSectionsResult.
     */
    private fun getSectionsItems(sections: List<Section>) {
        if (sections.isNotEmpty()) {
            _sectionsItemsResult.setLoading()
            // Page size comes from CommonUtilities.getCarouselCountLimit for the section's
            // contentSize. getSummaryShort is true only when contentSize equals
            // ItemModelType.LARGE.value.
            val observableList = sections.map { sec ->
                dataRepository.getCarouselItems(
                    sec.detailsUrl,
                    TenantManager.getTenantId(),
                    size = CommonUtilities.getCarouselCountLimit(sec.contentSize),
                    getSummaryShort = sec.contentSize == ItemModelType.LARGE.value
                )
                    .subscribeOn(subscribeScheduler)
                    .doOnNext { response ->
                        if (response.isSuccessful && response.body() != null) {
                            // Only a 2xx response with a body replaces the items. Any other
                            // response leaves the section's items as toSection created them.
                            response.body()!!.contents.map { content -> content.toItem() }
                                .let { items ->
                                    sections.apply {
                                        // Only the first section with a matching detailsUrl gets
                                        // the items. If two sections share a URL, the second one
                                        // keeps its original items.
                                        firstOrNull { section -> section.detailsUrl == sec.detailsUrl }?.apply {
                                            this.items = items
                                        }
                                    }
                                }
                        }
                    }
                    .doOnError { throwable ->
                        crashLog(this, "Dashboard: $detailsUrl", throwable)
                        // A failed request empties that section's items. The error still reaches
                        // zip, which then fails as a whole.
                        sections.apply {
                            firstOrNull { it.detailsUrl == sec.detailsUrl }?.apply {
                                this.items = listOf()
                            }
                        }
                    }
            }
            // zip emits only after every carousel request has emitted, so the combiner ignores its
            // arguments and publishes the already-filled sections list.
            Observable.zip(observableList) { _ ->
                debug(this, "API CALL DONE ")
                pullToRefresh = false
                sections.apply {
                    // Publishes the same list object already held in _homeSectionsResult, now with
                    // items attached.
                    _sectionsItemsResult.setSuccess(this)
                }
                Unit
            }
                .doOnError {
                    crashLog(this, "getCarouselItems Error: ", it)
                    pullToRefresh = false
                    // An error from any carousel is reported on _homeSectionsResult, and
                    // _sectionsItemsResult gets no new value.
                    _homeSectionsResult.setErrorWithException(it)
                }
                .subscribe({}, {})
                .addTo(compositeDisposable)

        } else {
            // Resets pullToRefresh so the empty result is not treated as an ongoing refresh.
            pullToRefresh = false
            _homeSectionsResult.setError("No Items")
        }
    }

    // remind ListItem
    fun addToReminders(baseItem: BaseItem) {
        // Adds a reminder for the item. On success it sets hasNotification true, emits the item,
        // and records the change in the shared reminder list tagged with this class.
        // manipulatedRemindersFromOtherPage skips entries with that tag, and other pages can apply
        // them.
        _addRemindersResult.setLoading()
        dataRepository.addReminder(baseItem.toAddReminderModel())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                // Same response mapping as the other calls: a code below 300 with a null body
                // counts as Failure.
                if (it.code() < 300) {
                    it.body()?.let { resBody ->
                        Result.Success(resBody)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                } else {
                    val error = it.errorBody()?.let { resBody ->
                        val errorString = resBody.string()
                        try {
                            val errorModel =
                                Gson().fromJson(errorString, ErrorModel::class.java)
                            errorModel
                        } catch (ex: Exception) {
                            if (errorString.isNotEmpty()) {
                                ErrorModel.getErrorModel(errorString)
                            } else {
                                ErrorModel.defaultErrorModel
                            }
                        }
                    } ?: ErrorModel.defaultErrorModel
                    Result.Failure(error)
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        baseItem.hasNotification = true
                        _addRemindersResult.setSuccess(baseItem)
                        // This write replaces the shared list with this single entry rather than
                        // appending to it.
                        lanvaLioRepository.setManipulatedReminderAssets(
                            listOf(
                                ManipulationModel(
                                    id = baseItem.id,
                                    flag = true,
                                    exceptionViewModel = HomeViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        // On failure the flag is reverted and the item is emitted before the
                        // error. The favorite and follow handlers emit the error first.
                        baseItem.hasNotification = false
                        fastLog(this, "Failure Error: ${it.error.message}")
                        _addRemindersResult.setSuccess(baseItem)
                        _addRemindersResult.setError(it.error.message)
                    }
                }
            }
            .doOnError {
                // For stream exceptions the error is emitted first, then the item reverted to
                // hasNotification false.
                crashLog(this, "getHomePageItems Error: ", it)
                _addRemindersResult.setError(it.message)
                baseItem.hasNotification = false
                _addRemindersResult.setSuccess(baseItem)
            }
            .subscribe({}, {})
    }

    /**
     * Removes the reminder by the item's id as a string. A code below 300 counts as success even
     * with no body, so a 204 response sets hasNotification false and records flag false in the
     * shared reminder list.
     */
    fun removeFromReminders(baseItem: BaseItem) {
        _removeRemindersResult.setLoading()
        dataRepository.removeReminders(baseItem.id.toString())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                if (it.code() < 300) {
                    // Unlike the add calls, a null body here still becomes Success.
                    Result.Success(it.body())
                } else {
                    val error = it.errorBody()?.let { resBody ->
                        val errorString = resBody.string()
                        try {
                            val errorModel =
                                Gson().fromJson(errorString, ErrorModel::class.java)
                            errorModel
                        } catch (ex: Exception) {
                            if (errorString.isNotEmpty()) {
                                ErrorModel.getErrorModel(errorString)
                            } else {
                                ErrorModel.defaultErrorModel
                            }
                        }
                    } ?: ErrorModel.defaultErrorModel
                    Result.Failure(error)
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        baseItem.hasNotification = false
                        _removeRemindersResult.setSuccess(baseItem)
                        lanvaLioRepository.setManipulatedReminderAssets(
                            listOf(
                                ManipulationModel(
                                    id = baseItem.id,
                                    flag = false,
                                    exceptionViewModel = HomeViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        // On the Failure branch the error is sent, then the item with
                        // hasNotification restored to true.
                        fastLog(this, "Error: ${it.error.message}")
                        _removeRemindersResult.setError(it.error.message)
                        baseItem.hasNotification = true
                        _removeRemindersResult.setSuccess(baseItem)
                    }
                }
            }
            .doOnError { e ->
                crashLog(this, "getHomePageItems Error: ", e)
                // On a stream error, baseItem itself is not changed. The flag is restored on the
                // matching item inside the loaded sections, and the whole list is republished.
                _removeRemindersResult.setError(e.message)
                val sectionsList = _sectionsItemsResult.value?.data ?: listOf()
                // The section is matched by the item's sourceCarouselId against carouselId, and
                // only the first match and its first item with that id are updated.
                sectionsList.firstOrNull { sec -> baseItem.sourceCarouselId == sec.carouselId }?.apply {
                    this.items?.firstOrNull { it.id == baseItem.id }?.apply {
                        this.hasNotification = true
                    }
                }
                // Republishes the current list, or an empty list if no items were ever loaded.
                _sectionsItemsResult.setSuccess(sectionsList)
            }
            .subscribe({}, {})
    }

    //favorite ListItem
    fun addToFavorites(baseItem: BaseItem) {
        // Marks the item as a favorite. On success it sets favorite true, emits the item, and
        // records flag true in the shared favorite list tagged with this class. On failure it
        // sends the error, then the item with favorite false.
        _addFavoritesResult.setLoading()
        dataRepository.addToFavorites(baseItem.toAddFavoriteModel())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                // A null body on a code below 300 becomes a Failure, which reverts favorite to
                // false.
                if (it.code() < 300) {
                    it.body()?.let { resBody ->
                        Result.Success(resBody)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                } else {
                    val error = it.errorBody()?.let { resBody ->
                        val errorString = resBody.string()
                        try {
                            val errorModel =
                                Gson().fromJson(errorString, ErrorModel::class.java)
                            errorModel
                        } catch (ex: Exception) {
                            if (errorString.isNotEmpty()) {
                                ErrorModel.getErrorModel(errorString)
                            } else {
                                ErrorModel.defaultErrorModel
                            }
                        }
                    } ?: ErrorModel.defaultErrorModel
                    Result.Failure(error)
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        baseItem.favorite = true
                        _addFavoritesResult.setSuccess(baseItem)
                        // Like the reminder handlers, this replaces the shared favorite list with
                        // one entry.
                        lanvaLioRepository.setManipulatedFavoriteAssets(
                            listOf(
                                ManipulationModel(
                                    id = baseItem.id,
                                    flag = true,
                                    exceptionViewModel = HomeViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        fastLog(this, "Failure Error: ${it.error.message}")
                        _addFavoritesResult.setError(it.error.message)
                        baseItem.favorite = false
                        _addFavoritesResult.setSuccess(baseItem)
                    }
                }
            }
            .doOnError {
                // Stream exceptions follow the same order as the Failure branch: the error first,
                // then the reverted item.
                crashLog(this, "getHomePageItems Error: ", it)
                _addFavoritesResult.setError(it.message)
                baseItem.favorite = false
                _addFavoritesResult.setSuccess(baseItem)
            }
            .subscribe({}, {})
    }

    /**
     * Removes the favorite by the item's id as a string. Any code below 300 counts as success,
     * whatever the body, and records flag false in the shared list.
     */
    fun removeFromFavorites(baseItem: BaseItem) {
        _removeFavoritesResult.setLoading()
        dataRepository.removeFromFavorites(baseItem.id.toString())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                if (it.code() < 300) {
                    // A null body is allowed here, so an empty 2xx reply still clears the
                    // favorite.
                    Result.Success(it.body())
                } else {
                    val error = it.errorBody()?.let { resBody ->
                        val errorString = resBody.string()
                        try {
                            val errorModel =
                                Gson().fromJson(errorString, ErrorModel::class.java)
                            errorModel
                        } catch (ex: Exception) {
                            if (errorString.isNotEmpty()) {
                                ErrorModel.getErrorModel(errorString)
                            } else {
                                ErrorModel.defaultErrorModel
                            }
                        }
                    } ?: ErrorModel.defaultErrorModel
                    Result.Failure(error)
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        baseItem.favorite = false
                        _removeFavoritesResult.setSuccess(baseItem)
                        lanvaLioRepository.setManipulatedFavoriteAssets(
                            listOf(
                                ManipulationModel(
                                    id = baseItem.id,
                                    flag = false,
                                    exceptionViewModel = HomeViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        fastLog(this, "Error: ${it.error.message}")
                        _removeFavoritesResult.setError(it.error.message)
                        // Failure puts favorite back to true and emits the item after the error.
                        baseItem.favorite = true
                        _removeFavoritesResult.setSuccess(baseItem)
                    }
                }
            }
            .doOnError {
                crashLog(this, "getHomePageItems Error: ", it)
                _removeFavoritesResult.setError(it.message)
                // Stream errors restore favorite to true as well, emitting the error and then the
                // item.
                baseItem.favorite = true
                _removeFavoritesResult.setSuccess(baseItem)
            }
            .subscribe({}, {})
    }

    //follow categoryItem
    fun addToFollowing(catItem: CategoryItem) {
        // Follows the category by id. Follow state is stored in the CategoryItem's favorite field.
        // This method uses Schedulers.io directly, which matches the scheduler fields.
        _addFollowResult.setLoading()
        dataRepository.addToFollowedCategories(AddFollowBody(catItem.id))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // A null body on a code below 300 becomes a Failure and reverts the follow flag.
                if (it.code() < 300) {
                    it.body()?.let { resBody ->
                        Result.Success(resBody)
                    } ?: Result.Failure(ErrorModel.defaultErrorModel)
                } else {
                    val error = it.errorBody()?.let { resBody ->
                        val errorString = resBody.string()
                        try {
                            val errorModel =
                                Gson().fromJson(errorString, ErrorModel::class.java)
                            errorModel
                        } catch (ex: Exception) {
                            if (errorString.isNotEmpty()) {
                                ErrorModel.getErrorModel(errorString)
                            } else {
                                ErrorModel.defaultErrorModel
                            }
                        }
                    } ?: ErrorModel.defaultErrorModel
                    Result.Failure(error)
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // Starts a separate request that refreshes _swrveLeaguesTeams. It runs on
                        // its own and does not delay the events below.
                        getFollowedAssets()
                        catItem.favorite = true
                        _addFollowResult.setSuccess(catItem)
                        // Records flag true in the shared follow list, tagged so
                        // manipulatedFollowsFromOtherPage skips it here.
                        lanvaLioRepository.setManipulatedFollowedAssets(
                            listOf(
                                ManipulationModel(
                                    id = catItem.id,
                                    flag = true,
                                    exceptionViewModel = HomeViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        // Failure sends the error, then the category with favorite false.
                        fastLog(this, "Failure Error: ${it.error.message}")
                        _addFollowResult.setError(it.error.message)
                        catItem.favorite = false
                        _addFollowResult.setSuccess(catItem)
                    }
                }
            }
            .doOnError {
                // Stream exceptions also emit the error and then the category reverted to not
                // followed.
                crashLog(this, "getHomePageItems Error: ", it)
                _addFollowResult.setError(it.message)
                catItem.favorite = false
                _addFollowResult.setSuccess(catItem)
            }
            .subscribe({}, {})
    }

    /**
     * Unfollows the category by id as a string. Any code below 300 counts as success, whatever the
     * body.
     */
    fun removeFromFollowing(catItem: CategoryItem) {
        _removeFollowResult.setLoading()
        dataRepository.removeFromFollowedCategories(catItem.id.toString())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                if (it.code() < 300) {
                    Result.Success(it.body())
                } else {
                    val error = it.errorBody()?.let { resBody ->
                        val errorString = resBody.string()
                        try {
                            val errorModel =
                                Gson().fromJson(errorString, ErrorModel::class.java)
                            errorModel
                        } catch (ex: Exception) {
                            if (errorString.isNotEmpty()) {
                                ErrorModel.getErrorModel(errorString)
                            } else {
                                ErrorModel.defaultErrorModel
                            }
                        }
                    } ?: ErrorModel.defaultErrorModel
                    Result.Failure(error)
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // Refreshes the followed list before updating the category and the shared
                        // follow list.
                        getFollowedAssets()
                        catItem.favorite = false
                        _removeFollowResult.setSuccess(catItem)
                        // Publishes the removal to the shared followed list with this class as
                        // the origin tag.
                        lanvaLioRepository.setManipulatedFollowedAssets(
                            listOf(
                                ManipulationModel(
                                    id = catItem.id,
                                    flag = false,
                                    exceptionViewModel = HomeViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        // Failure restores favorite to true and emits the category after the
                        // error.
                        fastLog(this, "Error: ${it.error.message}")
                        _removeFollowResult.setError(it.error.message)
                        catItem.favorite = true
                        _removeFollowResult.setSuccess(catItem)

                    }
                }
            }
            .doOnError {
                // Stream errors take the same revert path as the Failure branch.
                crashLog(this, "getHomePageItems Error: ", it)
                _removeFollowResult.setError(it.message)
                catItem.favorite = true
                _removeFollowResult.setSuccess(catItem)
            }
            .subscribe({}, {})
    }

    /**
     * While set to true, getHomePageSections skips reloading whenever a section result already
     * exists, even on fetchData or refresh.
     */
    fun setIsRotating(isScreenRotating: Boolean) {
        isRotating = isScreenRotating
    }
}
