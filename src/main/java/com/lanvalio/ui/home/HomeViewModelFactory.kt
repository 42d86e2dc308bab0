/*
 * Hands a ViewModelProvider a HomeViewModel built from the two repositories given at construction.
 */
package com.lanvalio.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes HomeFragment's HomeViewModel with the app's repositories.
 */
class HomeViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read: a HomeViewModel is always built, so the unchecked cast holds only
     * when that class is the one requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        HomeViewModel(lanvaLioRepository, dataRepository) as T
}
