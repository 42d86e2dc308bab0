/*
 * Returns a new VideosViewModel built from its two repositories for any requested class. The
 * unchecked cast holds only when that class is VideosViewModel or a supertype of it.
 */
package com.lanvalio.ui.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes VideosFragment's VideosViewModel with the app's repositories.
 */
class VideosViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VideosViewModel(lanvaLioRepository, dataRepository) as T
}
