package com.lanvalio.ui.terms_conditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes the terms screen's TermsViewModel with the app's stored public links.
 */
class TermsViewModelFactory(private val lanvaLioRepository: LanvaLioRepository) : ViewModelProvider.Factory {

    /**
     * Every requested class gets a TermsViewModel, so the cast holds only when the provider asks
     * for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TermsViewModel(lanvaLioRepository) as T
}
