package com.lanvalio.ui.add_teams_leagues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.ErrorModel
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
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
 * The leagues and teams that can be followed, as a tree (each league holds its teams), the text
 * the screen filters them by, and following or unfollowing one on the server. Changes reach the
 * other screens through LanvaLioRepository.
 */
class AddTeamsLeaguesViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String>
        get() = _searchText

    private val _leaguesTeamsTree = MutableLiveData<Resource<List<FollowedAssetDto>>>()
    val leaguesTeamsTree: LiveData<Resource<List<FollowedAssetDto>>>
        get() = _leaguesTeamsTree

    /** The followed list after each change, for the analytics' followed teams and leagues. */
    private val _swrveLeaguesTeams = SingleLiveEvent<List<FollowedAssetDto>?>()
    val swrveLeaguesTeams: LiveData<List<FollowedAssetDto>?>
        get() = _swrveLeaguesTeams

    /** The asset's title with each result. */
    private val _followAssetResult = SingleLiveEvent<Resource<String?>>()
    val followAssetResult: LiveData<Resource<String?>>
        get() = _followAssetResult

    private val _unfollowAssetResult = SingleLiveEvent<Resource<String?>>()
    val unfollowAssetResult: LiveData<Resource<String?>>
        get() = _unfollowAssetResult

    init {
        // Loading starts as soon as the view model is made.
        fetchData()
    }

    override fun fetchData() = getLeaguesTeams()

    override fun refresh() = getLeaguesTeams()

    fun enteredSearchText(text: String) {
        _searchText.value = text
    }

    /** Every category under the leagues and teams category, in one page. */
    fun getLeaguesTeams() {
        _leaguesTeamsTree.setLoading()
        // Only page 0 is requested; later pages are never fetched here.
        compositeDisposable.add(
            dataRepository.searchLeaguesTeams(0)
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> _leaguesTeamsTree.setSuccess(tree(result.data.content.map { it.toFollowedAssetDto() }))
                        is Result.Failure -> _leaguesTeamsTree.setError(result.error.message)
                    }
                }, { _leaguesTeamsTree.setError(it.message, it) })
        )
    }

    /** An item whose parents include another item of the list sits under it; the others are the top. */
    private fun tree(items: List<FollowedAssetDto>): List<FollowedAssetDto> {
        val ids = items.map { it.id }.toSet()
        // Children are replaced on every fetch, so they never pile up; an item with several
        // parents in the list sits under each of them.
        items.forEach { parent -> parent.children = items.filter { parent.id in it.parentIds.orEmpty() } }
        // For example, league 3 and team 7 with parentIds [3] give a top of [3] with children [7];
        // a parent missing from the list leaves the item at the top.
        return items.filter { item -> item.parentIds.orEmpty().none { it in ids } }
    }

    fun followAsset(item: FollowedAssetDto) = changeFollow(item, true)

    fun unfollowAsset(item: FollowedAssetDto) = changeFollow(item, false)

    private fun changeFollow(item: FollowedAssetDto, follow: Boolean) {
        val resultData = if (follow) _followAssetResult else _unfollowAssetResult
        val title = item.titles?.localizedTitle ?: item.title
        resultData.setLoading()
        // Following returns a body and unfollowing doesn't, so each call uses its own converter.
        val call: Observable<out Result<Any?, ErrorModel>> =
            if (follow) dataRepository.addToFollowedCategories(AddFollowBody(item.id)).toResult()
            else dataRepository.removeFromFollowedCategories(item.id.toString()).toEmptyResult()
        compositeDisposable.add(
            call.subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            // The tree's flags change before the result is set, so observers of
                            // the result read the new state.
                            setFollowed(item.id, follow)
                            lanvaLioRepository.setManipulatedFollowedAssets(
                                listOf(ManipulationModel(item.id, follow, AddTeamsLeaguesViewModel::class.java.canonicalName!!))
                            )
                            resultData.setSuccess(title)
                            // Fetched only after a success, so a failure leaves the analytics list
                            // as it was.
                            updateSwrveLeaguesTeams()
                        }
                        is Result.Failure -> failed(item, follow, title, result.error.message)
                    }
                }, { failed(item, follow, title, it.message) })
        )
    }

    /** The flag goes back and the tree is shown again, so the row shows what the server holds. */
    private fun failed(item: FollowedAssetDto, follow: Boolean, title: String?, message: String?) {
        setFollowed(item.id, !follow)
        // The item may be a copy outside the tree, so its own flag is reset as well.
        item.favorite = !follow
        // Re-posting the same list makes observers redraw with the restored flags.
        _leaguesTeamsTree.postValue(_leaguesTeamsTree.value)
        (if (follow) _followAssetResult else _unfollowAssetResult)
            .postValue(Resource(ResourceState.ERROR, title, message))
    }

    /** The screen shows copies of the leagues, so the tree's own items (all with this id) are set too. */
    private fun setFollowed(id: Int, followed: Boolean) {
        // Top items and their children are both searched; a team under two leagues appears in both
        // children lists, and each entry is set.
        _leaguesTeamsTree.value?.data.orEmpty().flatMap { it.children + it }
            .filter { it.id == id }.forEach { it.favorite = followed }
    }

    private fun updateSwrveLeaguesTeams() {
        // Page 0 only; on a failure or an error nothing is posted.
        compositeDisposable.add(
            dataRepository.getFollowedAssets(0)
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    if (result is Result.Success) _swrveLeaguesTeams.postValue(result.data.map { it.toFollowedAssetDto() })
                }, {})
        )
    }
}
