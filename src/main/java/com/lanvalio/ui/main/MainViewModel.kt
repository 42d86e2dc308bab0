/*
 * Backs the main screen by loading bottom-bar dashboards, drawer items, categories, public links,
 * a DRM token and followed assets from dataRepository. Each result is published as a Resource in
 * its own LiveData. Most loaders first mark their holder as loading, then turn the Result into
 * success or error inside a map step, with doOnError as a fallback. The subscribe callbacks are
 * empty, so observers learn outcomes only through the LiveData. Category loading stores special
 * ids in CategoriesManager, and getDrawerItems does nothing until the sidebar id is set.
 * bottomBarItems is separate: it reads the dashboards table that fetchBottomBarItems fills.
 */
package com.lanvalio.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.lanvalio.data.models.BottomBarModel
import com.lanvalio.data.models.DrawerModel
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.api.PublicLinksResponse
import com.lanvalio.data.models.api.following.CategoryContent
import com.lanvalio.data.models.api.following.FollowResponse
import com.lanvalio.data.models.api.user.UserResponse
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.data.room_database.entities.DashboardEntity
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.debug
import com.lanvalio.internal.executeAsync
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.getDistinct
import com.lanvalio.internal.setError
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toResult
import com.lanvalio.internal.managers.CacheManager
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.TenantManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * lanvaLioRepository only receives values here (side menu URL, public links), while every network
 * request goes through dataRepository.
 */
class MainViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModel() {
    /**
     * Starts at 0 and is public and mutable, so code can write it directly as well as through
     * setFragmentId.
     */
    var selectedFragmentId: Int = 0

    fun setFragmentId(fragmentId: Int) {
        selectedFragmentId = fragmentId
    }

    /**
     * Returns whatever setFragmentId or a direct write last stored.
     */
    fun getBottomBarFragmentId():Int{
        return selectedFragmentId
    }

    /**
     * Written only by refreshDrmToken; on success it holds the token that
     * CommonUtilities.getDrmToken extracted.
     */
    private val _drmResponse = MutableLiveData<Resource<String>>()
    val drmResponse: LiveData<Resource<String>>
        get() = _drmResponse

    private val _categoriesResult = MutableLiveData<Resource<List<CategoryContent>>>()
    val categoriesResult: LiveData<Resource<List<CategoryContent>>>
        get() = _categoriesResult

    private val _drawerItemsResult = MutableLiveData<Resource<List<DrawerModel>>>()
    val drawerItemsResult: LiveData<Resource<List<DrawerModel>>>
        get() = _drawerItemsResult

    private val _bottomBarItemsResult = MutableLiveData<Resource<List<DashboardEntity>>>()
    val bottomBarItemsResult: LiveData<Resource<List<DashboardEntity>>>
        get() = _bottomBarItemsResult

    /**
     * true means a refresh is pending, and refreshedFollowingList resets it to null rather than
     * false, so observers must treat null as nothing to do.
     */
    private val _refreshFollowingList = MutableLiveData<Boolean>()
    val refreshFollowingList: LiveData<Boolean>
        get() = _refreshFollowingList

    /**
     * Same pattern as _refreshFollowingList: refreshBottomBar sets true and refreshedBottomBar
     * clears it to null once handled.
     */
    private val _refreshBottomBar = MutableLiveData<Boolean>()
    val refreshBottomBar: LiveData<Boolean>
        get() = _refreshBottomBar

    /**
     * For each emission of the dashboards table, it keeps rows whose tenantIds contain the current
     * tenant, sorts them by position, keeps at most five and maps them to BottomBarModel. For
     * example, seven stored rows of which six match the tenant yield the five with the lowest
     * positions. An empty table gives an empty list.
     */
    val bottomBarItems: LiveData<List<BottomBarModel>> = (
        RoomManager.dashboardsRepository.getAll()
            .map { dashboardsObservable ->
                if (dashboardsObservable.isNotEmpty())
                    // The tenant id is read again on every emission, so a tenant change shows only
                    // when the table next emits.
                    dashboardsObservable.filter { it.tenantIds.contains((TenantManager.getTenantId())) }
                        .sortedBy { it.position }
                        .take (5)
                        .map {
                            it.toBottomBarModel()
                        }
                else
                    listOf()
            }
    ).toLiveData().getDistinct()

    private val _userResult = MutableLiveData<Resource<UserResponse>>()
    val userResult: LiveData<Resource<UserResponse>>
        get() = _userResult

    private val _publicLinks = MutableLiveData<Resource<PublicLinksResponse>>()
    val publicLinks: LiveData<Resource<PublicLinksResponse>>
        get() = _publicLinks

    private val _combinedCategoriesAndPublicLinks = SingleLiveEvent<Resource<Unit>>()
    val combinedCategoriesAndPublicLinks: LiveData<Resource<Unit>>
        get() = _combinedCategoriesAndPublicLinks

    private val _swrveLeaguesTeams =
        SingleLiveEvent<List<FollowedAssetDto>>()
    val swrveLeaguesTeams: LiveData<List<FollowedAssetDto>>
        get() = _swrveLeaguesTeams

    init {
        // guests load public links and categories right away
        if (!FlowUtilities.isUserLoggedIn())
            // Runs while the ViewModel is being built, so both requests start before any observer
            // attaches. Their outcomes land in _publicLinks, _categoriesResult and
            // _combinedCategoriesAndPublicLinks.
            combineGetPublicLinksAndAllCategories()
    }

    /** The screen on show (its screenName); read and set as a property or through get/set. */
    @get:JvmName("currentPage")
    @set:JvmName("currentPage")
    var currentPage: String = ""

    fun getCurrentPage(): String = currentPage

    fun setCurrentPage(page: String) {
        currentPage = page
    }

    /**
     * Requests only when no drawer data is held and the sidebar category id is known. While that
     * id is -1, calls do nothing, so categories must load first. Once a list is stored, later
     * calls are no-ops.
     */
    fun getDrawerItems() {
        if (_drawerItemsResult.value?.data == null && CategoriesManager.getSportsSidebarId() != -1) {
            _drawerItemsResult.setLoading()
            dataRepository
                .getDrawerItems(TenantManager.getTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toResult()
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            debug(this, "SUCCESS getDrawerItems")
                            val items = result.data.content
                            // Every item in the response content becomes a DrawerModel, in the
                            // order received.
                            val drawerModels = items.map { it.toDrawerModel() }
                            _drawerItemsResult.setSuccess(drawerModels)

                        }
                        is Result.Failure -> {
                            fastLog(this,"Error: ${result.error.message}")
                            _drawerItemsResult.setError(result.error.message)
                        }
                    }
                }.doOnError {
                    // Catches exceptions thrown upstream or inside map. The empty onError passed
                    // to subscribe stops RxJava from reporting the error as unhandled.
                    crashLog(this,"get Drawer Items Error: ", it)
                    _drawerItemsResult.setError(it.message)
                }
                .subscribe({}, {})
        }
    }

    /**
     * Runs only when the holder is null, meaning it was never set or reInitBottomBar cleared it.
     * Any value already held blocks a new request, whether it is loading, success or error.
     */
    fun fetchBottomBarItems() {
        if(_bottomBarItemsResult.value == null) {
            _bottomBarItemsResult.setLoading()
            dataRepository
                .getBottomBarItems(
                    isUserLoggedIn = FlowUtilities.isUserLoggedIn(),
                    tenantId = TenantManager.getTenantId()
                )
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .toResult()
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            val data = result.data
                            //SideMenu Dashboard url
                            val sideMenuDashboard =
                                data.firstOrNull { it.dashboardTag == "CATEGORY_DASHBOARD" }
                            // With no CATEGORY_DASHBOARD entry, the previously stored side menu
                            // URL is left unchanged.
                            if (sideMenuDashboard != null) {
                                lanvaLioRepository.setSideMenuDashboardUrl(sideMenuDashboard.detailsUrl)
                            }
                            //create Bottom Bar Items
                            val liveTV_position =
                                data.firstOrNull { it.dashboardTag == "LIVE_TV" }
                                    ?.let { data.indexOf(it) }
                                    ?: -1
                            val sorted = data.sortedBy {
                                it.position
                            }
                            // Each entity's position is its sorted index, lowered by one when that
                            // index is past liveTV_position. For received order H, LIVE_TV, V, S,
                            // already sorted by position, liveTV_position is 1 and the positions
                            // become 0, 1, 1, 2. Without LIVE_TV they are simply 0 to n-1.
                            val map = sorted.mapIndexed { index, item ->
                                var position = index
                                if (liveTV_position != -1 && position > liveTV_position)
                                    position--
                                item.toDashboardEntity(position)
                            }
                            // Only these first five entities are published to
                            // _bottomBarItemsResult.
                            val list = map.take(5)
                            // The database gets every dashboard, indexed in sorted order, while
                            // only the first five sorted items are
                            // published below. bottomBarItems reads this table back, filters it by
                            // tenant, sorts it and takes five again.
                            RoomManager.dashboardsRepository.insertList(sorted.mapIndexed { index, item ->
                                var position = index
                                if (liveTV_position != -1 && position > liveTV_position)
                                    position--
                                item.toDashboardEntity(position)
                            })
                            // Drawer loading is chained after the dashboards are saved. It still
                            // does nothing until the sidebar id is set, and its result arrives on
                            // its own chain.
                            getDrawerItems()
                            _bottomBarItemsResult.setSuccess(list)
                        }
                        is Result.Failure -> {
                            val message =
                                result.error.message
                            fastLog(this,"Error: $message")
                            // The database is not written on failure, so bottomBarItems keeps
                            // showing whatever the table already held.
                            _bottomBarItemsResult.setError(message)
                        }
                    }
                }.doOnError {
                    crashLog(this,"getBottomBarItems Error: ", it)
                    _bottomBarItemsResult.setError(it.message)
                }
                .subscribe({}, {})
        }
    }

    /**
     * Requests only when the holder was never set. Otherwise, a logged-in user with no drawer data
     * goes on to getDrawerItems. The success path below does not call getDrawerItems itself.
     */
    fun getAllCategories() {
        if (_categoriesResult.value == null) {
            _categoriesResult.setLoading()
            dataRepository
                .getCategories(TenantManager.getTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toResult()
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            val content = result.data.content
                            // Each of the five special titles, if present, updates its id in
                            // CategoriesManager. The first matching entry wins, and a missing
                            // title leaves the earlier id in place. mapAllCategoryResponse repeats
                            // these same lookups, so any title change must be made in both.
                            val SportsCategoriesId = (
                                    content.firstOrNull { it.title == "SMAX_SPORTS_CATEGORIES" })?.id
                            SportsCategoriesId?.let {
                                CategoriesManager.updateSportsCategoriesId(it)
                            }
                            val sportsSideBarId = (
                                    content.firstOrNull { it.title == "SMAX_SIDEBAR_CATEGORIES" })?.id
                            sportsSideBarId?.let {
                                CategoriesManager.updateSportsSidebarId(it)
                            }
                            val sportsLeagueId = (
                                    content.firstOrNull { it.title == "SMAX_LEAGUES_TEAMS_CATEGORIES" })?.id
                            sportsLeagueId?.let {
                                CategoriesManager.updateSportsLeaguesTeamsId(it)
                            }
                            val sportsContestantsId = (
                                    content.firstOrNull { it.title == "SMAX_CONTENSTANTS_CATEGORIES" })?.id
                            sportsContestantsId?.let {
                                CategoriesManager.updateSportsContestantsId(it)
                            }
                            val sportsCompetitionsId = (
                                    content.firstOrNull { it.title == "SMAX_COMPETITIONS_CATEGORIES" })?.id
                            sportsCompetitionsId?.let {
                                CategoriesManager.updateSportsCompetitionsId(it)
                            }

                            // The full content is published, including the entries used only to
                            // find the special ids.
                            _categoriesResult.setSuccess(
                                content
                            )
                        }
                        is Result.Failure -> {
                            val message = result.error.message
                            _categoriesResult.setError(message)
                        }
                    }
                }
                .doOnError {
                    crashLog(this,"get categories Items Error: ", it)
                    _categoriesResult.setError(it.message)
                }
                .subscribe({}, {})
        } else {
            if (_drawerItemsResult.value?.data == null)
                if (FlowUtilities.isUserLoggedIn())
                    getDrawerItems()
        }
    }

    /**
     * There is no guard, so every call sets loading and sends a new request. The two lambdas are
     * the success and failure callbacks given to executeAsync.
     */
    fun refreshDrmToken() {
        _drmResponse.setLoading()
        dataRepository
            .refreshDrmToken()
            .executeAsync({
                fastLog(this,"Drm Token Refreshed Successfully")
                try {
                    val drmToken = it.headers()["drmtoken"]
                    // A null token from getDrmToken is reported as an error rather than a success
                    // with no value.
                    val token = CommonUtilities.getDrmToken(drmToken)
                    if (token != null)
                        _drmResponse.setSuccess(token)
                    else
                        _drmResponse.setError("Drm EXCEPTION ")
                } catch (ex: Exception) {
                    fastLog(this,"Drm EXCEPTION ${ex.message}")
                    ex.printStackTrace()
                    _drmResponse.setError("Drm EXCEPTION ${ex.message}")
                }
            }, {
                _drmResponse.setError("Drm EXCEPTION ${it.message}")
            })
    }

    /**
     * Shared by getPublicLinks and the combined load. The cache duration comes from the entry
     * named DASHBOARD_REFRESH_TIME_ plus the tenant id, with its title parsed as an Int. For
     * tenant 3, an entry DASHBOARD_REFRESH_TIME_3 with title "15" gives setCacheDuration(15). A
     * non-numeric title throws before setPublicLinks, so the error goes to doOnError and nothing
     * is stored.
     */
    private fun mapPublicLinks(
        result: Result<PublicLinksResponse, ErrorModel>
    ) = when (result) {
        is Result.Success -> {
            debug(this, "SUCCESS links")
            val data = result.data
            val duration =
                data.content.firstOrNull { it.name == "DASHBOARD_REFRESH_TIME_" + TenantManager.getTenantId() }?.title
            if (duration != null)
                CacheManager.setCacheDuration(duration.toInt())
            else
                CacheManager.setDefaultCacheDuration()
            lanvaLioRepository.setPublicLinks(result.data)
            _publicLinks.setSuccess(result.data)
        }
        is Result.Failure -> {
            _publicLinks.setError(result.error.message)
        }
    }

    /**
     * Same id lookups and publishing as the success branch of getAllCategories, used by the
     * combined load. Either branch returns Unit, which is all zip needs in order to emit.
     */
    private fun mapAllCategoryResponse(
        result: Result<FollowResponse, ErrorModel>
    ) = when (result) {
        is Result.Success -> {
            val content = result.data.content
            val SportsCategoriesId = (
                    content.firstOrNull { it.title == "SMAX_SPORTS_CATEGORIES" }
                    )?.id
            SportsCategoriesId?.let {
                CategoriesManager.updateSportsCategoriesId(it)
            }
            val sportsSideBarId = (
                    content.firstOrNull { it.title == "SMAX_SIDEBAR_CATEGORIES" }
                    )?.id
            sportsSideBarId?.let {
                CategoriesManager.updateSportsSidebarId(it)
            }
            val sportsLeagueId = (
                    content.firstOrNull { it.title == "SMAX_LEAGUES_TEAMS_CATEGORIES" }
                    )?.id
            sportsLeagueId?.let {
                CategoriesManager.updateSportsLeaguesTeamsId(it)
            }
            val sportsContestantsId = (
                    content.firstOrNull { it.title == "SMAX_CONTENSTANTS_CATEGORIES" }
                    )?.id
            sportsContestantsId?.let {
                CategoriesManager.updateSportsContestantsId(it)
            }
            val sportsCompetitionsId = (
                    content.firstOrNull { it.title == "SMAX_COMPETITIONS_CATEGORIES" }
                    )?.id
            sportsCompetitionsId?.let {
                CategoriesManager.updateSportsCompetitionsId(it)
            }

            _categoriesResult.setSuccess(
                content
            )
        }
        is Result.Failure -> {
            _categoriesResult.setError(result.error.message)
        }
    }

    /**
     * Like refreshLinks, this only re-runs getPublicLinks.
     */
    fun refreshDictionary() {
        getPublicLinks()
    }
    fun refreshLinks(){
        getPublicLinks()
    }

    /**
     * Links are always fetched again, but getAllCategories still skips its request when its holder
     * is non-null. In that case it only runs its drawer fallback.
     */
    fun forceRetrieveCategoriesAndDictionary() {
        getPublicLinks()
        getAllCategories()
    }

    /**
     * Only the data of each holder is checked, not whether a request is in flight. A call made
     * while both are still loading can therefore start another combined load.
     */
    fun retrieveCategoriesAndDictionary() {
        if (_publicLinks.value?.data == null && _categoriesResult.value?.data == null)
            combineGetPublicLinksAndAllCategories()
        else {
            if (_publicLinks.value?.data == null)
                getPublicLinks()
            if (_categoriesResult.value?.data == null)
                getAllCategories()
        }

    }

    /**
     * Unguarded: every call requests links for the current tenant with the DTV_LINKS_AND_CONFIGS
     * key.
     */
    fun getPublicLinks() {
        _publicLinks.setLoading()
        dataRepository
            .getPublicLinks(TenantManager.getTenantId(), "DTV_LINKS_AND_CONFIGS")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                mapPublicLinks(result)
            }
            .doOnError {
                crashLog(this,"get public links Error: ", it)
                _publicLinks.setError(it.message)
            }
            .subscribe({}, {})
    }

    /**
     * Zips the links and categories chains, so the combined success fires once both have emitted
     * their mapped value. If either chain fails, its own doOnError first sets that chain's holder
     * to error, then zip fails and the combined event carries the exception.
     */
    private fun combineGetPublicLinksAndAllCategories() {
        val combinedObservables: MutableList<Observable<out Any>> = mutableListOf()
        // This chain has no observeOn, so its map runs on the io thread chosen by subscribeOn.
        val linksObservable = dataRepository
            .getPublicLinks(TenantManager.getTenantId(), "DTV_LINKS_AND_CONFIGS")
            .subscribeOn(Schedulers.io())
            .toResult()
            .map { result ->
                mapPublicLinks(result)
            }.doOnError {
                crashLog(this,"get public links Error: ", it)
                _publicLinks.setError(it.message)
            }
        val categoriesObservable = dataRepository
            .getCategories(TenantManager.getTenantId())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                mapAllCategoryResponse(result)

            }
            .doOnError {
                crashLog(this,"get categories Items Error: ", it)
                _categoriesResult.setError(it.message)
            }

        combinedObservables.add(linksObservable)
        combinedObservables.add(categoriesObservable)

        // The zipped values are ignored, so the order the two chains were added in does not
        // matter.
        Observable.zip(combinedObservables) {
            _combinedCategoriesAndPublicLinks.setSuccess(Unit)
        }.doOnError {
            _combinedCategoriesAndPublicLinks.setErrorWithException(it)
        }.subscribe({}, {})
    }

    fun refreshBottomBar() {
        _refreshBottomBar.value = true
    }

    /**
     * Clearing to null after handling keeps a re-attached observer from acting on the same true
     * value again.
     */
    fun refreshedBottomBar() {
        _refreshBottomBar.value = null
    }

    fun refreshFollowingList() {
        _refreshFollowingList.value = true
    }

    fun refreshedFollowingList() {
        _refreshFollowingList.value = null
    }

    /**
     * Requests followed assets with argument 0. A success posts the mapped list to
     * _swrveLeaguesTeams, while failures and errors are only logged and leave every holder
     * unchanged.
     */
    fun updateTheFollowedTeamsLeaguesProperties() {
        dataRepository
            .getFollowedAssets(0)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .toResult()
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        val followedAssets = result.data.map {
                            it.toFollowedAssetDto()
                        }
                        // postValue is needed because this map runs on an io thread, where setting
                        // the value directly would throw.
                        _swrveLeaguesTeams.postValue(
                            followedAssets
                        )
                    }
                    is Result.Failure -> {
                        fastLog(this,"Error: ${result.error.message}")
                    }
                }
            }.doOnError {
                crashLog(this,"get Followed Leagues Error: ", it)
            }
            .subscribe({}, {})
    }

    /**
     * Clearing the holder is what allows the next fetchBottomBarItems call to request again.
     */
    fun reInitBottomBar() {
        _bottomBarItemsResult.value = null
    }

    /**
     * Returns true only for an exact match with one of these five screen names. The initial empty
     * currentPage gives false.
     */
    fun isCurrentPageADashboard():Boolean {
        return if(currentPage == "home_screen" || currentPage == "epl_screen" || currentPage ==  "stories_screen" || currentPage == "live_tv_screen" || currentPage == "videos_screen")
            true
        else
            false

    }

}
