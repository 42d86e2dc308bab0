/*
 * Backs the search screen. On creation it looks up a stored dashboard by the SEARCH_DASHBOARD tag,
 * loads that dashboard's sections and then each section's carousel items, and publishes them
 * through LiveData. Typed queries trigger suggestion requests and feed three paged result lists:
 * all content, non-article content and articles. Each new page is merged by id into the list
 * already shown, and further pages are gated by the last total the server reported. Favorite and
 * reminder toggles call the remote repository and, on failure, undo the flag on the matching item
 * in the loaded sections; changes made on other screens arrive as ManipulationModel lists and are
 * applied to the same items. Requests run on RxJava worker threads and report through setLoading,
 * setSuccess and setError on the matching holder.
 */
package com.lanvalio.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.RecentSearchDto
import com.lanvalio.data.models.VideoContentModel
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.data.repository.search.SearchRepositoryImpl
import com.lanvalio.data.room_database.entities.RecentSearchesEntity
import com.lanvalio.internal.ItemModelType
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.VodType
import com.lanvalio.internal.addTo
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toEmptyResult
import com.lanvalio.internal.toResult
import com.lanvalio.ui.base.BaseViewModel
import com.lanvalio.ui.search.search_result.SearchResultsScreenData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Uses three repositories: the local one for favorite and reminder changes shared across screens,
 * the data one for every remote call, and the search one for the shared search bar visibility
 * flag.
 */
class SearchViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository,
    private val searchRepositoryImpl: SearchRepositoryImpl
) : BaseViewModel() {

    companion object {
        /**
         * Tag that init uses to fetch the search dashboard entity from the local dashboards store.
         */
        const val SEARCH_DASHBOARD = "SEARCH_DASHBOARD"
    }

    /**
     * Zero-based page to request next for each result tab. setSearchedText resets all three, and
     * the increment methods advance them one at a time.
     */
    private var pageAllIndex = 0
    private var pageWatchIndex = 0
    private var pageStoriesIndex = 0
    /**
     * Last totalElements reported by the server for each tab. The increment methods only request
     * another page while the value is above 20.
     */
    private var totalElementsAllContentType = 0
    private var totalElementsWatchContentType = 0
    private var totalElementsStoriesContentType = 0

    /**
     * Set from the stored dashboard entity in init. Until that lookup delivers a url it stays
     * null, so refresh and fetchData do nothing.
     */
    private var dashboardUrl: String? = null

    /**
     * Favorite changes made on other screens. The screen passes them to
     * manipulatedFavoritesFromOtherPage, which empties the shared list after handling them.
     */
    val manipulatedFavoriteAssets: LiveData<List<ManipulationModel>> =
        lanvaLioRepository.getManipulatedFavoriteAssets()
    /**
     * Carries the VideoItem whose favorite flag changed, both from direct toggles here and from
     * changes applied from other screens.
     */
    private val _addFavoritesResult: SingleLiveEvent<Resource<BaseItem>> = SingleLiveEvent()
    private val _removeFavoritesResult: SingleLiveEvent<Resource<BaseItem>> = SingleLiveEvent()
    /**
     * The Temporary pair works from a vod id alone and never touches a loaded item or section.
     */
    private val _addFavoritesResultTemporary: SingleLiveEvent<Resource<AddFavoriteBody>> =
        SingleLiveEvent()
    private val _removeFavoritesResultTemporary: SingleLiveEvent<Resource<Int>> = SingleLiveEvent()

    /**
     * Dashboard sections, published before their carousel items have been requested.
     */
    private val _pageSectionsResult = MutableLiveData<Resource<List<Section>>>()
    /**
     * Holds the same Section objects as the page result, with items filled in. Rollbacks and
     * cross-screen updates change these objects in place and then republish the list.
     */
    private val _sectionsItemsResult = MutableLiveData<Resource<List<Section>>>()
    private val _suggestionsResult = MutableLiveData<Resource<List<String>>>()

    /**
     * Current query. Every content request reads it with !!, so a query must be set before any of
     * them runs.
     */
    private val _searchText = MutableLiveData<String>()

    /**
     * Accumulated results per tab. New pages are merged into the current list, so the lists have
     * to be nulled between different queries.
     */
    private val _vodContentResultTypeAll = MutableLiveData<Resource<List<VideoContentModel>>>()
    private val _vodContentResultTypeWatch = MutableLiveData<Resource<List<VideoContentModel>>>()
    private val _vodContentResultTypeStories = MutableLiveData<Resource<List<VideoContentModel>>>()

    private val _addRemindersResult: SingleLiveEvent<Resource<BaseItem>> = SingleLiveEvent()
    private val _removeRemindersResult: SingleLiveEvent<Resource<BaseItem>> = SingleLiveEvent()
    /**
     * Reminder changes made on other screens, handled by manipulatedRemindersFromOtherPage in the
     * same way as favorites.
     */
    val manipulatedRemindedAssets: LiveData<List<ManipulationModel>> =
        lanvaLioRepository.getManipulatedReminderAssets()

    /**
     * Reports remote history clears, and also receives exceptions thrown by the clearSearchEntry
     * request.
     */
    private val _searchHistory: SingleLiveEvent<Resource<Int>> = SingleLiveEvent()
    private val _clearSearchEntryResult:SingleLiveEvent<Resource<Int>> = SingleLiveEvent()
    /**
     * Collects the three raw responses of searchAllStoriesWatch. A null slot means that response
     * has not arrived yet.
     */
    private var searchesResults: SearchResultsScreenData = SearchResultsScreenData()

    private val _searchScreenData = MutableLiveData<Resource<SearchResultsScreenData>>()

    /**
     * Streams the recent-search rows from the local store, maps each row to a DTO and exposes the
     * stream as LiveData. A table with no rows yields an empty list.
     */
    val recentSearches: LiveData<List<RecentSearchDto>> =
        RoomManager.recentSearchesRepository.getAll().map { entities ->
            fastLog("Entities size: ${entities.size}")
            // Mapping an empty list would also give an empty list, so both branches produce the
            // same result when there are no rows.
            if(entities.isNotEmpty()){
                entities.map { it.toRecentSearchDto() }
            } else{
                emptyList()
            }
        }.toLiveData()
    /**
     * Shared visibility flag held by the search repository. setSearchBarVisibility writes to the
     * same repository.
     */
    private val searchBarVisibility: LiveData<Boolean> = searchRepositoryImpl.getSearchBarVisibility()

    /**
     * Looks up the dashboard once, at construction. getByTag may return null, and in that case
     * nothing is loaded and dashboardUrl stays null. Errors from the lookup are only logged.
     */
    init {
        val searchDashboardLT = RoomManager.dashboardsRepository.getByTag(SEARCH_DASHBOARD)
        searchDashboardLT?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({ dashboardEntity ->
                dashboardUrl = dashboardEntity?.detailsUrl
                // Each emission that carries a url calls getPageItems. The guard in that method
                // skips the request once sections already hold a value; a null detailsUrl skips
                // loading altogether.
                dashboardUrl?.let { url ->
                    getPageItems(url)
                }
            }, { error ->
                fastLog(error.toString())
            })?.addTo(compositeDisposable)
    }

    val addFavoritesResult: LiveData<Resource<BaseItem>>
        get() = _addFavoritesResult

    fun getAddFavoritesResultTemporary(): LiveData<Resource<AddFavoriteBody>> {
        return _addFavoritesResultTemporary
    }

    val addRemindersResult: LiveData<Resource<BaseItem>>
        get() = _addRemindersResult

    val clearSearchEntryResult: LiveData<Resource<Int>>
        get() = _clearSearchEntryResult

    val pageSectionsResult: LiveData<Resource<List<Section>>>
        get() = _pageSectionsResult

    val removeFavoritesResult: LiveData<Resource<BaseItem>>
        get() = _removeFavoritesResult

    fun getRemoveFavoritesResultTemporary(): LiveData<Resource<Int>> {
        return _removeFavoritesResultTemporary
    }

    val removeRemindersResult: LiveData<Resource<BaseItem>>
        get() = _removeRemindersResult

    fun getSearchBarVisibility(): LiveData<Boolean> {
        return searchBarVisibility
    }

    val searchHistory: LiveData<Resource<Int>>
        get() = _searchHistory

    /**
     * Turns to success only after all three responses of searchAllStoriesWatch have been stored.
     */
    fun getSearchScreenData(): LiveData<Resource<SearchResultsScreenData>> {
        return _searchScreenData
    }

    val searchText: LiveData<String>
        get() = _searchText

    /**
     * Returns null until a query has been entered or set.
     */
    fun getSearchedText(): String? {
        return _searchText.value
    }

    val sectionsItemsResult: LiveData<Resource<List<Section>>>
        get() = _sectionsItemsResult

    val suggestionsResult: LiveData<Resource<List<String>>>
        get() = _suggestionsResult

    fun getVodContentResultTypeAll(): LiveData<Resource<List<VideoContentModel>>> {
        return _vodContentResultTypeAll
    }

    fun getVodContentResultTypeStories(): LiveData<Resource<List<VideoContentModel>>> {
        return _vodContentResultTypeStories
    }

    fun getVodContentResultTypeWatch(): LiveData<Resource<List<VideoContentModel>>> {
        return _vodContentResultTypeWatch
    }

    /**
     * Loads the next page only when a result is present, it is not loading, and the server
     * reported more than 20 elements. For example, with totalElementsAllContentType at 45 and
     * pageAllIndex at 0, a call requests page 1, and each later call under the same conditions
     * moves one page further. A null value, such as after clearResults, blocks paging.
     */
    fun incrementContentTypeAllPage(){
        getVodContentResultTypeAll().value?.takeIf { it.state !is ResourceState.LOADING }?.let {
            if(totalElementsAllContentType > 20) {
                pageAllIndex++
                getVodContentTypeAll()
            }
        }
    }

    /**
     * Same gating as the all tab, using the stories index and the stories total.
     */
    fun incrementContentTypeStoriesPage(){
        getVodContentResultTypeStories().value?.takeIf { it.state !is ResourceState.LOADING }?.let {
            if(totalElementsStoriesContentType > 20) {
                pageStoriesIndex++
                getVodContentTypeStories()
            }
        }
    }

    /**
     * Same gating as the all tab, using the watch index and the watch total.
     */
    fun incrementContentTypeWatchPage(){
        getVodContentResultTypeWatch().value?.takeIf { it.state !is ResourceState.LOADING }?.let {
            if(totalElementsWatchContentType > 20) {
                pageWatchIndex++
                getVodContentTypeWatch()
            }
        }
    }

    /**
     * Marks the item as a favorite only after the server accepts the request. On failure, the
     * matching item in the loaded sections is found by the item's source carousel id and its own
     * id, set back to not favorite, and the sections list is republished so the carousel redraws.
     */
    fun addToFavorites(vodItem: VideoItem) {
        setLoading(_addFavoritesResult)
        dataRepository.addToFavorites(vodItem.toAddFavoriteModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // Updates the passed item itself. isManipulatedFromOtherPage is cleared so
                        // observers can tell a direct toggle from one applied by
                        // manipulatedFavoritesFromOtherPage.
                        vodItem.isFavorite = true
                        vodItem.isManipulatedFromOtherPage = false
                        setSuccess(_addFavoritesResult, vodItem)
                    }

                    is Result.Failure -> {
                        setError(_addFavoritesResult, result.error.message)
                        // Because of orEmpty, when no sections are loaded nothing is rolled back,
                        // but an empty success is still published.
                        val sections = _sectionsItemsResult.value?.data.orEmpty()
                        sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.isFavorite = false
                        setSuccess(_sectionsItemsResult, sections)
                    }
                }
            }
            .doOnError { error ->
                setError(_addFavoritesResult, error.message)
                // The same rollback runs for exceptions thrown by the request. doOnError sees them
                // before the empty error handler passed to subscribe swallows them.
                val sections = _sectionsItemsResult.value?.data.orEmpty()
                sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.isFavorite = false
                setSuccess(_sectionsItemsResult, sections)
            }
            .subscribe({}, {})
    }

    /**
     * Adds a favorite by id only. On success it publishes the body from the result, and no section
     * item is changed.
     */
    fun addToFavoritesTemporary(vodId: Int): Unit {
        setLoading(_addFavoritesResultTemporary)
        dataRepository.addToFavorites(AddFavoriteBody(vodId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        setSuccess(_addFavoritesResultTemporary, result.data)
                    }
                    is Result.Failure -> {
                        fastLog("Failure Error: ${result.error.message}")
                        setError(_addFavoritesResultTemporary, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                crashLog("addFavoritesResult Error: ", error)
                setError(_addFavoritesResultTemporary, error.message)
            }
            .subscribe({}, {})
    }

    /**
     * Ignores a null text. The insert runs on a new plain thread, so the local store is not
     * written from the calling thread.
     */
    fun addToRecentSearches(text: String?): Unit {
        text?.let {
            Thread { RoomManager.recentSearchesRepository.insert(RecentSearchesEntity(it, 0)) }.start()
        }
    }

    /**
     * Mirrors addToFavorites for reminders: hasNotification is set on success and reset to false
     * on the matching section item when the call fails or throws.
     */
    fun addToReminders(vodItem: VideoItem): Unit {
        setLoading(_addRemindersResult)
        dataRepository.addReminder(vodItem.toAddReminderModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        vodItem.hasNotification = true
                        vodItem.isManipulatedFromOtherPage = false
                        setSuccess(_addRemindersResult, vodItem)
                    }
                    is Result.Failure -> {
                        fastLog("Failure Error: ${result.error.message}")
                        setError(_addRemindersResult, result.error.message)
                        val sections = _sectionsItemsResult.value?.data.orEmpty()
                        sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.hasNotification = false
                        setSuccess(_sectionsItemsResult, sections)
                    }
                }
            }
            .doOnError { error ->
                crashLog("addRemindersResult Error: ", error)
                setError(_addRemindersResult, error.message)
                val sections = _sectionsItemsResult.value?.data.orEmpty()
                // Like the other rollbacks, this one uses firstOrNull, so a missing carousel or
                // item is skipped.
                sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.hasNotification = false
                setSuccess(_sectionsItemsResult, sections)
            }
            .subscribe({}, {})
    }

    /**
     * Nulls a tab's list only when it currently holds a non-empty list; an empty or loading value
     * is left as it is. It assigns value directly, so LiveData requires it to be called on the
     * main thread.
     */
    fun clearResults(): Unit {
        getVodContentResultTypeAll().value?.data?.takeIf { it.isNotEmpty() }
            ?.let { _vodContentResultTypeAll.value = null }
        getVodContentResultTypeStories().value?.data?.takeIf { it.isNotEmpty() }
            ?.let { _vodContentResultTypeStories.value = null }
        getVodContentResultTypeWatch().value?.data?.takeIf { it.isNotEmpty() }
            ?.let { _vodContentResultTypeWatch.value = null }
    }

    /**
     * Deletes the entry remotely by its text first. Only on success is the id published and the
     * local row removed, so a failed remote delete leaves the entry in recent searches.
     */
    fun clearSearchEntry(entry:RecentSearchDto): Unit {
        setLoading(_clearSearchEntryResult)
        dataRepository.deleteSearchEntry(entry.text)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toEmptyResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // After the success is published, the local row is removed by id on a
                        // separate thread.
                        setSuccess(_clearSearchEntryResult, entry.id)
                        deletedSearchEntry(entry)
                    }

                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_clearSearchEntryResult, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                setError(_searchHistory, error.message)
            }
            .subscribe({}, {})
    }

    /**
     * Clears only the local recent-search rows; clearSearches clears the remote history.
     */
    fun clearSearchHistory(): Unit {
        Thread { RoomManager.recentSearchesRepository.clearAll() }.start()
    }

    /**
     * Unlike clearResults, always nulls all three lists and the combined screen data. It uses
     * postValue, so it may be called from any thread.
     */
    fun clearSearchResults(): Unit {
        _vodContentResultTypeAll.postValue(null)
        _vodContentResultTypeWatch.postValue(null)
        _vodContentResultTypeStories.postValue(null)
        _searchScreenData.postValue(null)
    }

    /**
     * Clears the remote search history and, on success, publishes 0 on searchHistory. Local rows
     * are left untouched here.
     */
    fun clearSearches() {
        setLoading(_searchHistory)
        dataRepository.clearSearchHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toEmptyResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        setSuccess(_searchHistory, 0)
                    }

                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_searchHistory, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                crashLog("clear searches Error: ", error)
                setError(_searchHistory, error.message)
            }
            .subscribe({}, {})
    }

    /**
     * Removes the local row by id on a new plain thread.
     */
    fun deletedSearchEntry(entry:RecentSearchDto): Unit {
        Thread { RoomManager.recentSearchesRepository.deleteById(entry.id) }.start()
    }

    /**
     * Stores the text through value, so it must run on the main thread. Suggestions are requested
     * only when the length is exactly 3: typing "abc" requests them, "abcd" does not, and deleting
     * back to "abc" requests them again.
     */
    fun enteredSearchText(text: String?) {
        _searchText.value = text
        if (!_searchText.value.isNullOrEmpty()) {
            // Suggestions are requested once the query reaches three characters
            if (_searchText.value!!.length == 3) {
                getSuggestions()
            }
        }
    }

    /**
     * Fetches the dashboard sections for the url and tenant, then loads their items. The guard
     * skips the request whenever _pageSectionsResult already holds a value, so repeated refresh or
     * fetchData calls do not reload sections that are already there.
     */
    private fun getPageItems(url: String) {
        if (_pageSectionsResult.value == null) {
            setLoading(_pageSectionsResult)
            dataRepository.getDashboardElements(url, TenantManager.getTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toResult()
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            // Sections are published before their items arrive. getSectionsItems
                            // then fills the same objects in place.
                            result.data
                                .map { it.toSection() }
                                .let{
                                    setSuccess(_pageSectionsResult, it)
                                    getSectionsItems(it)
                                }
                        }
                        is Result.Failure -> {
                            fastLog("Error: ${result.error.message}")
                            // The failure message is wrapped in an Exception so this holder
                            // carries an exception, just as it does on the thrown-error path.
                            setErrorWithException(_pageSectionsResult, Exception(result.error.message))
                        }
                    }
                }
                .doOnError { error ->
                    crashLog("pageSectionsResult Error: ", error)
                    setErrorWithException(_pageSectionsResult, error)
                }
                .subscribe({}, {})
        }
    }

    /**
     * Returns the loaded sections, or null while none have loaded.
     */
    private fun getPageSections() : List<Section>? {
        return _pageSectionsResult.value?.data
    }

    /**
     * Starts one carousel request per section, each subscribed on its own io thread, and zips
     * them, so _sectionsItemsResult reaches success only after every request has emitted. If any
     * request throws, the zip fails and the error is set on _pageSectionsResult, not on the items
     * holder. With an empty section list, zip has no sources and completes without calling the
     * combiner, so no success is published.
     */
    private fun getSectionsItems(sections: List<Section>) {
        setLoading(_sectionsItemsResult)
        sections.map {
            // Small carousels send no size, while all other carousels ask for 10 items. Large
            // carousels also request the short summary.
            val size = if (it.contentSize == ItemModelType.SMALL.value) null else 10
            dataRepository.getCarouselItems(
                url = it.detailsUrl,
                tenantId = TenantManager.getTenantId(),
                size = size,
                getSummaryShort = it.contentSize == ItemModelType.LARGE.value
            )
            .subscribeOn(Schedulers.io())  // Schedule each observable on its own thread
            .doOnNext { response ->
                if (response.isSuccessful && response.body() != null) {
                    // Each response fills in the items of the section with the same detailsUrl in
                    // the list being loaded (not read back from _pageSectionsResult, whose value
                    // may still be on its way from this worker thread).
                    val sectionItemsContents = response.body()!!.contents.map { contentDto -> contentDto.toItem() }
                    // first always finds a match here, because the list contains the section being
                    // loaded. If two sections share a detailsUrl, both responses fill the first of
                    // them.
                    sections
                        .first { section -> section.detailsUrl == it.detailsUrl }
                        .items = sectionItemsContents
                }
            }
            .doOnError { error ->
                crashLog("Dashboard Search: ", error)
                // A failed carousel is left with no items, but the error still propagates into the
                // zip.
                sections.firstOrNull { s -> s.detailsUrl == it.detailsUrl }?.items = emptyList()
            }
        }
            .let { Observable.zip(it) {
                // The combiner ignores the zipped values and publishes the sections list that the
                // doOnNext steps have filled.
                setSuccess(_sectionsItemsResult, sections)
                Unit
            } }
            .doOnError { error ->
                crashLog("getCarouselItems Error: ", error)
                setErrorWithException(_pageSectionsResult, error)
            }
            .subscribe({}, {})
    }

    /**
     * Requests suggestions for the current query, or for an empty string when none is set, and
     * publishes the English list, which is empty when absent. Debounce and distinctUntilChanged
     * act only on this one request's emissions, because each call builds a new chain.
     */
    fun getSuggestions(): Unit {
        val query = searchText.value ?: ""
        setLoading(_suggestionsResult)
        dataRepository.getVodSuggestion(query, TenantManager.getTenantId())
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        setSuccess(_suggestionsResult, result.data.suggestions.EN.orEmpty())
                    }
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setErrorWithException(_suggestionsResult, Exception(result.error.message))
                    }
                }
            }
            .doOnError { error ->
                crashLog("suggestionsResult Error: ", error)
                setErrorWithException(_suggestionsResult, error)
            }
            .subscribe({}, {})
    }

    /**
     * Fetches page pageAllIndex of all content for the current query and appends the new items to
     * the existing list. Earlier items stay first, and ids already present are skipped. For
     * example, shown ids 1 and 2 plus page ids 2 and 3 give 1, 2, 3.
     */
    private fun getVodContentTypeAll(): Unit {
        setLoading(_vodContentResultTypeAll)
        dataRepository.getVodContent(TenantManager.getTenantId(), VodType.ALL.value, _searchText.value!!, page = pageAllIndex)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        var carousel = getVodContentResultTypeAll().value?.data?.toMutableList() ?: mutableListOf()
                        val mapped =
                            result.data.content.map { it.toVideoContentModel() }
                        // Saved on every successful page, so the paging gate always reflects the
                        // latest response.
                        totalElementsAllContentType = result.data.totalElements
                        for (item in mapped) {
                            if (!carousel.map { it.id }.contains(item.id))
                                carousel.add(item)
                        }
                        setSuccess(_vodContentResultTypeAll, carousel)
                    }
                    is Result.Failure -> {
                        setError(_vodContentResultTypeAll, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                setError(_vodContentResultTypeAll, error.message)
            }
            .subscribe({}, {})
    }

    /**
     * Uses the same merge and total handling as the all tab, for non-article content at
     * pageWatchIndex. type defaults to the all value.
     */
    private fun getVodContentTypeWatch(type: String = VodType.ALL.value): Unit {
        setLoading(_vodContentResultTypeWatch)
        // The watch tab filters with "not(ARTICLE)" and the stories tab with "ARTICLE". Both
        // ask for the page held in pageWatchIndex and pageStoriesIndex, and the id check drops
        // any duplicates.
        dataRepository.getVodContent(TenantManager.getTenantId(), type, _searchText.value!!, "not(ARTICLE)", pageWatchIndex)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        var carousel = getVodContentResultTypeWatch().value?.data?.toMutableList() ?: mutableListOf()
                        val mapped =
                            result.data.content.map { it.toVideoContentModel() }
                        totalElementsWatchContentType = result.data.totalElements
                        for (item in mapped) {
                            if (!carousel.map { it.id }.contains(item.id))
                                carousel.add(item)
                        }
                        setSuccess(_vodContentResultTypeWatch, carousel)
                    }
                    is Result.Failure -> {
                        setError(_vodContentResultTypeWatch, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                setError(_vodContentResultTypeWatch, error.message)
            }
            .subscribe({}, {})
    }

    /**
     * Public counterpart for articles at pageStoriesIndex; otherwise it works like the watch
     * request.
     */
    fun getVodContentTypeStories(type: String = VodType.ALL.value): Unit {
        setLoading(_vodContentResultTypeStories)
        dataRepository.getVodContent(TenantManager.getTenantId(), type, _searchText.value!!, "ARTICLE", pageStoriesIndex)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        var carousel = getVodContentResultTypeStories().value?.data?.toMutableList() ?: mutableListOf()
                        val mapped =
                            result.data.content.map { it.toVideoContentModel() }
                        totalElementsStoriesContentType = result.data.totalElements
                        for (item in mapped) {
                            if (!carousel.map { it.id }.contains(item.id))
                                carousel.add(item)
                        }
                        setSuccess(_vodContentResultTypeStories, carousel)
                    }
                    is Result.Failure -> {
                        setError(_vodContentResultTypeStories, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                setError(_vodContentResultTypeStories, error.message)
            }
            .subscribe({}, {})
    }

    /**
     * Applies favorite flags changed elsewhere to every matching item in every loaded section,
     * since the same id may appear in more than one carousel, and publishes each updated item. The
     * whole list is skipped when its first entry names this ViewModel; only that first entry is
     * checked.
     */
    fun manipulatedFavoritesFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != SearchViewModel::class.java.canonicalName) {
                val itemsSections = _sectionsItemsResult.value?.data.orEmpty()
                removedAssets.forEach { asset ->
                    itemsSections.filter { sections -> asset.id in sections.items.map { it.id } }.forEach { section ->
                        section.items.find { baseItem -> baseItem.id == asset.id }?.let {
                            it.isFavorite = asset.flag
                            it.isManipulatedFromOtherPage = true
                            // Published even when the flag is false. isManipulatedFromOtherPage is
                            // set so observers know the change came from another screen.
                            setSuccess(_addFavoritesResult, it)
                        }
                    }
                }
            }
            // Clears the shared list for any non-empty input, whether it was applied or skipped,
            // so the same changes are not handled again.
            lanvaLioRepository.setManipulatedFavoriteAssets(emptyList())
        }
    }

    /**
     * Reminder counterpart of the favorites method: it sets hasNotification, publishes on
     * _addRemindersResult and clears the shared reminder list.
     */
    fun manipulatedRemindersFromOtherPage(removedAssets: List<ManipulationModel>) {
        if (removedAssets.isNotEmpty()) {
            if (removedAssets.firstOrNull()?.exceptionViewModel != SearchViewModel::class.java.canonicalName){
                val sections = _sectionsItemsResult.value?.data.orEmpty()
                removedAssets.forEach { asset ->
                    sections.filter { section -> asset.id in section.items.map { it.id } }.forEach { section ->
                        section.items.find { baseItem -> baseItem.id == asset.id }?.let {
                            it.hasNotification = asset.flag
                            it.isManipulatedFromOtherPage = true
                            setSuccess(_addRemindersResult, it)
                        }
                    }
                }
            }
            lanvaLioRepository.setManipulatedReminderAssets(emptyList())
        }
    }

    /**
     * Shows the search bar and, when the dashboard url is known, reloads page items, subject to
     * the guard in getPageItems.
     */
    override fun refresh() {
        setSearchBarVisibility(true)
        dashboardUrl?.let { url ->
            getPageItems(url)
        }
    }

    /**
     * On failure or a thrown error, restores the favorite flag to true on the matching section
     * item and republishes the sections.
     */
    fun removeFromFavorites(vodItem: VideoItem): Unit {
        setLoading(_removeFavoritesResult)
        dataRepository.removeFromFavorites(vodItem.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toEmptyResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        vodItem.isFavorite = false
                        vodItem.isManipulatedFromOtherPage = false
                        setSuccess(_removeFavoritesResult, vodItem)
                    }
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_removeFavoritesResult, result.error.message)
                        val sections = _sectionsItemsResult.value?.data.orEmpty()
                        sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.isFavorite = true
                        setSuccess(_sectionsItemsResult, sections)
                    }
                }
            }
            .doOnError { error ->
                crashLog("removeFavoritesResult Error: ", error)
                setError(_removeFavoritesResult, error.message)
                val sections = _sectionsItemsResult.value?.data.orEmpty()
                sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.isFavorite = true
                setSuccess(_sectionsItemsResult, sections)
            }
            .subscribe({}, {})
    }

    /**
     * Removes a favorite by id only and publishes that id on success.
     */
    fun removeFromFavoritesTemporary(vodId: Int): Unit {
        setLoading(_removeFavoritesResultTemporary)
        dataRepository.removeFromFavorites(vodId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toEmptyResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        setSuccess(_removeFavoritesResultTemporary, vodId)
                    }
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_removeFavoritesResultTemporary, result.error.message)
                    }
                }
            }
            .doOnError { error ->
                crashLog("removeFavoritesResult Error: ", error)
                setError(_removeFavoritesResultTemporary, error.message)
            }
            .subscribe({}, {})
    }

    /**
     * Reminder removal. On failure or a thrown error, hasNotification is set back to true on the
     * matching section item.
     */
    fun removeFromReminders(vodItem: VideoItem): Unit {
        setLoading(_removeRemindersResult)
        dataRepository.removeReminders(vodItem.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toEmptyResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        vodItem.hasNotification = false
                        vodItem.isManipulatedFromOtherPage = false
                        setSuccess(_removeRemindersResult, vodItem)
                    }
                    is Result.Failure -> {
                        fastLog("Error: ${result.error.message}")
                        setError(_removeRemindersResult, result.error.message)
                        val sections = _sectionsItemsResult.value?.data.orEmpty()
                        sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.hasNotification = true
                        setSuccess(_sectionsItemsResult, sections)
                    }
                }
            }
            .doOnError { error ->
                crashLog("removeRemindersResult Error: ", error)
                setError(_removeRemindersResult, error.message)
                val sections = _sectionsItemsResult.value?.data.orEmpty()
                sections.firstOrNull { it.carouselId == vodItem.sourceCarouselId }?.items?.firstOrNull { it.id == vodItem.id }?.hasNotification = true
                setSuccess(_sectionsItemsResult, sections)
            }
            .subscribe({}, {})
    }

    /**
     * Runs the three tab queries one after another and routes each response to the first empty
     * slot of searchesResults, so the emission order decides where each response lands. The all
     * query uses pageAllIndex, while watch and stories always ask for page 0. New items are merged
     * into the current lists, so those lists need clearing when the query changes.
     */
    fun searchAllStoriesWatch(): Unit {
        // A fresh holder starts with every slot null, so the first response goes to the all tab.
        searchesResults = SearchResultsScreenData()
        val allData = dataRepository.getVodContent(TenantManager.getTenantId(), VodType.ALL.value, _searchText.value!!, page = pageAllIndex)
            .subscribeOn(Schedulers.computation())
        val watchData = dataRepository.getVodContent(TenantManager.getTenantId(), VodType.ALL.value, _searchText.value!!, "not(ARTICLE)", 0)
            .subscribeOn(Schedulers.computation())
        val storiesData = dataRepository.getVodContent(TenantManager.getTenantId(), VodType.ALL.value, _searchText.value!!, "ARTICLE", 0)
            .subscribeOn(Schedulers.computation())
        setLoading(_searchScreenData)
        // concat emits in order: all, then watch, then stories
        Observable.concat(allData, watchData, storiesData)
            .subscribeOn(Schedulers.computation())
            .map { result ->
                when {
                    // Relies on each source emitting exactly one response, so that the slots fill
                    // in turn.
                    searchesResults.allResult == null -> {
                        if (result.isSuccessful && result.body() != null) {
                            fastLog("Search All Success")
                            var carousel = getVodContentResultTypeAll().value?.data?.toMutableList() ?: mutableListOf()
                            val mapped = result.body()!!.content.map { it.toVideoContentModel() }
                            totalElementsAllContentType = result.body()!!.totalElements
                            for (item in mapped) {
                                if (!carousel.map { it.id }.contains(item.id))
                                    carousel.add(item)
                            }
                            setSuccess(_vodContentResultTypeAll, carousel)
                        } else {
                            fastLog("Search All Failure")
                            // The error response is still stored in the slot below, so it counts
                            // toward completion.
                            setError(_vodContentResultTypeAll, result.errorBody()?.string())
                        }
                        searchesResults.allResult = result
                    }
                    searchesResults.watchResult == null -> {
                        if (result.isSuccessful && result.body() != null) {
                            fastLog("Search Watch Success")
                            var carousel = getVodContentResultTypeWatch().value?.data?.toMutableList() ?: mutableListOf()
                            val mapped = result.body()!!.content.map { it.toVideoContentModel() }
                            totalElementsWatchContentType = result.body()!!.totalElements
                            for (item in mapped) {
                                if (!carousel.map { it.id }.contains(item.id))
                                    carousel.add(item)
                            }
                            setSuccess(_vodContentResultTypeWatch, carousel)
                        } else {
                            fastLog("Search Watch Failure")
                            setError(_vodContentResultTypeWatch, result.errorBody()?.string())
                        }
                        searchesResults.watchResult = result
                    }
                    searchesResults.storiesResult == null -> {
                        if (result.isSuccessful && result.body() != null) {
                            var carousel = getVodContentResultTypeStories().value?.data?.toMutableList() ?: mutableListOf()
                            val mapped = result.body()!!.content.map { it.toVideoContentModel() }
                            totalElementsStoriesContentType = result.body()!!.totalElements
                            for (item in mapped) {
                                if (!carousel.map { it.id }.contains(item.id))
                                    carousel.add(item)
                            }
                            setSuccess(_vodContentResultTypeStories, carousel)
                        } else {
                            setError(_vodContentResultTypeStories, result.errorBody()?.string())
                        }
                        searchesResults.storiesResult = result
                    }
                }
                // The screen data turns to success once all three slots are set, even if some of
                // them hold error responses. An exception from any request instead errors the
                // whole chain, and the requests after it do not run.
                if(searchesResults.allResult != null && searchesResults.watchResult != null && searchesResults.storiesResult != null){
                    setSuccess(_searchScreenData, searchesResults)
                }
            }
            .doOnError { error ->
                crashLog("combined observables Error: ", error)
                setErrorWithException(_searchScreenData, error)
            }
            .subscribe({}, {})
    }

    fun setSearchBarVisibility(value: Boolean): Unit {
        searchRepositoryImpl.setSearchBarVisibility(value)
    }

    /**
     * Starting a new query resets all three pages to 0. The stored totals are kept until the next
     * response replaces them.
     */
    fun setSearchedText(queryText: String): Unit {
        _searchText.value = queryText
        pageAllIndex = 0
        pageStoriesIndex = 0
        pageWatchIndex = 0
    }

    /**
     * Performs the same load as refresh without changing search bar visibility.
     */
    override fun fetchData() {
        dashboardUrl?.let { url ->
            getPageItems(url)
        }
    }
}
