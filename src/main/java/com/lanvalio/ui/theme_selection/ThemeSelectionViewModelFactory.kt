package com.lanvalio.ui.theme_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository

/**
 * Makes the theme screen's ThemeSelectionViewModel with the app's data repository.
 */
class ThemeSelectionViewModelFactory(private val dataRepository: DataRepository) : ViewModelProvider.Factory {

    /**
     * Every requested class gets a ThemeSelectionViewModel, so the cast holds only when the
     * provider asks for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ThemeSelectionViewModel(dataRepository) as T
}
