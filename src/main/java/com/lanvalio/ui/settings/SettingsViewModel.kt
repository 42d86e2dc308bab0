package com.lanvalio.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.api.Content
import com.lanvalio.data.models.api.user.UserResponse
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.managers.CacheManager
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.setError
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toEmptyResult
import com.lanvalio.internal.toResult
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The settings screen's work: the signed-in user's push-notification setting on the server, the
 * search history (the server's and the recent searches kept on the device), the cache of fetched
 * pages, and the tenant's public links (help and legal pages).
 */
class SettingsViewModel(
    private val dataRepository: DataRepository,
    private val lanvaLioRepository: LanvaLioRepository
) : BaseViewModel() {

    private val _userResult = MutableLiveData<Resource<UserResponse>>()
    val userResult: LiveData<Resource<UserResponse>>
        get() = _userResult

    /** The notification setting that the server stored. */
    private val _notificationsResult = MutableLiveData<Resource<Boolean>>()
    val notificationsResult: LiveData<Resource<Boolean>>
        get() = _notificationsResult

    private val _clearSearchHistoryResult = SingleLiveEvent<Resource<Unit>>()
    val clearSearchHistoryResult: LiveData<Resource<Unit>>
        get() = _clearSearchHistoryResult

    private val _clearCacheResult = SingleLiveEvent<Unit>()
    val clearCacheResult: LiveData<Unit>
        get() = _clearCacheResult

    /** A guest has no user on the server. */
    override fun fetchData() {
        if (!FlowUtilities.isUserLoggedIn()) return
        _userResult.setLoading()
        compositeDisposable.add(
            dataRepository.getUser()
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> _userResult.setSuccess(result.data)
                        is Result.Failure -> _userResult.setError(result.error.message)
                    }
                }, { _userResult.setError(it.message, it) })
        )
    }

    override fun refresh() = fetchData()

    fun updateNotifications(isEnabled: Boolean) {
        _notificationsResult.setLoading()
        compositeDisposable.add(
            dataRepository.updateNotifications(isEnabled)
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> _notificationsResult.setSuccess(
                            result.data.userSettings?.notificationPreferences?.allowNotification ?: isEnabled
                        )
                        is Result.Failure -> _notificationsResult.setError(result.error.message)
                    }
                }, { _notificationsResult.setError(it.message, it) })
        )
    }

    /** The server's history goes first (a signed-in user's only); the device's once it is gone. */
    fun clearSearchHistory() {
        _clearSearchHistoryResult.setLoading()
        val serverCleared: Observable<out Result<Void?, *>> =
            if (FlowUtilities.isUserLoggedIn()) dataRepository.clearSearchHistory().toEmptyResult()
            else Observable.just(Result.Success(null))
        compositeDisposable.add(
            serverCleared
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            // Nothing moves this back to the main thread, so it runs on an io
                            // thread. The device copy is cleared only after the server's clear
                            // succeeds; on failure both are kept.
                            RoomManager.recentSearchesRepository.clearAll()
                            _clearSearchHistoryResult.setSuccess(Unit)
                        }
                        is Result.Failure -> _clearSearchHistoryResult.setError(null)
                    }
                }, { _clearSearchHistoryResult.setError(it.message, it) })
        )
    }

    /** Every page looks never fetched, so each screen loads afresh from the server. */
    fun clearCash() {
        CacheManager.clearCache()
        // setValue must run on the main thread, which holds because this is called from a click.
        _clearCacheResult.value = Unit
    }

    /** The current tenant's active link of this name (the server keys them NAME_<tenant id>). */
    fun getPublicLink(name: String): Content? {
        // For example, "FAQ" with tenant id 7 gives the key "FAQ_7".
        val key = "${name}_${TenantManager.getTenantId()}"
        // The result is null when no links are stored or when the matching link is inactive.
        return lanvaLioRepository.getPublicLinks()?.content?.find { it.name == key && it.is_active }
    }
}
