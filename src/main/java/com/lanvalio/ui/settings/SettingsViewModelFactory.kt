/*
 * Builds SettingsViewModel for ViewModelProvider from the data and local repositories it was
 * given.
 */
package com.lanvalio.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes the settings screen's SettingsViewModel with the app's repositories.
 */
class SettingsViewModelFactory(
    private val dataRepository: DataRepository,
    private val lanvaLioRepository: LanvaLioRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so a SettingsViewModel is returned for every request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SettingsViewModel(dataRepository, lanvaLioRepository) as T
}
