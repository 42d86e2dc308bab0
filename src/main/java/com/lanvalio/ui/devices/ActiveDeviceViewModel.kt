/*
 * Loads the account's device list and removes a device, each through DataRepository on the io
 * scheduler, with results posted as Resource states. getActiveDevices maps the server's entries to
 * ActiveDeviceDto, caches them in activeDevices and posts them; fetchData and refresh both call
 * it. removeActiveDevice posts only to its own event stream and leaves the cached list and
 * getActiveDeviceResult as they were. The removed device therefore stays listed until
 * getActiveDevices runs again.
 */
package com.lanvalio.ui.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.ActiveDeviceDto
import com.lanvalio.data.repository.data.DataRepository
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
 * The signed-in user's devices as the server lists them, and a device's removal from the account.
 * activeDevices holds the last list loaded.
 */
class ActiveDeviceViewModel(private val dataRepository: DataRepository) : BaseViewModel() {

    /**
     * Replaced only on a successful load; a failed load keeps the previous list.
     */
    var activeDevices: List<ActiveDeviceDto> = emptyList()
        private set

    private val _getActiveDeviceResult = MutableLiveData<Resource<List<ActiveDeviceDto>>>()
    val getActiveDeviceResult: LiveData<Resource<List<ActiveDeviceDto>>>
        get() = _getActiveDeviceResult

    private val _removeActiveDeviceResult = SingleLiveEvent<Resource<Unit>>()
    val removeActiveDeviceResult: LiveData<Resource<Unit>>
        get() = _removeActiveDeviceResult

    fun getActiveDevices() {
        _getActiveDeviceResult.setLoading()
        // A stream error keeps its Throwable in the ERROR state, while a server refusal passes
        // only its message.
        compositeDisposable.add(
            dataRepository.getActiveDevices()
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            // Cached before the post, so code reading activeDevices from the
                            // SUCCESS observer sees the same list.
                            activeDevices = result.data.map { it.toActiveDeviceDto() }
                            _getActiveDeviceResult.setSuccess(activeDevices)
                        }
                        is Result.Failure -> _getActiveDeviceResult.setError(result.error.message)
                    }
                }, { _getActiveDeviceResult.setError(it.message, it) })
        )
    }

    /**
     * item.id names the device to the server. The answer has no body, so success carries Unit.
     */
    fun removeActiveDevice(item: ActiveDeviceDto) {
        _removeActiveDeviceResult.setLoading()
        compositeDisposable.add(
            dataRepository.removeActiveDevice(item.id)
                .subscribeOn(Schedulers.io())
                .toEmptyResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> _removeActiveDeviceResult.setSuccess(Unit)
                        is Result.Failure -> _removeActiveDeviceResult.setError(result.error.message)
                    }
                }, { _removeActiveDeviceResult.setError(it.message, it) })
        )
    }

    override fun fetchData() = getActiveDevices()

    override fun refresh() = getActiveDevices()
}
