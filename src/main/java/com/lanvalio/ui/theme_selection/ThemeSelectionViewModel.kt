package com.lanvalio.ui.theme_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.data.models.api.user.UserResponse
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.setError
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toResult
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.schedulers.Schedulers

/**
 * The theme screen's work, shared by the screen and its dialog: the stored themes (the selected
 * one flagged), the page on show, and the user's choice sent to the server.
 */
class ThemeSelectionViewModel(private val dataRepository: DataRepository) : BaseViewModel() {

    /**
     * Built from a Publisher, so the stream is subscribed only while the LiveData has active
     * observers. value stays null until the first emission.
     */
    val themes: LiveData<List<ThemeDto>> =
        RoomManager.themesRepository.getAll().map { list -> list.map { it.toThemeDto() } }.toLiveData()

    /**
     * Starts on the first page. An index past the list makes getSelectedTheme return null rather
     * than throw.
     */
    private var selectedPage = 0

    private val _updateThemeResult = SingleLiveEvent<Resource<UserResponse>>()
    val updateThemeResult: LiveData<Resource<UserResponse>>
        get() = _updateThemeResult

    fun pageSelected(position: Int) {
        selectedPage = position
    }

    /** The theme on the selected page; null until the themes are loaded. */
    fun getSelectedTheme(): ThemeDto? = themes.value?.getOrNull(selectedPage)

    /** The server keeps the theme's id as the user's theme setting. */
    fun updateUserSelectedTheme(themeId: Int) {
        // LOADING is set before the request, so observers see it ahead of any result.
        // SingleLiveEvent hands each value out once.
        _updateThemeResult.setLoading()
        compositeDisposable.add(
            dataRepository.updateTheme(themeId.toString())
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> _updateThemeResult.setSuccess(result.data)
                        is Result.Failure -> _updateThemeResult.setError(result.error.message)
                    }
                }, { _updateThemeResult.setError(it.message, it) })
        )
    }

    /**
     * Nothing to fetch or refresh, because the themes come from the stored list observed above.
     */
    override fun fetchData() {}

    override fun refresh() {}
}
