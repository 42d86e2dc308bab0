/*
 * Hands a ViewModelProvider a LiveViewModel built from the two repositories given at construction;
 * LiveFragment gets this factory from Kodein.
 */
package com.lanvalio.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes LiveFragment's LiveViewModel with the app's repositories.
 */
class LiveViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read: a LiveViewModel is always built, so the unchecked cast holds only
     * when that class is the one requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LiveViewModel(lanvaLioRepository, dataRepository) as T
}
