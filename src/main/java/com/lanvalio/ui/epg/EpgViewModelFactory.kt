/*
 * Builds EpgViewModel from the two repositories passed in.
 */
package com.lanvalio.ui.epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes NewEpgFragment's EpgViewModel with the app's repositories.
 */
class EpgViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * Every request gets an EpgViewModel, whatever modelClass names.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EpgViewModel(lanvaLioRepository, dataRepository) as T
}
