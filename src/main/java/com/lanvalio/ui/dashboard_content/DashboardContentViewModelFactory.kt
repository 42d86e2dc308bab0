/*
 * Builds DashboardContentViewModel from the two repositories it is given.
 */
package com.lanvalio.ui.dashboard_content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes DashboardContentFragment's DashboardContentViewModel with the app's repositories.
 */
class DashboardContentViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is not looked at: every request gets a DashboardContentViewModel, so this factory
     * suits only that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DashboardContentViewModel(lanvaLioRepository, dataRepository) as T
}
