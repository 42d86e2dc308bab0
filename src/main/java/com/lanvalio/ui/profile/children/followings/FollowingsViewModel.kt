package com.lanvalio.ui.profile.children.followings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.profile.FollowedAssetDto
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
import io.reactivex.schedulers.Schedulers

/**
 * The profile's followings: the teams and leagues the user follows, from the server, their
 * removal, and the edit mode that the profile's toolbar button starts. Removals reach the other
 * screens through LanvaLioRepository.
 */
class FollowingsViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    private val _followedAssets = MutableLiveData<Resource<List<FollowedAssetDto>>>()
    val followedAssets: LiveData<Resource<out List<FollowedAssetDto>>>
        get() = _followedAssets

    private val _selectAllFollowings = SingleLiveEvent<Unit>()
    val selectAllFollowings: LiveData<Unit>
        get() = _selectAllFollowings

    private val _showRemoveFollowingsLayout = MutableLiveData(false)
    val showRemoveFollowingsLayout: LiveData<Boolean>
        get() = _showRemoveFollowingsLayout

    /** Each list loaded, for the analytics' followed teams and leagues. */
    private val _swrveLeaguesTeams = SingleLiveEvent<List<FollowedAssetDto>>()
    val swrveLeaguesTeams: LiveData<List<FollowedAssetDto>>
        get() = _swrveLeaguesTeams

    /** Whether the lists are in edit mode: the toolbar button then selects all instead of editing. */
    private val _toolbarEditButton = MutableLiveData(false)
    val toolbarEditButton: LiveData<Boolean>
        get() = _toolbarEditButton

    init {
        fetchData()
    }

    override fun fetchData() = refreshFollowedAssets()

    override fun refresh() = refreshFollowedAssets()

    fun refreshFollowedAssets() {
        _followedAssets.setLoading()
        // Only page 0 is asked for; this list is not paged.
        compositeDisposable.add(
            dataRepository.getFollowedAssets(0)
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            val assets = result.data.map { it.toFollowedAssetDto() }
                            _followedAssets.setSuccess(assets)
                            // Posted after every successful load, including the reload after a
                            // removal.
                            _swrveLeaguesTeams.postValue(assets)
                        }
                        is Result.Failure -> _followedAssets.setError(result.error.message)
                    }
                }, { _followedAssets.setError(it.message, it) })
        )
    }

    /**
     * Always leaves edit mode, whatever its state was.
     */
    fun initToolbarEditButton() {
        _toolbarEditButton.value = false
    }

    /** The toolbar button: edit mode, or, in edit mode, select all. */
    fun editButtonClicked() {
        if (_toolbarEditButton.value == true) {
            _selectAllFollowings.value = Unit
        } else {
            // Unlike favourites, the remove layout shows even when the list is empty.
            _showRemoveFollowingsLayout.value = true
            _toolbarEditButton.value = true
        }
    }

    fun hideRemoveFollowingsLayout() {
        _showRemoveFollowingsLayout.value = false
    }

    /** Unfollows [items] on the server in one call, then loads the list again. */
    fun removeFromFollowedAssets(items: MutableList<FollowedAssetDto>) {
        if (items.isEmpty()) return
        // The list itself shows loading during the removal; there is no separate removal result.
        _followedAssets.setLoading()
        compositeDisposable.add(
            dataRepository.removeFromFollowedCategories(items.joinToString(",") { it.id.toString() })
                .subscribeOn(Schedulers.io())
                .toEmptyResult()
                .subscribe({ result ->
                    if (result is Result.Success) {
                        // Tagged with this class's name as the source of the change. Only a
                        // success is passed on to the other screens.
                        lanvaLioRepository.setManipulatedFollowedAssets(items.map {
                            ManipulationModel(it.id, false, FollowingsViewModel::class.java.canonicalName!!)
                        })
                    }
                    // Reloads whether or not the removal worked, so the list shows what the server
                    // holds.
                    refreshFollowedAssets()
                }, { refreshFollowedAssets() })
        )
    }
}
