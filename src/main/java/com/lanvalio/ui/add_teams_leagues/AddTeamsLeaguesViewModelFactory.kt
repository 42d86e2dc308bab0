/*
 * A ViewModelProvider factory that ignores the requested class and always returns a new
 * AddTeamsLeaguesViewModel holding the two repositories it was constructed with.
 */
package com.lanvalio.ui.add_teams_leagues

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository

/**
 * Makes AddTeamsLeaguesFragment's AddTeamsLeaguesViewModel with the app's repositories.
 */
class AddTeamsLeaguesViewModelFactory(
    private val lanvaLioRepository: LanvaLioRepository,
    private val dataRepository: DataRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so this factory must only be asked for
     * AddTeamsLeaguesViewModel; the cast to T cannot be verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AddTeamsLeaguesViewModel(lanvaLioRepository, dataRepository) as T
}
