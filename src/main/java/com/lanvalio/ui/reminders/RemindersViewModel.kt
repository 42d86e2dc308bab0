/*
 * Loads the reminders on creation and on each refresh, mapping each server item with
 * toReminderVideoDto into a Resource LiveData that goes through loading, then success or error.
 * Removal sends all chosen ids in one request and reports its own Resource. Only after a
 * successful removal does it record the removed ids in LanvaLioRepository and reload the list.
 */
package com.lanvalio.ui.reminders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvalio.data.models.ManipulationModel
import com.lanvalio.data.models.profile.ReminderAssetDto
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
 * The user's reminders from the server and their removal. Removals reach the other screens
 * through LanvaLioRepository.
 */
class RemindersViewModel(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    private val _reminders = MutableLiveData<Resource<List<ReminderAssetDto>>>()
    val reminders: LiveData<Resource<List<ReminderAssetDto>>>
        get() = _reminders

    private val _removeRemindersResult = SingleLiveEvent<Resource<Unit>>()
    val removeRemindersResult: LiveData<Resource<Unit>>
        get() = _removeRemindersResult

    init {
        // Runs once per view model instance; a screen that gets the same instance back doesn't
        // fetch again.
        fetchData()
    }

    override fun fetchData() = getReminders()

    override fun refresh() = getReminders()

    fun getReminders() {
        // Set before the request, so observers show the loader straight away.
        _reminders.setLoading()
        // A Failure result and an error thrown by the stream both end in the error state; the
        // second also passes the throwable.
        compositeDisposable.add(
            dataRepository.getReminders()
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> _reminders.setSuccess(result.data.map { it.toReminderVideoDto() })
                        is Result.Failure -> _reminders.setError(result.error.message)
                    }
                }, { _reminders.setError(it.message, it) })
        )
    }

    /** Removes [items] on the server in one call, then loads the list again. */
    fun removeReminders(items: List<ReminderAssetDto>) {
        // An empty list makes no request and sets no state, so no loader appears.
        if (items.isEmpty()) return
        _removeRemindersResult.setLoading()
        // Ids are joined with commas: reminders 12 and 30 send "12,30".
        compositeDisposable.add(
            dataRepository.removeReminders(items.joinToString(",") { it.id.toString() })
                .subscribeOn(Schedulers.io())
                .toEmptyResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            // Each removed id is recorded as a ManipulationModel with false,
                            // tagged with this class's canonical name.
                            lanvaLioRepository.setManipulatedReminderAssets(items.map {
                                ManipulationModel(it.id, false, RemindersViewModel::class.java.canonicalName!!)
                            })
                            // Success is reported before the reload starts, so the screen sees the
                            // removal result before the list's loading state.
                            _removeRemindersResult.setSuccess(Unit)
                            getReminders()
                        }
                        is Result.Failure -> _removeRemindersResult.setError(result.error.message)
                    }
                }, { _removeRemindersResult.setError(it.message, it) })
        )
    }
}
