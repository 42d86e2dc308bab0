/*
 * Drives the stories screen and the favorite and follow toggles on its items. fetchData and
 * refresh look up the dashboard URL for this fragment, load the section list, publish it, then
 * load every section's carousel items in parallel into those same Section objects and publish them
 * again through _sectionsItemsResult. Each toggle sends one request, turns the HTTP response into
 * a Result, sets isFavorite on the item in place and emits the item. After a successful toggle it
 * stores a ManipulationModel tagged with this class's canonical name so other pages can sync. The
 * manipulated…FromOtherPage methods apply such records made by other pages to the loaded items,
 * then clear them.
 */
package com.lanvalio.ui.stories

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.carousel_items.ArticleItem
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
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.managers.DashboardManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * dataRepository makes the network calls; lanvaLioRepository only stores and returns the lists of
 * manipulation records that pages share.
 */
class StoriesViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /**
     * Both schedulers are io, so the map steps and the LiveData updates of the four toggle methods
     * run on a background thread, not the main thread.
     */
    private val subscribeScheduler = Schedulers.io()
    private val observeScheduler = Schedulers.io()
    /**
     * Key passed to DashboardManager to look up the dashboard URL for this page.
     */
    private val fragmentIndex = "fragment_2"

    /**
     * Set by fetchData and refresh; while it is null getStoriesPageSections does nothing. It also
     * appears in the crash log text of getSectionsItems.
     */
    private var detailsUrl: String? = null

    /**
     * One-shot events, one per toggle action; each carries the item that was toggled, with its
     * isFavorite already set to the state the UI should show.
     */
    private val _removeFavoritesResult = SingleLiveEvent<Resource<BaseItem>>()
    private val _addFavoritesResult = SingleLiveEvent<Resource<BaseItem>>()
    private val _removeFollowResult = SingleLiveEvent<Resource<BaseItem>>()
    private val _addFollowResult = SingleLiveEvent<Resource<BaseItem>>()
    /**
     * Holds the sections once their items are loaded; the manipulated…FromOtherPage methods search
     * these sections for matching items.
     */
    private val _sectionsItemsResult = MutableLiveData<Resource<List<Section>>>()
    /**
     * Holds the bare section list; a null value here is one of the two conditions that let
     * getStoriesPageSections load again.
     */
    private val _storiesSectionsResult = MutableLiveData<Resource<List<Section>>>()
    val storiesSectionsResult: LiveData<Resource<List<Section>>> get() = _storiesSectionsResult
    val sectionsItemsResult: LiveData<Resource<List<Section>>> get() = _sectionsItemsResult

    /**
     * Receives the full followed-assets list, fetched again after each successful follow or
     * unfollow.
     */
    private val _swrveLeaguesTeams = SingleLiveEvent<List<FollowedAssetDto?>?>()
    val swrveLeaguesTeams: LiveData<List<FollowedAssetDto?>?> get() = _swrveLeaguesTeams

    /**
     * Records stored through setManipulatedFavoriteAssets and setManipulatedFollowedAssets,
     * including the ones this class writes after a successful toggle.
     */
    val manipulatedFavoriteAssets = lanvaLioRepository.getManipulatedFavoriteAssets()
    val manipulatedFollowAssets = lanvaLioRepository.getManipulatedFollowedAssets()

    val addFollowResult: LiveData<Resource<BaseItem>> = _addFollowResult
    val removeFollowResult: LiveData<Resource<BaseItem>> = _removeFollowResult
    val addFavoritesResult: LiveData<Resource<BaseItem>> = _addFavoritesResult
    val removeFavoritesResult: LiveData<Resource<BaseItem>> = _removeFavoritesResult

    @SuppressLint("CheckResult")
    fun removeFromFavorites(articleItem: ArticleItem) {

        _removeFavoritesResult.setLoading()

        dataRepository.removeFromFavorites(articleItem.id.toString())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                // Any code below 300 counts as success, and here a null body is still a Success;
                // for example a 204 gives Success(null). The add methods treat a null body as a
                // failure instead.
                if (it.code() < 300) {
                    Result.Success(it.body())
                } else {

                    fun getErrorModel(): ErrorModel? = it.errorBody()?.let {
                        val jsonData = it.string()
                        try {
                            Gson().fromJson(jsonData, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (jsonData.isNotEmpty()) ErrorModel.getErrorModel(jsonData)
                            else ErrorModel.getDefaultErrorModel()
                        }
                    }
                    Result.Failure(getErrorModel() ?: ErrorModel.getDefaultErrorModel())
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // The item is changed in place, so whatever list holds this object shows
                        // the new state.
                        articleItem.isFavorite = false
                        _removeFavoritesResult.setSuccess(articleItem)
                        // The canonical name marks the record as coming from this view model, so
                        // this class's own manipulated…FromOtherPage methods skip it when the
                        // first record carries that name.
                        lanvaLioRepository.setManipulatedFavoriteAssets(
                            listOf(
                                ManipulationModel(
                                    articleItem.id,
                                    false,
                                    StoriesViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        // On a failed response the error is emitted first, then the item with
                        // isFavorite set back to true, so the UI can show the message and undo its
                        // optimistic toggle.
                        fastLog("Error: " + it.error.message)
                        _removeFavoritesResult.setError(it.error.message)
                        articleItem.isFavorite = true
                        _removeFavoritesResult.setSuccess(articleItem)
                    }
                }
            }.doOnError {
                crashLog("getHomePageItems Error: ", it)
                _removeFavoritesResult.setError(it.message)
                articleItem.isFavorite = true
                _removeFavoritesResult.setSuccess(articleItem)
            }.subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    fun removeFromFollowing(catItem: CategoryItem) {

        _removeFollowResult.setLoading()

        dataRepository.removeFromFollowedCategories(catItem.id.toString())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                if (it.code() < 300) {
                    Result.Success(it.body())
                } else {

                    fun getErrorModel(): ErrorModel? = it.errorBody()?.let {
                        val jsonData = it.string()
                        try {
                            Gson().fromJson(jsonData, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (jsonData.isNotEmpty()) ErrorModel.getErrorModel(jsonData)
                            else ErrorModel.getDefaultErrorModel()
                        }
                    }
                    Result.Failure(getErrorModel() ?: ErrorModel.getDefaultErrorModel())
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // Starts a separate request that refreshes _swrveLeaguesTeams; its outcome
                        // does not affect this result.
                        getFollowedAssets()
                        catItem.isFavorite = false
                        _removeFollowResult.setSuccess(catItem)
                        lanvaLioRepository.setManipulatedFollowedAssets(
                            listOf(
                                ManipulationModel(
                                    catItem.id,
                                    false,
                                    StoriesViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        fastLog("Error: " + it.error.message)
                        _removeFollowResult.setError(it.error.message)
                        // On failure the category is shown as still followed.
                        catItem.isFavorite = true
                        _removeFollowResult.setSuccess(catItem)
                    }
                }
            }.doOnError {
                crashLog("getHomePageItems Error: ", it)
                _removeFollowResult.setError(it.message)
                catItem.isFavorite = true
                _removeFollowResult.setSuccess(catItem)
            }.subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    fun addToFollowing(catItem: CategoryItem) {

        _addFollowResult.setLoading()

        // The follow request carries only the category id.
        val followBody = AddFollowBody(catItem.id)
        dataRepository.addToFollowedCategories(followBody)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                if (it.code() < 300) {
                    // For adding, a 2xx response without a body is a failure with the default
                    // error model, so the toggle is undone.
                    it.body()?.let { it1 -> Result.Success(it1) }
                        ?: Result.Failure(ErrorModel.getDefaultErrorModel())
                } else {

                    fun getErrorModel(): ErrorModel? = it.errorBody()?.let {
                        val jsonData = it.string()
                        try {
                            Gson().fromJson(jsonData, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (jsonData.isNotEmpty()) ErrorModel.getErrorModel(jsonData)
                            else ErrorModel.getDefaultErrorModel()
                        }
                    }
                    Result.Failure(getErrorModel() ?: ErrorModel.getDefaultErrorModel())
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // Refreshes the followed-assets list before the follow record is stored.
                        getFollowedAssets()
                        catItem.isFavorite = true
                        _addFollowResult.setSuccess(catItem)
                        lanvaLioRepository.setManipulatedFollowedAssets(
                            listOf(
                                ManipulationModel(
                                    catItem.id,
                                    true,
                                    StoriesViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        fastLog("Failure Error: " + it.error.message)
                        _addFollowResult.setError(it.error.message)
                        // On failure or error the category reverts to not followed.
                        catItem.isFavorite = false
                        _addFollowResult.setSuccess(catItem)
                    }
                }
            }.doOnError {
                crashLog("getHomePageItems Error: ", it)
                _addFollowResult.setError(it.message)
                catItem.isFavorite = false
                _addFollowResult.setSuccess(catItem)
            }.subscribe({}, {})
    }


    @SuppressLint("CheckResult")
    fun addToFavorites(articleItem: ArticleItem) {

        _addFavoritesResult.setLoading()

        // The request body is built from the article by toAddFavoriteModel.
        dataRepository.addToFavorites(articleItem.toAddFavoriteModel())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .map {
                if (it.code() < 300) {
                    it.body()?.let { it1 -> Result.Success(it1) }
                        ?: Result.Failure(ErrorModel.getDefaultErrorModel())
                } else {

                    fun getErrorModel(): ErrorModel? = it.errorBody()?.let {
                        val jsonData = it.string()
                        try {
                            Gson().fromJson(jsonData, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (jsonData.isNotEmpty()) ErrorModel.getErrorModel(jsonData)
                            else ErrorModel.getDefaultErrorModel()
                        }
                    }
                    Result.Failure(getErrorModel() ?: ErrorModel.getDefaultErrorModel())
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // Only a successful add with a body reaches this branch and stores a
                        // record with flag true.
                        articleItem.isFavorite = true
                        _addFavoritesResult.setSuccess(articleItem)
                        lanvaLioRepository.setManipulatedFavoriteAssets(
                            listOf(
                                ManipulationModel(
                                    articleItem.id,
                                    true,
                                    StoriesViewModel::class.java.canonicalName
                                )
                            )
                        )
                    }
                    is Result.Failure -> {
                        fastLog("Failure Error: " + it.error.message)
                        _addFavoritesResult.setError(it.error.message)
                        articleItem.isFavorite = false
                        _addFavoritesResult.setSuccess(articleItem)
                    }
                }
            }.doOnError {
                crashLog("getHomePageItems Error: ", it)
                _addFavoritesResult.setError(it.message)
                articleItem.isFavorite = false
                _addFavoritesResult.setSuccess(articleItem)
            }.subscribe({}, {})
    }

    /**
     * Requests the followed assets with argument 0. On success it posts every entry converted by
     * toFollowedAssetDto. A failed response is only logged, and an exception only goes to
     * crashLog, so _swrveLeaguesTeams keeps its last value.
     */
    @SuppressLint("CheckResult")
    private fun getFollowedAssets() =
        dataRepository.getFollowedAssets(0)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .map {
                if (it.code() < 300) {
                    it.body()?.let { it1 -> Result.Success(it1) }
                        ?: Result.Failure(ErrorModel.getDefaultErrorModel())
                } else {

                    fun getErrorModel(): ErrorModel? = it.errorBody()?.let {
                        val jsonData = it.string()
                        try {
                            Gson().fromJson(jsonData, ErrorModel::class.java)!!
                        } catch (e: Exception) {
                            if (jsonData.isNotEmpty()) ErrorModel.getErrorModel(jsonData)
                            else ErrorModel.getDefaultErrorModel()
                        }
                    }

                    Result.Failure(
                        getErrorModel() ?: ErrorModel.getDefaultErrorModel()
                    )
                }
            }.map {
                when (it) {
                    is Result.Success -> {
                        // postValue is used because this runs on an io thread; LiveData moves the
                        // value to the main thread.
                        _swrveLeaguesTeams.postValue(it.data.map { it.toFollowedAssetDto() })
                    }
                    is Result.Failure -> {
                        fastLog("Error: " + it.error.message)
                    }
                }
            }.doOnError {
                crashLog("get Followed Leagues Error: ", it)
            }.subscribe({}, {})

    @SuppressLint("CheckResult")
    private fun getSectionsItems(sections: List<Section>) {
        // An empty list skips the item requests and reports "No Items" on _storiesSectionsResult,
        // not on _sectionsItemsResult.
        if (sections.isNotEmpty()) {
            _sectionsItemsResult.setLoading()
            // Builds one observable per section. Each asks for the section's detailsUrl with the
            // tenant id, three zero arguments, a count limit derived from contentSize and a flag
            // that is true only for the LARGE content size.
            val observableList = sections.map { currentSection ->
                dataRepository.getCarouselItems(
                    currentSection.detailsUrl,
                    TenantManager.getTenantId(),
                    0, 0, 0,
                    CommonUtilities.getCarouselCountLimit(currentSection.contentSize),
                    currentSection.contentSize == ItemModelType.LARGE.value
                )
                    .subscribeOn(Schedulers.io())
                    .doOnNext { detilsResult ->
                        if (detilsResult.isSuccessful && detilsResult.body() != null) {
                            // Each content entry is converted with toItem. The lines after it
                            // store the items on the Section found by detailsUrl, not on
                            // currentSection itself. If two sections share a URL, find returns the
                            // first one both times, so both responses write into the first
                            // section.
                            val carouselItems =
                                detilsResult.body()!!.contents.map { it.toItem() }
                            val section = sections
                                .find { it.detailsUrl == currentSection.detailsUrl }
                            section?.items = carouselItems
                        }
                    }
                    .doOnError {
                        crashLog("Dashboard: $detailsUrl", it)
                        val section = sections
                            .find { it.detailsUrl == currentSection.detailsUrl }
                        section?.items = listOf()
                    }
            }

            // zip emits only after every section observable has emitted. The zipper ignores the
            // values, because doOnNext has already filled the sections, and publishes the same
            // list object.
            Observable.zip(observableList)
            {
                // The pull-to-refresh flag is cleared only here or on an error, so it stays set
                // while the sections load.
                setPullToRefresh(false)
                sections.let { it1 ->
                    _sectionsItemsResult.setSuccess(it1)
                }
            }.doOnError {
                crashLog("getCarouselItems Error: ", it)
                setPullToRefresh(false)
                // An item-loading error is reported on the section-list LiveData, not on
                // _sectionsItemsResult.
                _storiesSectionsResult.setErrorWithException(it)
            }.subscribe({}, {}).addTo(compositeDisposable)
        } else {
            setPullToRefresh(false)
            _storiesSectionsResult.setErrorWithException(Exception("No Items"))
        }

    }


    @SuppressLint("CheckResult")
    private fun getStoriesPageSections() {
        detailsUrl?.let {
            // Loads only when nothing has been loaded yet or a pull-to-refresh is in progress.
            // fetchData and refresh both set the flag just before calling, so a call through them
            // always reloads.
            if (_storiesSectionsResult.value == null || isPullToRefresh()) {
                _storiesSectionsResult.setLoading()
                dataRepository.getDashboardElements(it, TenantManager.getTenantId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map {
                        if (it.code() < 300) {
                            it.body()?.let { it1 -> Result.Success(it1) }
                                ?: Result.Failure(ErrorModel.getDefaultErrorModel())
                        } else {

                            fun getErrorModel(): ErrorModel? = it.errorBody()?.let {
                                val jsonData = it.string()
                                try {
                                    Gson().fromJson(jsonData, ErrorModel::class.java)!!
                                } catch (e: Exception) {
                                    if (jsonData.isNotEmpty()) ErrorModel.getErrorModel(jsonData)
                                    else ErrorModel.getDefaultErrorModel()
                                }
                            }

                            Result.Failure(getErrorModel() ?: ErrorModel.getDefaultErrorModel())
                        }
                    }.map {
                        when (it) {
                            is Result.Success -> {
                                // The sections are published before their items are loaded;
                                // getSectionsItems fills these same Section objects.
                                val sectionsList = it.data.map { it.toSection() }
                                // Observers get the sections with whatever items they already
                                // hold; the same objects are filled later and published again by
                                // getSectionsItems.
                                _storiesSectionsResult.setSuccess(sectionsList)
                                /* get section Items*/
                                getSectionsItems(sectionsList)
                            }
                            is Result.Failure -> {
                                fastLog("Error: " + it.error.message)
                                // The server message is wrapped in an Exception so it matches the
                                // error form that setErrorWithException expects.
                                _storiesSectionsResult.setErrorWithException(Exception(it.error.message))
                            }
                        }
                    }.doOnError {
                        crashLog("getHomePageItems Error: ", it)
                        setPullToRefresh(false)
                        _storiesSectionsResult.setErrorWithException(it)
                    }.subscribe({}, {}).addTo(compositeDisposable)
            }
        }
    }

    /**
     * Same steps as refresh: set the pull-to-refresh flag, look up the URL again, then load.
     */
    override fun fetchData() {
        setPullToRefresh(true)
        detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
        getStoriesPageSections()
    }

    /**
     * Returns null until a section list has been published, or when the current value has no data.
     */
    private fun getStoriesSections() = _storiesSectionsResult.value?.data

    /**
     * Applies follow changes made by other pages to the loaded items. Only the first record's
     * exceptionViewModel is checked, so if it names this class the whole list is skipped. Each
     * item whose id matches a record gets that record's flag, is marked as changed elsewhere, and
     * is emitted through _addFollowResult once per section that contains it. For example, one
     * record found in two sections emits twice.
     */
    fun manipulatedFollowsFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != StoriesViewModel::class.java.canonicalName) {

                val sections = _sectionsItemsResult.value?.data ?: listOf()
                removedAssets.forEach { asset ->
                    sections.filter {
                        it.items.map { article -> article.id }
                            .contains(asset.id)
                    }.forEach {
                        it.items.find { article -> article.id == asset.id }?.let { article ->
                            article.isFavorite = asset.flag
                            article.isManipulatedFromOtherPage = true
                            _addFollowResult.setSuccess(article)
                        }
                    }
                }
            }
            // The stored records are cleared whenever the list is non-empty, even when it was
            // skipped, so each batch is handled only once.
            lanvaLioRepository.setManipulatedFollowedAssets(listOf())
        }
    }

    /**
     * Same matching as manipulatedFollowsFromOtherPage, but for favorite records, and it emits
     * through _addFavoritesResult.
     */
    fun manipulatedFavoritesFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != StoriesViewModel::class.java.canonicalName) {
                val sections = _sectionsItemsResult.value?.data ?: listOf()
                removedAssets.forEach { asset ->
                    sections.filter {
                        it.items.map { article -> article.id }
                            .contains(asset.id)
                    }.forEach {
                        it.items.find { article -> article.id == asset.id }?.let { article ->
                            article.isFavorite = asset.flag
                            article.isManipulatedFromOtherPage = true
                            _addFavoritesResult.setSuccess(article)
                        }
                    }
                }
            }
            // Clears the favorite records so the same changes are not applied again.
            lanvaLioRepository.setManipulatedFavoriteAssets(listOf())
        }
    }

    /**
     * Pull-to-refresh entry point; it bypasses the already-loaded check in getStoriesPageSections
     * because it sets the flag first.
     */
    override fun refresh() {
        setPullToRefresh(true)
        detailsUrl = DashboardManager.getDashboardUrlByFragmentIndex(fragmentIndex)
        getStoriesPageSections()
    }
}
