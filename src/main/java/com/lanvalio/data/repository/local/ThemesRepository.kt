package com.lanvalio.data.repository.local

import com.lanvalio.data.room_database.daos.ThemeDao
import com.lanvalio.data.room_database.entities.ThemeEntity

/**
 * The stored themes, of which at most one is selected.
 */
class ThemesRepository(private val themeDao: ThemeDao) {

    fun getSelectedTheme(): ThemeEntity? = themeDao.getSelectedThemeItem()

    /** Marks themeId as the one selected theme. */
    fun selectTheme(themeId: Int) {
        themeDao.unselectAll()
        themeDao.selectTheme(themeId)
    }
}
