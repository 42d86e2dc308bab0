/*
 * Hands the two repositories it was built with to each ContentViewModel it makes.
 */
package com.lanvalio.ui.content_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes ContentFragment's ContentViewModel with the app's repositories.
 */
class ContentViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is asked for, a ContentViewModel comes back, so asking this factory for
     * any other class fails with a ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ContentViewModel(lanvaLioRepository, dataRepository) as T
}
