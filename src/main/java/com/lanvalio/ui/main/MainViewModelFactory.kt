/*
 * Builds MainViewModel from the two repositories it was given.
 */
package com.lanvalio.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes MainActivity's MainViewModel with the app's repositories.
 */
class MainViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request returns a new MainViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MainViewModel(lanvaLioRepository, dataRepository) as T
}
