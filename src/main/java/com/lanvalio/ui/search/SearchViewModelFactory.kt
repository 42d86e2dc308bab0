/*
 * Builds a SearchViewModel for ViewModelProvider from the local, data and search repositories. The
 * search fragments request it with the activity as owner, so they share one instance.
 */
package com.lanvalio.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.data.repository.search.SearchRepositoryImpl

/**
 * Makes the search screens' SearchViewModel with the app's repositories.
 */
class SearchViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository,
    private val searchRepositoryImpl: SearchRepositoryImpl
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so a SearchViewModel comes back for every request; only that class
     * should be asked of this factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchViewModel(lanvaLioRepository, dataRepository, searchRepositoryImpl) as T
}
