/*
 * Builds EplViewModel from the two repositories it holds.
 */
package com.lanvalio.ui.epl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes EplFragment's EplViewModel with the app's repositories.
 */
class EplViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is ignored; the result is always an EplViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EplViewModel(lanvaLioRepository, dataRepository) as T
}
