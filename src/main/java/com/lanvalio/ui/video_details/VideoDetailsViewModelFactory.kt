/*
 * Hands the two repositories it was given to a new VideoDetailsViewModel for any requested class.
 */
package com.lanvalio.ui.video_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes VideoDetailsFragment's VideoDetailsViewModel with the app's repositories.
 */
class VideoDetailsViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * The cast holds only when the requested class is VideoDetailsViewModel or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VideoDetailsViewModel(lanvaLioRepository, dataRepository) as T
}
