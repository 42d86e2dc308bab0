/*
 * Builds RemindersViewModel for ViewModelProvider, passing on the local and data repositories it
 * was constructed with.
 */
package com.lanvalio.ui.reminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes RemindersFragment's RemindersViewModel with the app's repositories.
 */
class RemindersViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so any request returns a RemindersViewModel and the unchecked
     * cast only holds when that class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RemindersViewModel(lanvaLioRepository, dataRepository) as T
}
