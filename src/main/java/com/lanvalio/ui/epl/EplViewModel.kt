/*
 * Backs a dashboard page: fetchData and refresh look up the page URL for "fragment_3", load its
 * sections, then load every section's carousel in parallel and publish the filled list once all of
 * them have answered. Favorite, follow and reminder actions call DataRepository, set the matching
 * flag on the item, and post the outcome on one-shot LiveData. Each such change is also written to
 * the local repository as a ManipulationModel tagged with this class's canonical name, so other
 * pages can mirror it. The manipulated*FromOtherPage methods apply such changes made elsewhere to
 * the loaded items, then clear the shared list. Every request maps its Retrofit response to a
 * Result the same way, and all work runs on RxJava io threads.
 */
package com.lanvalio.ui.epl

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

class EplViewModel(private val lanvaLioRepository: LanvaLioRepository, private val dataRepository: DataRepository) :
    BaseViewModel() {

        /**
         * Page endpoint set by fetchData and refresh; while it is null, getPageItems sends no
         * request.
         */
        private var detailsUrl: String? = null

        /**
         * Key passed to DashboardManager to choose which dashboard URL this page loads.
         */
        private val fragmentIndex = "fragment_3"

        /**
         * One-shot event filled by getFollowedAssets after a follow or unfollow succeeds, carrying
         * the followed assets converted to FollowedAssetDto.
         */
        private val _swrveLeaguesTeams: SingleLiveEvent<List<FollowedAssetDto>> =
            SingleLiveEvent()
        val swrveLeaguesTeams: LiveData<List<FollowedAssetDto>>
            get() = _swrveLeaguesTeams

        /**
         * Shared follow changes, exposed straight from the local repository; this class writes to
         * it after its own follow calls and empties it in manipulatedFollowsFromOtherPage.
         */
        val manipulatedFollowAssets = lanvaLioRepository.manipulatedFollowedAssets

        /**
         * Carries the CategoryItem after a follow attempt; manipulatedFollowsFromOtherPage reuses
         * it for items changed on another page.
         */
        private val _addFollowResult: SingleLiveEvent<Resource<BaseItem>> =
                SingleLiveEvent()
        val addFollowResult: LiveData<Resource<BaseItem>>
            get() = _addFollowResult

        /**
         * Carries the CategoryItem after an unfollow attempt, with isFavorite put back to true if
         * the call failed.
         */
        private val _removeFollowResult: SingleLiveEvent<Resource<BaseItem>> =
                SingleLiveEvent()
        val removeFollowResult: LiveData<Resource<BaseItem>>
            get() = _removeFollowResult

        /**
         * Shared favorite changes; written by addToFavorites and removeFromFavorites, emptied by
         * manipulatedFavoritesFromOtherPage.
         */
        val manipulatedFavoriteAssets = lanvaLioRepository.manipulatedFavoriteAssets

        /**
         * Carries the item after an add-favorite attempt, and also items whose favorite flag
         * changed on another page.
         */
        private val _addFavoritesResult: SingleLiveEvent<Resource<BaseItem>> =
                SingleLiveEvent()
        val addFavoritesResult: LiveData<Resource<BaseItem>>
            get() = _addFavoritesResult

        /**
         * Carries the item after a remove-favorite attempt, with isFavorite restored to true on
         * failure.
         */
        private val _removeFavoritesResult: SingleLiveEvent<Resource<BaseItem>> =
                SingleLiveEvent()
        val removeFavoritesResult: LiveData<Resource<BaseItem>>
            get() = _removeFavoritesResult

        /**
         * Shared reminder changes; written by addToReminders and removeFromReminders, emptied by
         * manipulatedRemindersFromOtherPage.
         */
        val manipulatedRemindedAssets = lanvaLioRepository.manipulatedReminderAssets

        /**
         * Carries the item after an add-reminder attempt, and also items whose reminder flag
         * changed on another page.
         */
        private val _addRemindersResult: SingleLiveEvent<Resource<BaseItem>> =
                SingleLiveEvent()
        val addRemindersResult: LiveData<Resource<BaseItem>>
            get() = _addRemindersResult

        /**
         * Carries the item after a remove-reminder attempt.
         */
        private val _removeRemindersResult: SingleLiveEvent<Resource<BaseItem>> =
                SingleLiveEvent()
        val removeRemindersResult: LiveData<Resource<BaseItem>>
            get() = _removeRemindersResult

        /**
         * Page sections without their carousel items; its current value also decides whether
         * getPageItems reloads.
         */
        private val _pageSectionsResult: MutableLiveData<Resource<List<Section>>> = MutableLiveData()
        val pageSectionsResult: LiveData<Resource<List<Section>>>
            get() = _pageSectionsResult

        /**
         * The same Section objects once their carousels are filled; the manipulated* methods and
         * removeFromReminders read them back from here.
         */
        private val _sectionsItemsResult: MutableLiveData<Resource<List<Section>>> = MutableLiveData()
        val sectionsItemsResult: LiveData<Resource<List<Section>>>
            get() = _sectionsItemsResult

        /**
         * Asks for pull-to-refresh before loading, so getPageItems reloads even when a section
         * list is already cached, and resolves the URL again each time.
         */
        override fun fetchData() {
            setPullToRefresh(true)
            detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
            getPageItems()
        }

        /**
         * Requests page 0 of the followed assets. A success replaces swrveLeaguesTeams; a failure
         * is only logged and changes no LiveData, and the empty subscribe handlers swallow stream
         * errors.
         */
        private fun getFollowedAssets() {
            dataRepository.getFollowedAssets(0)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.io())
                    .map { response ->
                        if (response.code() < 300) {
                            // Inside the elvis, return@map makes a 2xx response with no body a
                            // Failure carrying the default ErrorModel.
                            return@map Result.Success(data = response.body() ?: return@map Result.Failure(ErrorModel.getDefaultErrorModel()))
                        } else {
                            val err = response.errorBody()
                            val error: ErrorModel
                            if (err != null) {
                                // The error body is read once into str and reused by the fallback,
                                // because an OkHttp ResponseBody can be consumed only once.
                                val str = err.string()
                                // The body is first parsed as a JSON ErrorModel. If Gson throws,
                                // for example on a plain-text body such as "Bad gateway", that
                                // non-empty text becomes the message through getErrorModel;
                                // otherwise the default model is used.
                                error = try {
                                    Gson().fromJson(str, ErrorModel::class.java)
                                } catch (ex: Exception) {
                                    if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                                }
                            } else {
                                // A non-2xx response without an error body gets the default
                                // ErrorModel.
                                error = ErrorModel.getDefaultErrorModel()
                            }
                            return@map Result.Failure(error)
                        }
                    }
                    .map { operationResult ->
                        when (operationResult) {
                            is Result.Success -> {
                                // postValue is used because this runs on a background scheduler,
                                // not the main thread.
                                _swrveLeaguesTeams.postValue(operationResult.data.map { it.toFollowedAssetDto()})
                            }
                            is Result.Failure -> {
                                // Failures are logged without notifying observers, so the previous
                                // followed list stays.
                                fastLog("Error: ${operationResult.error.message}")
                            }
                        }
                    }
                    .doOnError { error ->
                        crashLog("get Followed Leagues Error: ", error)
                    }
                    .subscribe({}, {})
        }

        private fun getPageItems() {
            // Loads only when a URL is known, and then only the first time (no value yet) or when
            // isPullToRefresh() reports true, which fetchData and refresh both request just before
            // calling.
            if (detailsUrl != null && (_pageSectionsResult.value == null || isPullToRefresh())) {
                // Observers see loading before the request starts.
                setLoading(_pageSectionsResult)
                // The request is scoped to the current tenant id from TenantManager.
                dataRepository.getDashboardElements(detailsUrl!!, TenantManager.getTenantId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map { response ->
                            if (response.code() < 300) {
                                // Same response-to-Result mapping as in getFollowedAssets: an
                                // empty 2xx body counts as Failure.
                                return@map Result.Success(data = response.body() ?: return@map Result.Failure(ErrorModel.getDefaultErrorModel()))
                            } else {
                                val err = response.errorBody()
                                val error: ErrorModel
                                if (err != null) {
                                    val str = err.string()
                                    error = try {
                                        Gson().fromJson(str, ErrorModel::class.java)
                                    } catch (ex: Exception) {
                                        if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                                    }
                                } else {
                                    error = ErrorModel.getDefaultErrorModel()
                                }
                                return@map Result.Failure(error)
                            }
                        }
                        .map { operationResult ->
                            when (operationResult) {
                                is Result.Success -> {
                                    // Each dashboard element is converted to a Section, still
                                    // without carousel items.
                                    val result = operationResult.data.map { it.toSection() }
                                    setSuccess(_pageSectionsResult, result)
                                    // The page result is published before the carousels load;
                                    // getSectionsItems fills each section's items in place.
                                    getSectionsItems(result)
                                }
                                is Result.Failure -> {
                                    fastLog("Error: ${operationResult.error.message}")
                                    // The ErrorModel message is wrapped in an Exception to fit
                                    // setErrorWithException.
                                    setErrorWithException(_pageSectionsResult, Exception(operationResult.error.message))
                                }
                            }
                        }
                        .doOnError { error ->
                            crashLog("getHomePageItems Error: ", error)
                            // Catches stream errors, including exceptions thrown inside the map
                            // above, such as in toSection or getSectionsItems, and marks the page
                            // result as failed.
                            setErrorWithException(_pageSectionsResult, error)
                        }
                        .subscribe({}, {})
                        .addTo(compositeDisposable)
            }
        }

        /**
         * Returns the cached section list, or null before the first successful load.
         */
        private fun getPageSections(): List<Section>? {
            return _pageSectionsResult.value?.data
        }


        /**
         * Starts one carousel request per section. The page size comes from CommonUtilities for
         * the section's contentSize, and the final flag is true only when contentSize equals
         * ItemModelType.LARGE.value. Results are written into the given Section objects in place,
         * so the list already published in _pageSectionsResult sees them as well.
         */
        private fun getSectionsItems(sections: List<Section>) {
            setLoading(_sectionsItemsResult)

            // Each request is mapped to Unit and its errors are replaced by Unit, so one failing
            // carousel cannot stop the zip below. With three sections and one failure, the zip
            // still fires once and publishes all three, the failed one with an empty item list.
            val resultItems = sections.map { section ->
                dataRepository.getCarouselItems(section.detailsUrl, TenantManager.getTenantId(),0, 0, 0, CommonUtilities.getCarouselCountLimit(section.contentSize), section.contentSize == ItemModelType.LARGE.value)
                        .subscribeOn(Schedulers.io()).doOnNext { response ->
                            if(response.isSuccessful && response.body() != null){
                                // A non-successful response or a null body leaves that section's
                                // items as they were.
                                val result = response.body()!!.contents.map { it.toItem() }
                                // The target is found by detailsUrl; if two sections share a URL,
                                // the first of them is written both times.
                                sections.first{it.detailsUrl == section.detailsUrl}.items = result
                            }
                        }.doOnError { error ->
                            crashLog("Dashboard: $detailsUrl", error)
                            // A failed carousel is shown with an empty item list.
                            sections.firstOrNull{it.detailsUrl == section.detailsUrl}?.items = listOf()
                        }.map { Unit }.onErrorReturnItem(Unit)
            }

            // Publishes the page sections once every carousel request has emitted
            Observable.zip(resultItems) { responsesArray ->
                sections.let {
                    // Publishes the same Section list, now with its items filled.
                    setSuccess(_sectionsItemsResult, it)
                }
                Unit
            }.doOnError { error ->
                crashLog("getCarouselItems Error: ", error)
                setError(_pageSectionsResult, error.message)
            }
                .subscribe({}, {}).addTo(compositeDisposable)

        }

        /**
         * Sends the add-favorite request and only sets isFavorite after the server accepts it.
         */
        fun addToFavorites(baseItem: BaseItem) {
            setLoading(_addFavoritesResult)
            dataRepository.addToFavorites(baseItem.toAddFavoriteModel())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { response ->
                        if (response.code() < 300) {
                            // Same response-to-Result mapping as in getFollowedAssets.
                            return@map Result.Success(data = response.body() ?: return@map Result.Failure(ErrorModel.getDefaultErrorModel()))
                        } else {
                            val err = response.errorBody()
                            val error: ErrorModel
                            if (err != null) {
                                val str = err.string()
                                error = try {
                                    Gson().fromJson(str, ErrorModel::class.java)
                                } catch (ex: Exception) {
                                    if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                                }
                            } else {
                                error = ErrorModel.getDefaultErrorModel()
                            }
                            return@map Result.Failure(error)
                        }
                    }
                    .map { operationResult ->
                        when (operationResult) {
                            is Result.Success -> {
                                // The item is mutated in place, so every holder of this BaseItem
                                // sees the new flag.
                                baseItem.isFavorite = true
                                setSuccess(_addFavoritesResult, baseItem)
                                // Tagging the change with this class's canonical name lets
                                // manipulatedFavoritesFromOtherPage skip it when the shared list
                                // comes back to this page.
                                lanvaLioRepository.setManipulatedFavoriteAssets(listOf(ManipulationModel(baseItem.id, true, this::class.java.canonicalName)))
                            }
                            is Result.Failure -> {
                                fastLog("Failure Error: ${operationResult.error.message}")
                                // Observers get the error and then a success carrying the item
                                // with isFavorite set to false, so the final value holds the
                                // reverted state.
                                setError(_addFavoritesResult, operationResult.error.message)
                                baseItem.isFavorite = false
                                setSuccess(_addFavoritesResult, baseItem)
                            }
                        }
                    }
                    .doOnError { error ->
                        crashLog("getHomePageItems Error: ", error)
                        // Stream errors are reported the same way as a Failure: the error first,
                        // then the reverted item.
                        setError(_addFavoritesResult, error.message)
                        baseItem.isFavorite = false
                        setSuccess(_addFavoritesResult, baseItem)
                    }
                    .subscribe({}, {})
        }


    /**
     * Follow state of a CategoryItem is kept in its isFavorite flag.
     */
    fun addToFollowing(catItem: CategoryItem) {
        setLoading(_addFollowResult)
        dataRepository.addToFollowedCategories(AddFollowBody(catItem.id))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    if (response.code() < 300) {
                        // Same response-to-Result mapping as in getFollowedAssets.
                        return@map Result.Success(data = response.body() ?: return@map Result.Failure(ErrorModel.getDefaultErrorModel()))
                    } else {
                        val err = response.errorBody()
                        val error: ErrorModel
                        if (err != null) {
                            val str = err.string()
                            error = try {
                                Gson().fromJson(str, ErrorModel::class.java)
                            } catch (ex: Exception) {
                                if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                            }
                        } else {
                            error = ErrorModel.getDefaultErrorModel()
                        }
                        return@map Result.Failure(error)
                    }
                }
                .map { operationResult ->
                    when (operationResult) {
                        is Result.Success -> {
                            // Refreshes the followed-assets list in a separate request after the
                            // follow succeeds.
                            getFollowedAssets()
                            catItem.isFavorite = true
                            setSuccess(_addFollowResult, catItem)
                            // Records the follow for other pages, tagged with this class's
                            // canonical name.
                            lanvaLioRepository.setManipulatedFollowedAssets(listOf(ManipulationModel(catItem.id, true, this::class.java.canonicalName)))
                        }
                        is Result.Failure -> {
                            fastLog("Failure Error: ${operationResult.error.message}")
                            // The error is followed by a success carrying the item with isFavorite
                            // set to false.
                            setError(_addFollowResult, operationResult.error.message)
                            catItem.isFavorite = false
                            setSuccess(_addFollowResult, catItem)
                        }
                    }
                }
                .doOnError { error ->
                    crashLog("getHomePageItems Error: ", error)
                    // Stream errors post the error and then the reverted item.
                    setError(_addFollowResult, error.message)
                    catItem.isFavorite = false
                    setSuccess(_addFollowResult, catItem)
                }
                .subscribe({}, {})
    }

    /**
     * Reminder state is kept in the item's hasNotification flag.
     */
    fun addToReminders(baseItem: BaseItem) {
        setLoading(_addRemindersResult)
        dataRepository.addReminder(baseItem.toAddReminderModel())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    if (response.code() < 300) {
                        // Same response-to-Result mapping as in getFollowedAssets.
                        return@map Result.Success(data = response.body() ?: return@map Result.Failure(ErrorModel.getDefaultErrorModel()))
                    } else {
                        val err = response.errorBody()
                        val error: ErrorModel
                        if (err != null) {
                            val str = err.string()
                            error = try {
                                Gson().fromJson(str, ErrorModel::class.java)
                            } catch (ex: Exception) {
                                if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                            }
                        } else {
                            error = ErrorModel.getDefaultErrorModel()
                        }
                        return@map Result.Failure(error)
                    }
                }
                .map { operationResult ->
                    when (operationResult) {
                        is Result.Success -> {
                            baseItem.hasNotification = true
                            setSuccess(_addRemindersResult, baseItem)
                            // Records the reminder for other pages, tagged with this class's
                            // canonical name.
                            lanvaLioRepository.setManipulatedReminderAssets(listOf(ManipulationModel(baseItem.id, true, this::class.java.canonicalName)))
                        }
                        is Result.Failure -> {
                            baseItem.hasNotification = false
                            fastLog("Failure Error: ${operationResult.error.message}")
                            // Here the reverted item is posted before the error, the opposite
                            // order to the favorite and follow paths, so the last value observers
                            // see is the error.
                            setSuccess(_addRemindersResult, baseItem)
                            setError(_addRemindersResult, operationResult.error.message)
                        }
                    }
                }
                .doOnError { error ->
                    crashLog("getHomePageItems Error: ", error)
                    // Stream errors post the error and then the reverted item.
                    setError(_addRemindersResult, error.message)
                    baseItem.hasNotification = false
                    setSuccess(_addRemindersResult, baseItem)
                }
                .subscribe({}, {})
    }

    /**
     * Same steps as fetchData: forces a reload and resolves the URL again.
     */
    override fun refresh() {
        setPullToRefresh(true)
        detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
        getPageItems()
    }

    /**
     * Sends the item id as a string; on failure isFavorite is put back to true.
     */
    fun removeFromFavorites(baseItem: BaseItem) {
        setLoading(_removeFavoritesResult)
        dataRepository
                .removeFromFavorites(baseItem.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    if (response.code() < 300) {
                        // Unlike the add calls, any 2xx counts as success here, even with no body.
                        return@map Result.Success(data = response.body())
                    } else {
                        val err = response.errorBody()
                        val error: ErrorModel
                        if (err != null) {
                            val str = err.string()
                            error = try {
                                Gson().fromJson(str, ErrorModel::class.java)
                            } catch (ex: Exception) {
                                if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                            }
                        } else {
                            error = ErrorModel.getDefaultErrorModel()
                        }
                        return@map Result.Failure(error)
                    }
                }
                .map { operationResult ->
                    when (operationResult) {
                        is Result.Success -> {
                            baseItem.isFavorite = false
                            setSuccess(_removeFavoritesResult, baseItem)
                            // Records the removal with flag false so other pages clear their
                            // favorite mark.
                            lanvaLioRepository.setManipulatedFavoriteAssets(listOf(ManipulationModel(baseItem.id, false, this::class.java.canonicalName)))
                        }
                        is Result.Failure -> {
                            fastLog("Error: ${operationResult.error.message}")
                            setError(_removeFavoritesResult, operationResult.error.message)
                            // Restores the favorite flag and republishes the item after the error.
                            baseItem.isFavorite = true
                            setSuccess(_removeFavoritesResult, baseItem)
                        }
                    }
                }
                .doOnError { error ->
                    crashLog("getHomePageItems Error: ", error)
                    setError(_removeFavoritesResult, error.message)
                    // Stream errors restore the flag the same way as a Failure.
                    baseItem.isFavorite = true
                    setSuccess(_removeFavoritesResult, baseItem)
                }
                .subscribe({}, {})
    }

    /**
     * Unfollows by category id; isFavorite is restored to true on failure.
     */
    fun removeFromFollowing(catItem: CategoryItem) {
        setLoading(_removeFollowResult)
        dataRepository
                .removeFromFollowedCategories(catItem.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    if (response.code() < 300) {
                        // Any 2xx counts as success, even with no body.
                        return@map Result.Success(data = response.body())
                    } else {
                        val err = response.errorBody()
                        val error: ErrorModel
                        if (err != null) {
                            val str = err.string()
                            error = try {
                                Gson().fromJson(str, ErrorModel::class.java)
                            } catch (ex: Exception) {
                                if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                            }
                        } else {
                            error = ErrorModel.getDefaultErrorModel()
                        }
                        return@map Result.Failure(error)
                    }
                }
                .map { operationResult ->
                    when (operationResult) {
                        is Result.Success -> {
                            // Refreshes the followed-assets list after the unfollow succeeds.
                            getFollowedAssets()
                            catItem.isFavorite = false
                            setSuccess(_removeFollowResult, catItem)
                            // Records the unfollow with flag false for other pages.
                            lanvaLioRepository.setManipulatedFollowedAssets(listOf(ManipulationModel(catItem.id, false, this::class.java.canonicalName)))
                        }
                        is Result.Failure -> {
                            fastLog("Error: ${operationResult.error.message}")
                            setError(_removeFollowResult, operationResult.error.message)
                            // Restores the follow flag and republishes the item after the error.
                            catItem.isFavorite = true
                            setSuccess(_removeFollowResult, catItem)
                        }
                    }
                }
                .doOnError { error ->
                    crashLog("getHomePageItems Error: ", error)
                    setError(_removeFollowResult, error.message)
                    // Stream errors restore the flag the same way as a Failure.
                    catItem.isFavorite = true
                    setSuccess(_removeFollowResult, catItem)
                }
                .subscribe({}, {})
    }

    /**
     * Removes the reminder by item id.
     */
    fun removeFromReminders(baseItem: BaseItem) {
        setLoading(_removeRemindersResult)
        dataRepository
                .removeReminders(baseItem.id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response ->
                    if (response.code() < 300) {
                        // Any 2xx counts as success, even with no body.
                        return@map Result.Success(data = response.body())
                    } else {
                        val err = response.errorBody()
                        val error: ErrorModel
                        if (err != null) {
                            val str = err.string()
                            error = try {
                                Gson().fromJson(str, ErrorModel::class.java)
                            } catch (ex: Exception) {
                                if (str.isNotEmpty()) ErrorModel.getErrorModel(str) else ErrorModel.getDefaultErrorModel()
                            }
                        } else {
                            error = ErrorModel.getDefaultErrorModel()
                        }
                        return@map Result.Failure(error)
                    }
                }
                .map { operationResult ->
                    when (operationResult) {
                        is Result.Success -> {
                            baseItem.hasNotification = false
                            setSuccess(_removeRemindersResult, baseItem)
                            // Records the removal with flag false for other pages.
                            lanvaLioRepository.setManipulatedReminderAssets(listOf(ManipulationModel(baseItem.id, false, this::class.java.canonicalName)))
                        }
                        is Result.Failure -> {
                            fastLog("Error: ${operationResult.error.message}")
                            setError(_removeRemindersResult, operationResult.error.message)
                            // Restores hasNotification and republishes the item after the error.
                            baseItem.hasNotification = true
                            setSuccess(_removeRemindersResult, baseItem)
                        }
                    }
                }
                .doOnError { error ->
                    crashLog("getHomePageItems Error: ", error)
                    setError(_removeRemindersResult, error.message)
                    // On a stream error the item is located inside the loaded sections rather than
                    // through the given reference: the section is matched by the item's
                    // sourceCarouselId, then the item by id.
                    val sections: List<Section> = _sectionsItemsResult.value?.data ?: emptyList()
                    val section = sections.firstOrNull { baseItem.sourceCarouselId == it.carouselId }
                    section?.items?.firstOrNull { it.id == baseItem.id }?.hasNotification = true
                    // Republishes the whole section list, so observers of sectionsItemsResult
                    // redraw the restored reminder flag.
                    setSuccess(_sectionsItemsResult, sections)
                }
                .subscribe({}, {})
    }

            /**
             * Applies favorite changes made elsewhere to this page's loaded items. Only the first
             * model's exceptionViewModel is compared with this class's canonical name, and a match
             * skips the whole list. For each model, every section holding that id gets the flag
             * set on its first matching item, and one event is posted per hit; an id 42 found in
             * two carousels posts two events.
             */
            fun manipulatedFavoritesFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != this::class.java.canonicalName){
                val sections: List<Section> = _sectionsItemsResult.value?.data ?: emptyList()

                removedAssets.forEach { removedAsset ->
                    sections.filter { section ->
                        section.items.map { it.id }.contains(removedAsset.id)
                    }.forEach {
                        it.items.firstOrNull { item -> item.id == removedAsset.id }?.let { i ->
                            i.isFavorite = removedAsset.flag
                            // Marks the item so observers can tell this update came from another
                            // page and not from a tap here.
                            i.manipulatedFromOtherPage = true
                            setSuccess(_addFavoritesResult, i)
                        }
                    }
                }
            }
            // The shared list is emptied whether or not the changes were applied here, and only
            // when it was non-empty, so this clear is not processed again as new changes.
            lanvaLioRepository.setManipulatedFavoriteAssets(emptyList())
        }
    }

    /**
     * Same steps as manipulatedFavoritesFromOtherPage for follows: it sets isFavorite on matching
     * items, posts to _addFollowResult and then clears the shared follow list.
     */
    fun manipulatedFollowsFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != this::class.java.canonicalName){
                val sections: List<Section> = _sectionsItemsResult.value?.data ?: emptyList()

                removedAssets.forEach { removedAsset ->
                    sections.filter { section ->
                        section.items.map { it.id }.contains(removedAsset.id)
                    }.forEach {
                        it.items.firstOrNull { item -> item.id == removedAsset.id }?.let { i ->
                            i.isFavorite = removedAsset.flag
                            // Marks the item as changed by another page before it is posted.
                            i.manipulatedFromOtherPage = true
                            setSuccess(_addFollowResult, i)
                        }
                    }
                }
            }
            // Empties the shared follow list once, whether or not the changes were applied here.
            lanvaLioRepository.setManipulatedFollowedAssets(emptyList())
        }
    }

    /**
     * Same steps as manipulatedFavoritesFromOtherPage for reminders: it sets hasNotification on
     * matching items, posts to _addRemindersResult and then clears the shared reminder list.
     */
    fun manipulatedRemindersFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != this::class.java.canonicalName){
                val sections: List<Section> = _sectionsItemsResult.value?.data ?: emptyList()

                removedAssets.forEach { removedAsset ->
                    sections.filter { section ->
                        section.items.map { it.id }.contains(removedAsset.id)
                    }.forEach {
                        it.items.firstOrNull { item -> item.id == removedAsset.id }?.let { i ->
                            i.hasNotification = removedAsset.flag
                            // Marks the item as changed by another page before it is posted.
                            i.manipulatedFromOtherPage = true
                            setSuccess(_addRemindersResult, i)
                        }
                    }
                }
            }
            // Empties the shared reminder list once, whether or not the changes were applied here.
            lanvaLioRepository.setManipulatedReminderAssets(emptyList())
        }
    }


}
