/*
 * Builds StoriesViewModel for ViewModelProvider from the local and data repositories it was given.
 */
package com.lanvalio.ui.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes StoriesFragment's StoriesViewModel with the app's repositories.
 */
class StoriesViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so any request gets a StoriesViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StoriesViewModel(lanvaLioRepository, dataRepository) as T
}
