package com.lanvalio.data.repository.local

import com.google.gson.Gson
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.room_database.daos.ThemeDao
import com.lanvalio.data.room_database.entities.ThemeEntity
import io.reactivex.Flowable

/**
 * The stored themes, of which at most one is selected. The app's themes come from
 * assets/themes.json (their colours and images by resource name) and are stored when the table
 * holds none.
 */
class ThemesRepository(private val themeDao: ThemeDao) {

    /**
     * Blocking read. Null when no undeleted theme is selected.
     */
    fun getSelectedTheme(): ThemeEntity? = themeDao.getSelectedThemeItem()

    /** Marks themeId as the one selected theme. */
    fun selectTheme(themeId: Int) {
        // Filled first, so that the id refers to a stored row.
        fillIfEmpty()
        // Clearing every flag before setting one keeps at most one theme selected.
        themeDao.unselectAll()
        themeDao.selectTheme(themeId)
    }

    /** The themes, again each time they change. */
    fun getAll(): Flowable<List<ThemeEntity>> {
        fillIfEmpty()
        return themeDao.getAll()
    }

    private fun fillIfEmpty() {
        // getAllList skips deleted rows, so a table that holds only deleted themes is filled
        // again.
        if (themeDao.getAllList().isNotEmpty()) return
        val themes = LanvaLioApplication.context.assets.open(THEMES_FILE).reader().use {
            Gson().fromJson(it, Array<ThemeEntity>::class.java).toList()
        }
        themeDao.insertList(themes)
    }

    private companion object {
        const val THEMES_FILE = "themes.json"
    }
}
