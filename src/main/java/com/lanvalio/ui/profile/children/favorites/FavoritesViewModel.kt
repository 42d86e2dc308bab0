package com.lanvalio.ui.profile.children.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.profile.FavoriteAssetDto
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.setError
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toEmptyResult
import com.lanvalio.internal.toResult
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The profile's favourites: the user's favourite videos and stories from the server, a page at a
 * time ("see more" asks for the next), their removal, and the edit mode that the profile's
 * toolbar button starts. Removals reach the other screens through LanvaLioRepository.
 */
class FavoritesViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /** One of the two lists: the content types it asks for, the pages loaded and what they hold. */
    private inner class Favorites(val contentTypeFilter: String) {
        /**
         * Index of the highest page loaded; pages count from 0.
         */
        var lastPage = 0
        var loaded: List<FavoriteAssetDto> = emptyList()
        val items = MutableLiveData<Resource<List<FavoriteAssetDto>>>()
        val seeMore = MutableLiveData<Boolean>()
        val showRemoveLayout = MutableLiveData(false)

        /** Loads pages [from]..[to] and puts them after the pages before [from]. */
        fun load(from: Int, to: Int) {
            // Both lists report to the same _getFavoriteResult, so it shows whichever load
            // finished last.
            _getFavoriteResult.setLoading()
            // Pages are fetched one after another, in order, and collected; range(from, count)
            // with from = 1, to = 3 asks for pages 1, 2 and 3.
            compositeDisposable.add(
                Observable.range(from, to - from + 1)
                    .concatMap { dataRepository.getFavorites(it, contentTypeFilter).toResult() }
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ results ->
                        val error = results.firstNotNullOfOrNull { if (it is Result.Failure) it.error else null }
                        // One failed page drops the whole batch; loaded and lastPage keep their
                        // earlier values.
                        if (error != null) {
                            items.setError(error.message)
                            _getFavoriteResult.setError(error.message)
                            return@subscribe
                        }
                        // Every result is a Success here, after the failure check above.
                        val pages = results.map { (it as Result.Success).data.map { item -> item.toFavoriteVideoDto() } }
                        // Pages before [from] are kept: with PAGE_SIZE 4, load(2, 2) keeps the
                        // first 8 items and appends page 2; load(0, n) replaces everything.
                        lastPage = to
                        loaded = loaded.take(from * PAGE_SIZE) + pages.flatten()
                        // "See more" shows while the last page came back full; with exactly 8
                        // items it still shows, and the next page comes back empty.
                        seeMore.postValue(pages.last().size >= PAGE_SIZE)
                        items.setSuccess(loaded)
                        _getFavoriteResult.setSuccess(Unit)
                    }, {
                        items.setError(it.message, it)
                        _getFavoriteResult.setError(it.message, it)
                    })
            )
        }
    }

    /**
     * The filter strings go to the server as they stand.
     */
    private val videos = Favorites("not(ARTICLE)")
    private val stories = Favorites("ARTICLE")

    val favoriteVideos: List<FavoriteAssetDto> get() = videos.loaded
    val favoriteStories: List<FavoriteAssetDto> get() = stories.loaded

    val favoriteVideoItems: LiveData<Resource<List<FavoriteAssetDto>>> get() = videos.items
    val favoriteStoriesItems: LiveData<Resource<List<FavoriteAssetDto>>> get() = stories.items
    val seeMoreVidsVisibility: LiveData<Boolean> get() = videos.seeMore
    val seeMoreStoriesVisibility: LiveData<Boolean> get() = stories.seeMore
    val showRemoveFavoriteVideosLayout: LiveData<Boolean> get() = videos.showRemoveLayout
    val showRemoveFavoriteStoriesLayout: LiveData<Boolean> get() = stories.showRemoveLayout

    private val _selectAllFavorites = SingleLiveEvent<Unit>()
    val selectAllFavorites: LiveData<Unit>
        get() = _selectAllFavorites

    private val _getFavoriteResult = MutableLiveData<Resource<Unit>>()
    val getFavoriteResult: LiveData<Resource<Unit>>
        get() = _getFavoriteResult

    private val _removeFavoriteResult = SingleLiveEvent<Resource<Unit>>()
    val removeFavoriteResult: LiveData<Resource<Unit>>
        get() = _removeFavoriteResult

    /** Whether the lists are in edit mode: the toolbar button then selects all instead of editing. */
    private val _toolbarEditButton = MutableLiveData(false)
    val toolbarEditButton: LiveData<Boolean>
        get() = _toolbarEditButton

    init {
        fetchData()
    }

    override fun fetchData() {
        // from = 0 keeps none of the old items, so both lists start over at their first page.
        videos.load(0, 0)
        stories.load(0, 0)
    }

    override fun refresh() = fetchData()

    fun initToolbarEditButton(isEditing: Boolean) {
        _toolbarEditButton.value = isEditing
    }

    /** The toolbar button: edit mode for the lists that hold items, or, in edit mode, select all. */
    fun editButtonClicked() {
        if (_toolbarEditButton.value == true) {
            _selectAllFavorites.value = Unit
            return
        }
        // Only lists that hold items show their remove layout; edit mode starts even when both are
        // empty.
        if (videos.loaded.isNotEmpty()) videos.showRemoveLayout.value = true
        if (stories.loaded.isNotEmpty()) stories.showRemoveLayout.value = true
        initToolbarEditButton(true)
    }

    fun getNextFavoriteVideosPage() = videos.load(videos.lastPage + 1, videos.lastPage + 1)

    fun getNextFavoriteStoriesPage() = stories.load(stories.lastPage + 1, stories.lastPage + 1)

    fun hideRemoveFavoriteVideosLayout() {
        videos.showRemoveLayout.value = false
    }

    fun hideRemoveFavoriteStoriesLayout() {
        stories.showRemoveLayout.value = false
    }

    /**
     * Removes [items] on the server; [contentType] ("VOD_ASSET" or "ARTICLE") names their list,
     * whose loaded pages are then fetched again.
     */
    fun removeFromFavorites(items: List<FavoriteAssetDto>, contentType: String) {
        if (items.isEmpty()) return
        // Any contentType other than "ARTICLE" is taken as the videos.
        val list = if (contentType == "ARTICLE") stories else videos
        _removeFavoriteResult.setLoading()
        compositeDisposable.add(
            dataRepository.removeFromFavorites(items.joinToString(",") { it.id.toString() })
                .subscribeOn(Schedulers.io())
                .toEmptyResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            lanvaLioRepository.setManipulatedFavoriteAssets(items.map {
                                // Tagged with this class's name as the source of the change.
                                ManipulationModel(it.id, false, FavoritesViewModel::class.java.canonicalName!!)
                            })
                            _removeFavoriteResult.setSuccess(Unit)
                            // Fetches pages 0 to lastPage again, so removed items drop out and
                            // later items move up; after load(0, 2) pages 0, 1 and 2 are fetched
                            // again.
                            list.load(0, list.lastPage)
                        }
                        is Result.Failure -> _removeFavoriteResult.setError(result.error.message)
                    }
                }, { _removeFavoriteResult.setError(it.message, it) })
        )
    }

    private companion object {
        /** The page size that DataService.getFavorites asks for. */
        const val PAGE_SIZE = 4
    }
}
