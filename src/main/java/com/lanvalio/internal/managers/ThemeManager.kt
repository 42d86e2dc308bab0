package com.lanvalio.internal.managers

import com.lanvalio.data.models.ThemeDto

/**
 * The theme the user picked, from the themes table; the app's default theme while none is
 * selected there.
 */
class ThemeManager {

    @get:JvmName("selectedTheme")
    val selectedTheme: ThemeDto
        get() = getSelectedTheme()

    /**
     * With no selected row, a new default ThemeDto is returned, so callers never get null.
     */
    fun getSelectedTheme(): ThemeDto = RoomManager.themesRepository.getSelectedTheme()?.toThemeDto() ?: ThemeDto()

    fun setSelectedTheme(themeId: Int) = RoomManager.themesRepository.selectTheme(themeId)
}
