package com.lanvalio.ui.plan_payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.repository.data.DataRepository

/**
 * Makes the plans screen's PlanPaymentsViewModel, its billing client on the application context.
 */
class PlanPaymentsViewModelFactory(private val dataRepository: DataRepository) : ViewModelProvider.Factory {

    /**
     * This factory ignores modelClass and always builds a PlanPaymentsViewModel, so it suits that
     * class only.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PlanPaymentsViewModel(dataRepository, LanvaLioApplication.context) as T
}
