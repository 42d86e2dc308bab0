/*
 * Returns a new ArticleDetailsViewModel for any requested class, built on the data repository
 * given at construction.
 */
package com.lanvalio.ui.article_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository

/**
 * Makes ArticleDetailsFragment's ArticleDetailsViewModel with the app's data repository.
 */
class ArticleDetailsViewModelFactory(private val dataRepository: DataRepository) : ViewModelProvider.Factory {

    /**
     * This is only correct when the factory is asked for ArticleDetailsViewModel, because
     * modelClass is never checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ArticleDetailsViewModel(dataRepository) as T
}
