/*
 * Supplies ViewModelProvider with an OnboardingViewModel, which takes no arguments.
 */
package com.lanvalio.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the onboarding slides' shared OnboardingViewModel.
 */
class OnboardingViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every call returns a new OnboardingViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OnboardingViewModel() as T
}
