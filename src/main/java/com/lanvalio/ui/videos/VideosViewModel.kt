/*
 * Drives a dashboard screen of carousel sections: fetchData or refresh looks up a dashboard URL,
 * getPageItems loads the section list, and getSectionsItems sends one carousel request per section
 * and zips them, so the sections are published once every request has emitted. Each section's
 * items are filled into it in place. Favorite, follow and reminder toggles call the API, flip the
 * item's flag, publish the item on a result LiveData for that action and write a ManipulationModel
 * tagged with this class's name into LanvaLioRepository. The manipulated...FromOtherPage methods
 * read those shared lists back, apply changes tagged by other classes to the loaded items, then
 * clear the list. Every network chain parses responses the same way: a status below 300 is success
 * and anything else becomes an ErrorModel.
 */
package com.lanvalio.ui.videos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.api.carousel_items.CarouselItemsResponseModel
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
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.managers.DashboardManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Screen model for the videos dashboard. It loads page sections, then each section's carousel
 * items, and handles favorite, follow and reminder toggles. Toggle changes are shared with other
 * pages through the ManipulationModel lists in LanvaLioRepository.
 */
class VideosViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /**
     * Key passed to DashboardManager in fetchData and refresh to choose this screen's dashboard
     * URL.
     */
    private val fragmentIndex = "fragment_1"
    /**
     * Dashboard URL taken from DashboardManager. It stays null until fetchData or refresh has run,
     * and while it is null getPageItems does nothing.
     */
    private var detailsUrl: String? = null

    /**
     * Followed leagues and teams loaded by getFollowedAssets, which runs after each follow or
     * unfollow that succeeds.
     */
    private val _swrveLeaguesTeams = SingleLiveEvent<List<FollowedAssetDto>>()
    val swrveLeaguesTeams: LiveData<List<FollowedAssetDto>> get() = _swrveLeaguesTeams
    /**
     * Shared follow toggles held by LanvaLioRepository. addToFollowing and removeFromFollowing
     * write into them, and manipulatedFollowsFromOtherPage writes an empty list back after reading
     * them.
     */
    val manipulatedFollowAssets: LiveData<List<ManipulationModel>> = lanvaLioRepository.getManipulatedFollowedAssets()

    /**
     * Result of addToFollowing. manipulatedFollowsFromOtherPage also posts items here when the
     * follow change came from another class.
     */
    private val _addFollowResult = SingleLiveEvent<Resource<BaseItem>>()
    val addFollowResult: LiveData<Resource<BaseItem>>
        get() = _addFollowResult

    /**
     * Result of removeFromFollowing. Success carries the item with favorite set to false; a
     * failure carries the error, followed by the item set back to true.
     */
    private val _removeFollowResult = SingleLiveEvent<Resource<BaseItem>>()
    val removeFollowResult: LiveData<Resource<BaseItem>>
        get() = _removeFollowResult

    /**
     * Shared favorite toggles held by LanvaLioRepository. The four favorite paths in this class
     * write to them through setManipulatedFavoriteAssets.
     */
    val manipulatedFavoriteAssets: LiveData<List<ManipulationModel>> = lanvaLioRepository.getManipulatedFavoriteAssets()

    /**
     * Result of addToFavorites. manipulatedFavoritesFromOtherPage also posts here, for both added
     * and removed favorites.
     */
    private val _addFavoritesResult = SingleLiveEvent<Resource<BaseItem>>()
    val addFavoritesResult: LiveData<Resource<BaseItem>>
        get() = _addFavoritesResult

    /**
     * Result of removeFromFavorites. On failure the item is posted again with favorite set back to
     * true.
     */
    private val _removeFavoritesResult = SingleLiveEvent<Resource<BaseItem>>()
    val removeFavoritesResult: LiveData<Resource<BaseItem>>
        get() = _removeFavoritesResult
    
    /**
     * Shared reminder toggles held by LanvaLioRepository. They are written by addToReminders,
     * removeFromReminders and manipulatedRemindersFromOtherPage.
     */
    val manipulatedRemindedAssets: LiveData<List<ManipulationModel>> = lanvaLioRepository.getManipulatedReminderAssets()

    /**
     * Result of addToReminders. manipulatedRemindersFromOtherPage also posts items here, whichever
     * way their flag changed.
     */
    private val _addRemindersResult = SingleLiveEvent<Resource<BaseItem>>()
    val addRemindersResult: LiveData<Resource<BaseItem>>
        get() = _addRemindersResult

    /**
     * Result of removeFromReminders. Its doOnError path posts nothing here and republishes
     * sectionsItemsResult instead.
     */
    private val _removeRemindersResult = SingleLiveEvent<Resource<BaseItem>>()
    val removeRemindersResult: LiveData<Resource<BaseItem>>
        get() = _removeRemindersResult

    /**
     * Section list without items. getPageItems reads its value back to skip reloading once it is
     * loaded, and the carousel zip in getSectionsItems also reports its errors here.
     */
    private val _pageSectionsResult = MutableLiveData<Resource<List<Section>>>()
    val pageSectionsResult: LiveData<Resource<List<Section>>>
        get() = _pageSectionsResult

    /**
     * Sections after their items are filled in. removeFromReminders and the
     * manipulated...FromOtherPage methods read this value and change these same Section and item
     * objects in place.
     */
    private val _sectionsItemsResult = MutableLiveData<Resource<List<Section>>>()
    val sectionsItemsResult: LiveData<Resource<List<Section>>>
        get() = _sectionsItemsResult


    /**
     * Loads the followed assets and posts them as FollowedAssetDto values on swrveLeaguesTeams. It
     * is called only after a follow or unfollow succeeds. The chain is not added to
     * compositeDisposable.
     */
    private fun getFollowedAssets() {
        dataRepository
            .getFollowedAssets(0)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .map { response ->
                when {
                    // A status from 0 to 299 counts as success, e.g. 200 or 204. A 2xx response
                    // with no body is still turned into a failure carrying the default error
                    // model.
                    response.code() < 300 -> when (val data = response.body()) {
                        null -> Result.Failure(ErrorModel.getDefaultErrorModel())
                        else -> Result.Success(data)
                    }

                    else -> {
                        // A status of 300 or above goes here, e.g. 401. With no error body, the
                        // default error model is used.
                        val error = response.errorBody()
                        Result.Failure(
                            when (error) {
                                null -> ErrorModel.getDefaultErrorModel()
                                else -> {
                                    // The error text is read into errorBody first, so the catch
                                    // branch can wrap it with ErrorModel.getErrorModel when Gson
                                    // throws, e.g. on a plain-text body. An empty text falls back
                                    // to the default model.
                                    val errorBody = error.string()
                                    try {
                                        Gson().fromJson(
                                            error.string(),
                                            ErrorModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        if (errorBody.isNotEmpty()) {
                                            ErrorModel.getErrorModel(errorBody)
                                        } else ErrorModel.getDefaultErrorModel()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {

                        // Each entry is converted with toFollowedAssetDto, keeping the order the
                        // server returned.
                        val followedAssLeaguesTeamList = result.data.map {
                            it.toFollowedAssetDto()
                        }

                        // postValue is used because this map runs on an io thread, and
                        // LiveData.setValue may only be called on the main thread.
                        _swrveLeaguesTeams.postValue(followedAssLeaguesTeamList)
                    }

                    is Result.Failure -> {
                        // A failure is only logged. Nothing is posted, so swrveLeaguesTeams keeps
                        // its last value.
                        fastLog(
                            this,
                            "Error: ${result.error.message}"
                        )
                    }
                }
            }
            .doOnError {
                // Errors are only logged. The empty onError in subscribe keeps RxJava from sending
                // them to its global error handler.
                crashLog(this, "get Followed Leagues Error: ", it)
            }
            .subscribe({}, {})
    }

    /**
     * First step of the dashboard load. It fetches the dashboard elements for detailsUrl and
     * passes the resulting sections on to getSectionsItems. This chain is added to
     * compositeDisposable, as is the zip in getSectionsItems.
     */
    private fun getPageItems() {
        // When detailsUrl is set and sections are already loaded, the load runs only if
        // pullToRefresh is true. fetchData and refresh both set it to true before calling, so
        // through them only a null detailsUrl stops the load.
        if (detailsUrl != null && (_pageSectionsResult.value == null || pullToRefresh)) {
            // Loading is posted before the request, so observers see it even when the request then
            // fails.
            setLoading(_pageSectionsResult)

            // The tenant id from TenantManager is sent together with the dashboard URL.
            dataRepository
                .getDashboardElements(detailsUrl!!,TenantManager.getTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    when {
                        response.code() < 300 -> when (val data = response.body()) {
                            null -> Result.Failure(ErrorModel.getDefaultErrorModel())
                            else -> Result.Success(data)
                        }

                        else -> {
                            val error = response.errorBody()
                            Result.Failure(
                                when (error) {
                                    null -> ErrorModel.getDefaultErrorModel()
                                    else -> {
                                        val errorBody = error.string()
                                        try {
                                            Gson().fromJson(
                                                error.string(),
                                                ErrorModel::class.java
                                            )
                                        } catch (e: Exception) {
                                            if (errorBody.isNotEmpty()) {
                                                ErrorModel.getErrorModel(errorBody)
                                            } else ErrorModel.getDefaultErrorModel()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            // Each dashboard element becomes a Section through toSection. Its
                            // items are filled in later by getSectionsItems.
                            var sections = result.data.map {
                                it.toSection()
                            }
                            // The sections are published here without items. The list with items
                            // arrives later on sectionsItemsResult.
                            setSuccess(_pageSectionsResult, sections)
                            // The same list is passed on, so the items written by getSectionsItems
                            // land in the Section objects already posted on pageSectionsResult.
                            sections?.let { getSectionsItems(sections) }
                        }

                        is Result.Failure -> {
                            fastLog(
                                this,
                                "Error: ${result.error.message}"
                            )
                            // pullToRefresh is cleared wherever the load ends: here, in doOnError
                            // below, and in the zip of getSectionsItems.
                            pullToRefresh = false
                            setErrorWithException(
                                _pageSectionsResult,
                                Exception(result.error.message)
                            )
                        }
                    }
                }
                .doOnError {
                    // A thrown error, e.g. a network exception, ends in the same error state as a
                    // failed response.
                    crashLog(this, "getHomePageItems Error: ", it)
                    pullToRefresh = false
                    setErrorWithException(_pageSectionsResult, it)
                }
                .subscribe({}, {})
                .addTo(compositeDisposable)
        }
    }

    private fun getPageSections(): List<Section>? {
        return _pageSectionsResult.value?.data
    }

    /**
     * Second step of the dashboard load. It requests every section's carousel items at the same
     * time, stores them in each Section, and publishes the whole list on sectionsItemsResult once
     * every request has emitted.
     */
    private fun getSectionsItems(sections: List<Section>) {
        // Loading for the items is posted before any request is built.
        setLoading(_sectionsItemsResult)
        val sectionsItemsObservable =
            mutableListOf<Observable<Response<CarouselItemsResponseModel>>>()
        // Each section gets exactly one carousel request, added to sectionsItemsObservable in the
        // same order as the sections.
        sections.forEach { section ->
            section.let {
                // The count limit comes from CommonUtilities for the section's contentSize. The
                // last argument is true only when contentSize equals ItemModelType.LARGE.value.
                with(
                    dataRepository
                        .getCarouselItems(
                            it.detailsUrl,
                            TenantManager.getTenantId(),
                            0,
                            0,
                            0,
                            CommonUtilities.getCarouselCountLimit(it.contentSize),
                            it.contentSize == ItemModelType.LARGE.value
                        )
                        .subscribeOn(Schedulers.io())
                ) {
                    // Only the request is built here. Nothing is subscribed until the zip below
                    // subscribes to every entry of the list.
                    sectionsItemsObservable.add(
                        this.doOnNext { result ->
                            if (result.isSuccessful && result.body() != null) {
                                // Items are replaced only for a successful response that has a
                                // body. Otherwise the section keeps whatever items it already
                                // held.
                                var items = result.body()?.let { carouselItemsModel ->
                                    carouselItemsModel.contents.map { content ->
                                        content.toItem()
                                    }
                                }
                                // Looks the section up by detailsUrl in the list that was passed in.
                                sections.first { item ->
                                    item.detailsUrl == it.detailsUrl
                                }?.let { section ->
                                    section.items = items ?: emptyList()
                                }
                            }
                        }
                            .doOnError { error ->
                                crashLog(
                                    this@VideosViewModel,
                                    "Dashboard: ${this@VideosViewModel.detailsUrl}",
                                    error
                                )
                                // A failed request leaves its section with an empty item list
                                // before the error reaches the zip.
                                sections.find { item ->
                                    item.detailsUrl == section.detailsUrl
                                }?.let {
                                    it.items = emptyList()
                                }
                            }
                    )
                }
            }
        }
        // zip emits only after every section's request has emitted. If any of them errors, the
        // whole zip errors.
        Observable.zip(sectionsItemsObservable) {
            // The load is finished at this point, so pullToRefresh is cleared.
            pullToRefresh = false
            // The combiner ignores the responses and publishes the sections list itself. That list
            // already holds the items, because each doOnNext runs before its value reaches the
            // zip.
            sections.let { items ->
                setSuccess(_sectionsItemsResult, items)
            }
        }
            .doOnError {
                // A failed carousel request is logged under this message as well as by the
                // doOnError of its own request.
                crashLog(this, "getCarouselItems Error: ", it)
                pullToRefresh = false
                // The error is set on pageSectionsResult, not on sectionsItemsResult.
                setErrorWithException(_pageSectionsResult, it)
            }
            .subscribe({}, {})
            .addTo(compositeDisposable)
    }

    /**
     * Adds an item to favorites. On success it marks the item, posts it and records the change in
     * the shared favorite list. On failure it posts the error and then the item with favorite set
     * to false.
     */
    fun addToFavorites(baseItem: BaseItem) {
        setLoading(_addFavoritesResult)
        dataRepository
            .addToFavorites(baseItem.toAddFavoriteModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                when {
                    response.code() < 300 -> when (val data = response.body()) {
                        null -> Result.Failure(ErrorModel.getDefaultErrorModel())
                        else -> Result.Success(data)
                    }

                    else -> {
                        val error = response.errorBody()
                        Result.Failure(
                            when (error) {
                                null -> ErrorModel.getDefaultErrorModel()
                                else -> {
                                    val errorBody = error.string()
                                    try {
                                        Gson().fromJson(
                                            error.string(),
                                            ErrorModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        if (errorBody.isNotEmpty()) {
                                            ErrorModel.getErrorModel(errorBody)
                                        } else ErrorModel.getDefaultErrorModel()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // The item is changed in place, so the same object inside the loaded
                        // sections shows the new state.
                        baseItem.favorite = true
                        setSuccess(_addFavoritesResult, baseItem)
                        // The model is tagged with this class's canonical name, so
                        // manipulatedFavoritesFromOtherPage in this class sees the change as its
                        // own and does not apply it again.
                        val addModels = listOf(
                            ManipulationModel(
                                id = baseItem.id,
                                flag = true,
                                exceptionViewModel = this::class.java.canonicalName
                            )
                        )
                        // The list holds one model, with flag true for the item's id.
                        lanvaLioRepository.setManipulatedFavoriteAssets(addModels)
                    }

                    is Result.Failure -> {
                        fastLog(
                            this,
                            "Failure Error: ${result.error.message}"
                        )
                        // The error is posted first and the reverted item after it, so the value
                        // left on addFavoritesResult is a success whose item has favorite set to
                        // false.
                        setError(_addFavoritesResult, result.error.message)
                        baseItem.favorite = false
                        setSuccess(_addFavoritesResult, baseItem)
                    }
                }
            }
            .doOnError {
                // A thrown error ends like a failed response: the error, then the item with
                // favorite set to false. The shared list is not written.
                crashLog(this, "getHomePageItems Error: ", it)
                setError(_addFavoritesResult, it.message)
                baseItem.favorite = false
                setSuccess(_addFavoritesResult, baseItem)
            }
            .subscribe({}, {})
    }

    /**
     * Follows a category. It works like addToFavorites, but sends an AddFollowBody with the item
     * id, and on success also reloads the followed assets.
     */
    fun addToFollowing(catItem: CategoryItem) {
        setLoading(_addFollowResult)
        dataRepository
            .addToFollowedCategories(AddFollowBody(catItem.id))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                when {
                    response.code() < 300 -> when (val data = response.body()) {
                        null -> Result.Failure(ErrorModel.getDefaultErrorModel())
                        else -> Result.Success(data)
                    }

                    else -> {
                        val error = response.errorBody()
                        Result.Failure(
                            when (error) {
                                null -> ErrorModel.getDefaultErrorModel()
                                else -> {
                                    val errorBody = error.string()
                                    try {
                                        Gson().fromJson(
                                            error.string(),
                                            ErrorModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        if (errorBody.isNotEmpty()) {
                                            ErrorModel.getErrorModel(errorBody)
                                        } else ErrorModel.getDefaultErrorModel()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // The followed list is reloaded before the item is posted, so
                        // swrveLeaguesTeams catches up with the new follow.
                        getFollowedAssets()
                        // The follow state of a CategoryItem is kept in its favorite flag, in this
                        // method and in every other follow path here.
                        catItem.favorite = true
                        setSuccess(_addFollowResult, catItem)
                        val addModels = listOf(
                            ManipulationModel(
                                id = catItem.id,
                                flag = true,
                                exceptionViewModel = this::class.java.canonicalName
                            )
                        )
                        // Writes one model with flag true into the shared follow list, tagged with
                        // this class's name.
                        lanvaLioRepository.setManipulatedFollowedAssets(addModels)
                    }

                    is Result.Failure -> {
                        fastLog(
                            this,
                            "Failure Error: ${result.error.message}"
                        )
                        // The error is posted first and the item with favorite set to false after
                        // it, so the success value is the last one held.
                        setError(_addFollowResult, result.error.message)
                        catItem.favorite = false
                        setSuccess(_addFollowResult, catItem)
                    }
                }
            }
            .doOnError {
                // A thrown error posts the error and then the item with favorite set to false.
                // Neither the followed list nor the shared list is touched.
                crashLog(this, "getHomePageItems Error: ", it)
                setError(_addFollowResult, it.message)
                catItem.favorite = false
                setSuccess(_addFollowResult, catItem)
            }
            .subscribe({}, {})
    }

    /**
     * Adds a reminder for an item. The request body comes from toAddReminderModel, and the outcome
     * is stored in hasNotification.
     */
    fun addToReminders(baseItem: BaseItem) {
        setLoading(_addRemindersResult)
        dataRepository
            .addReminder(baseItem.toAddReminderModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                when {
                    response.code() < 300 -> when (val data = response.body()) {
                        null -> Result.Failure(ErrorModel.getDefaultErrorModel())
                        else -> Result.Success(data)
                    }

                    else -> {
                        val error = response.errorBody()
                        Result.Failure(
                            when (error) {
                                null -> ErrorModel.getDefaultErrorModel()
                                else -> {
                                    val errorBody = error.string()
                                    try {
                                        Gson().fromJson(
                                            error.string(),
                                            ErrorModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        if (errorBody.isNotEmpty()) {
                                            ErrorModel.getErrorModel(errorBody)
                                        } else ErrorModel.getDefaultErrorModel()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // On success the item is marked, posted, and recorded as one model with
                        // flag true in the shared reminder list.
                        baseItem.hasNotification = true
                        setSuccess(_addRemindersResult, baseItem)
                        val addReminderModels = listOf(
                            ManipulationModel(
                                id = baseItem.id,
                                flag = true,
                                exceptionViewModel = this::class.java.canonicalName
                            )
                        )
                        lanvaLioRepository.setManipulatedReminderAssets(addReminderModels)
                    }

                    is Result.Failure -> {
                        baseItem.hasNotification = false
                        fastLog(
                            this,
                            "Failure Error: ${result.error.message}"
                        )
                        // Here the item is posted before the error, the reverse of the other
                        // failure branches, so the value left on addRemindersResult is the error.
                        setSuccess(_addRemindersResult, baseItem)
                        setError(_addRemindersResult, result.error.message)
                    }
                }
            }
            .doOnError {
                // A thrown error posts the error first and then the item with hasNotification set
                // to false, unlike the failure branch above.
                crashLog(this, "getHomePageItems Error: ", it)
                setError(_addRemindersResult, it.message)
                baseItem.hasNotification = false
                setSuccess(_addRemindersResult, baseItem)
            }
            .subscribe({}, {})
    }

    /**
     * Starts a load with pullToRefresh set, so getPageItems fetches again even when sections are
     * already loaded, as long as DashboardManager returns a URL.
     */
    override fun fetchData() {
        pullToRefresh = true
        // The URL is looked up again on each call, so a changed dashboard mapping is picked up on
        // the next fetch.
        detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
        getPageItems()
    }

    /**
     * Same steps as fetchData: a forced reload of the sections and their items for the current
     * dashboard URL.
     */
    override fun refresh() {
        pullToRefresh = true
        detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
        getPageItems()
    }

    /**
     * Removes an item from favorites by its id as a string. On success it clears the flag and
     * records flag false in the shared favorite list. On failure it sets the flag back to true.
     */
    fun removeFromFavorites(baseItem: BaseItem) {
        setLoading(_removeFavoritesResult)
        dataRepository
            .removeFromFavorites(baseItem.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                when {
                    // There is no null-body branch here, so any status below 300 counts as
                    // success, even one without content such as 204.
                    response.code() < 300 -> when (val data = response.body()) {
                        else -> Result.Success(data)
                    }

                    else -> {
                        val error = response.errorBody()
                        Result.Failure(
                            when (error) {
                                null -> ErrorModel.getDefaultErrorModel()
                                else -> {
                                    val errorBody = error.string()
                                    try {
                                        Gson().fromJson(
                                            error.string(),
                                            ErrorModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        if (errorBody.isNotEmpty()) {
                                            ErrorModel.getErrorModel(errorBody)
                                        } else ErrorModel.getDefaultErrorModel()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // Cleared in place before posting, so the loaded sections show the removal
                        // as well.
                        baseItem.favorite = false
                        setSuccess(_removeFavoritesResult, baseItem)
                        // One model with flag false tells readers of the shared list to clear the
                        // favorite for this id.
                        val removeModels = listOf(
                            ManipulationModel(
                                id = baseItem.id,
                                flag = false,
                                exceptionViewModel = this::class.java.canonicalName
                            )
                        )
                        lanvaLioRepository.setManipulatedFavoriteAssets(removeModels)
                    }

                    is Result.Failure -> {
                        fastLog(
                            this,
                            "Error: ${result.error.message}"
                        )
                        setError(_removeFavoritesResult, result.error.message)
                        // The removal failed, so the item is posted again as a favorite, after the
                        // error.
                        baseItem.favorite = true
                        setSuccess(_removeFavoritesResult, baseItem)
                    }
                }
            }
            .doOnError {
                crashLog(this, "getHomePageItems Error: ", it)
                // A thrown error also posts the error first and then the item with favorite set
                // back to true.
                setError(_removeFavoritesResult, it.message)
                baseItem.favorite = true
                setSuccess(_removeFavoritesResult, baseItem)
            }
            .subscribe({}, {})
    }

    /**
     * Unfollows a category by its id as a string. On success it reloads the followed assets and
     * records flag false in the shared follow list.
     */
    fun removeFromFollowing(catItem: CategoryItem) {
        setLoading(_removeFollowResult)
        dataRepository
            .removeFromFollowedCategories(catItem.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                when {
                    // Any status below 300 is a success, with or without a body.
                    response.code() < 300 -> when (val data = response.body()) {
                        else -> Result.Success(data)
                    }

                    else -> {
                        val error = response.errorBody()
                        Result.Failure(
                            when (error) {
                                null -> ErrorModel.getDefaultErrorModel()
                                else -> {
                                    val errorBody = error.string()
                                    try {
                                        Gson().fromJson(
                                            error.string(),
                                            ErrorModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        if (errorBody.isNotEmpty()) {
                                            ErrorModel.getErrorModel(errorBody)
                                        } else ErrorModel.getDefaultErrorModel()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // The followed list is reloaded before the item is posted, so
                        // swrveLeaguesTeams drops the category.
                        getFollowedAssets()
                        catItem.favorite = false
                        setSuccess(_removeFollowResult, catItem)
                        // One model with flag false, tagged with this class's name, goes into the
                        // shared follow list.
                        val removeModels = listOf(
                            ManipulationModel(
                                id = catItem.id,
                                flag = false,
                                exceptionViewModel = this::class.java.canonicalName
                            )
                        )
                        lanvaLioRepository.setManipulatedFollowedAssets(removeModels)
                    }

                    is Result.Failure -> {
                        fastLog(
                            this,
                            "Error: ${result.error.message}"
                        )
                        setError(_removeFollowResult, result.error.message)
                        // The unfollow failed, so the item is posted again with favorite set to
                        // true.
                        catItem.favorite = true
                        setSuccess(_removeFollowResult, catItem)
                    }
                }
            }
            .doOnError {
                crashLog(this, "getHomePageItems Error: ", it)
                // A thrown error posts the error first and then the item with favorite set back to
                // true.
                setError(_removeFollowResult, it.message)
                catItem.favorite = true
                setSuccess(_removeFollowResult, catItem)
            }
            .subscribe({}, {})
    }

    /**
     * Removes a reminder by item id. Success and failure responses go through
     * removeRemindersResult, while a thrown error updates the loaded sections instead.
     */
    fun removeFromReminders(baseItem: BaseItem) {
        setLoading(_removeRemindersResult)
        dataRepository
            .removeReminders(baseItem.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response ->
                when {
                    // Any status below 300 is a success, even when the body is null.
                    response.code() < 300 -> when (val data = response.body()) {
                        else -> Result.Success(data)
                    }

                    else -> {
                        val error = response.errorBody()
                        Result.Failure(
                            when (error) {
                                null -> ErrorModel.getDefaultErrorModel()
                                else -> {
                                    val errorBody = error.string()
                                    try {
                                        Gson().fromJson(
                                            error.string(),
                                            ErrorModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        if (errorBody.isNotEmpty()) {
                                            ErrorModel.getErrorModel(errorBody)
                                        } else ErrorModel.getDefaultErrorModel()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // The flag is cleared before the item is posted, and the shared list then
                        // gets flag false for this id.
                        baseItem.hasNotification = false
                        setSuccess(_removeRemindersResult, baseItem)
                        val removeModels = listOf(
                            ManipulationModel(
                                id = baseItem.id,
                                flag = false,
                                exceptionViewModel = this::class.java.canonicalName
                            )
                        )
                        lanvaLioRepository.setManipulatedReminderAssets(removeModels)
                    }

                    is Result.Failure -> {
                        fastLog(
                            this,
                            "Error: ${result.error.message}"
                        )
                        setError(_removeRemindersResult, result.error.message)
                        // A failed removal posts the error, then the item with hasNotification set
                        // back to true.
                        baseItem.hasNotification = true
                        setSuccess(_removeRemindersResult, baseItem)
                    }
                }
            }
            .doOnError {
                // Unlike the other toggle methods, a thrown error here does not post the item on
                // removeRemindersResult. Only the error is posted there.
                crashLog(this, "getHomePageItems Error: ", it)
                setError(_removeRemindersResult, it.message)
                // With no items loaded yet, an empty list is searched, so nothing changes and the
                // empty list is published.
                val sections = _sectionsItemsResult.value?.data ?: emptyList()
                var section =
                    sections.find { item -> baseItem.sourceCarouselId == item.carouselId }
                var item = section?.items?.find { item -> item.id == baseItem.id }
                // The copy held in the section is set back to true; the baseItem passed in is left
                // as it is.
                item?.hasNotification = true
                // The sections are republished whether or not a match was found.
                setSuccess(_sectionsItemsResult, sections)
            }
            .subscribe({}, {})
    }


    /**
     * Applies favorite changes made elsewhere to the loaded items. For a non-empty list, it checks
     * the tag of the first model only: when that tag is this class's name, the whole list is taken
     * as this class's own and is not applied.
     */
    fun manipulatedFavoritesFromOtherPage(removedAssets: List<ManipulationModel>) {
        removedAssets.let { models ->
            if (models.isNotEmpty()) {
                if (models.first().exceptionViewModel != this::class.java.canonicalName) {
                    // Changes are made to the item objects inside sectionsItemsResult, and the
                    // list itself is not reposted. Each changed item is posted on
                    // addFavoritesResult instead.
                    var sections = _sectionsItemsResult.value?.data ?: emptyList()
                    models.forEach { model ->
                        sections.filter {
                            // For example, if id 7 appears in two sections, both sections match,
                            // and item 7 is updated and posted once for each of them.
                            it.items.map { item -> item.id }.contains(model.id)
                        }.forEach {
                            it.items.find { item -> item.id == model.id }?.let { item ->
                                item.favorite = model.flag
                                // manipulatedFromOtherPage marks the item as changed from outside
                                // this class's own toggle calls.
                                item.manipulatedFromOtherPage = true
                                // Added and removed favorites both go to addFavoritesResult, and
                                // model.flag tells them apart.
                                setSuccess(_addFavoritesResult, item)
                            }
                        }
                    }
                }
                // The shared list is cleared for any non-empty input, including changes tagged by
                // this class that were skipped above.
                lanvaLioRepository.setManipulatedFavoriteAssets(emptyList())
            }
        }
    }

    /**
     * Applies reminder changes made elsewhere to the loaded items, in the same way as
     * manipulatedFavoritesFromOtherPage. Only the first model's tag decides whether the list is
     * skipped.
     */
    fun manipulatedRemindersFromOtherPage(removedAssets: List<ManipulationModel>) {
        removedAssets.let { models ->
            if (models.isNotEmpty()) {
                if (models.first().exceptionViewModel != this::class.java.canonicalName) {
                    // When no items are loaded yet, the list is empty, so nothing matches. The
                    // shared list is still cleared below.
                    var sections = _sectionsItemsResult.value?.data ?: emptyList()
                    models.forEach { model ->
                        sections.filter {
                            it.items.map { item -> item.id }.contains(model.id)
                        }.forEach {
                            it.items.find { item -> item.id == model.id }?.let { item ->
                                item.hasNotification = model.flag
                                item.manipulatedFromOtherPage = true
                                // Each matched item is posted on addRemindersResult, whichever way
                                // its flag changed.
                                setSuccess(_addRemindersResult, item)
                            }
                        }
                    }
                }
                // The shared reminder list is emptied after any non-empty input, whether it was
                // applied or skipped.
                lanvaLioRepository.setManipulatedReminderAssets(emptyList())
            }
        }
    }

    /**
     * Applies follow changes made elsewhere. The follow state lives in each item's favorite flag,
     * and each matched item is posted on addFollowResult.
     */
    fun manipulatedFollowsFromOtherPage(removedAssets: List<ManipulationModel>) {
        removedAssets.let { models ->
            if (models.isNotEmpty()) {
                // A list whose first model carries this class's name is skipped as a whole, even
                // if later models carry other tags.
                if (models.first().exceptionViewModel != this::class.java.canonicalName) {
                    var sections = _sectionsItemsResult.value?.data ?: emptyList()
                    models.forEach { model ->
                        sections.filter {
                            it.items.map { item -> item.id }.contains(model.id)
                        }.forEach {
                            it.items.find { item -> item.id == model.id }?.let { item ->
                                item.favorite = model.flag
                                item.manipulatedFromOtherPage = true
                                setSuccess(_addFollowResult, item)
                            }
                        }
                    }
                }
                // The shared follow list is emptied after any non-empty input.
                lanvaLioRepository.setManipulatedFollowedAssets(emptyList())
            }
        }
    }

}
