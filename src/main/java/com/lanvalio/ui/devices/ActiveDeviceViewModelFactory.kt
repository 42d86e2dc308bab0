package com.lanvalio.ui.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository

/**
 * Makes the active devices screen's ActiveDeviceViewModel with the app's data repository.
 */
class ActiveDeviceViewModelFactory(private val dataRepository: DataRepository) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns ActiveDeviceViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ActiveDeviceViewModel(dataRepository) as T
}
