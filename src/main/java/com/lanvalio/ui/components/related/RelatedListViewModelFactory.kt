/*
 * Builds a RelatedListViewModel from the factory's two repositories, whatever class is asked for.
 */
package com.lanvalio.ui.components.related

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes RelatedListView's RelatedListViewModel with the app's repositories.
 */
class RelatedListViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so this factory is only meant for RelatedListViewModel requests.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RelatedListViewModel(lanvaLioRepository, dataRepository) as T
}
