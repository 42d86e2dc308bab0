/*
 * Checks the Room DAOs of AppDatabase on an in-memory database that is built for each test
 * instance and closed after it, so no rows carry over between tests. The dashboard test subscribes
 * to getAll before inserting, which shows that the query emits again when the table changes. It
 * then checks the single-row lookups, update and delete. The second test covers theme selection,
 * recent searches read newest first, and cache timestamps that change only rows already stored.
 */
package com.lanvalio.data.room_database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.room_database.entities.CacheEntity
import com.lanvalio.data.room_database.entities.DashboardEntity
import com.lanvalio.data.room_database.entities.RecentSearchesEntity
import com.lanvalio.data.room_database.entities.ThemeEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * allowMainThreadQueries lets the DAO calls run synchronously on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Every field comes from id, tag and position, so equal arguments build an equal entity to
     * compare with what Room returns; position 0 gives fragment_0.
     */
    private fun dashboard(id: Int, tag: String, position: Int) = DashboardEntity(
        id, "fragment_$position", tag, "/sb/dashboard/$id", "/images/$id.png", tag,
        MiniTitles("Home", "Accueil"), listOf(1, 2), position, tag, MiniTitles("Home", null)
    )

    @Test
    fun dashboardsRoundTripAndGetAllEmitsAgainAfterAnInsert() {
        val dao = db.dashboardDao()
        // test() subscribes at once; the first emission is the empty table, which awaitCount(1)
        // waits for before anything is inserted.
        val all = dao.getAll().test()
        all.awaitCount(1)
        // VIDEOS is inserted first, yet HOME is read first, so the query's own ordering decides
        // the result, not insert order.
        dao.insertList(listOf(dashboard(2, "VIDEOS", 1), dashboard(1, "HOME", 0)))
        all.awaitCount(2)
        assertEquals(listOf("HOME", "VIDEOS"), all.values().last().map { it.dashboardTag })
        all.dispose()

        // single() fails if the tag matches no row or more than one.
        val home = dao.getDashBoardItemByTag("HOME").single()
        assertEquals(dashboard(1, "HOME", 0), home)
        assertEquals(home, dao.getDashBoardItemByFragment("fragment_0").single())
        assertEquals(listOf(home), dao.getDashBoardByTag("HOME").blockingGet())

        // copy keeps the id and every other field, so the update changes the same row; setting
        // fragmentId to null checks that the column accepts null.
        dao.update(home.copy(detailsUrl = "/sb/dashboard/9", fragmentId = null))
        assertEquals("/sb/dashboard/9", dao.getDashBoardItemByTag("HOME").single().detailsUrl)
        assertNull(dao.getDashBoardItemByTag("HOME").single().fragmentId)

        dao.delete(home)
        assertEquals(listOf("VIDEOS"), dao.getAllList().map { it.dashboardTag })
    }

    @Test
    fun themesSearchesAndCacheFollowTheirQueries() {
        val themes = db.themeDao()
        // Theme 1 starts selected and theme 3 starts deleted.
        themes.insertList(listOf(ThemeEntity(theme_id = 1, selected = true), ThemeEntity(theme_id = 2), ThemeEntity(theme_id = 3, deleted = true)))
        // Clearing every selection before selecting theme 2 leaves exactly one theme selected.
        themes.unselectAll()
        themes.selectTheme(2)
        assertEquals(2, themes.getSelectedThemeItem()?.theme_id)
        // Theme 3 is missing from getAllList, so that query leaves out deleted themes.
        assertEquals(listOf(1, 2), themes.getAllList().map { it.theme_id }.sorted())
        themes.selectTheme(3)
        // Selecting the deleted theme 3 has no effect, and theme 2 stays selected.
        assertEquals(2, themes.getSelectedThemeItem()?.theme_id)

        val searches = db.recentSearchesDao()
        listOf("derby", "sprint", "final").forEach { searches.insert(RecentSearchesEntity(it)) }
        val newestFirst = searches.getAll().blockingFirst()
        assertEquals(listOf("final", "sprint", "derby"), newestFirst.map { it.string })
        // newestFirst[1] is "sprint"; deleting it by its generated id leaves "derby" and "final",
        // which are sorted before comparing.
        searches.deleteById(newestFirst[1].id)
        assertEquals(listOf("derby", "final"), searches.getAllList().map { it.string }.sorted())

        val cache = db.cacheDao()
        cache.insert(CacheEntity("home", 5L))
        cache.updateLastSuccessfulTime("home", 42L)
        // "search" was never inserted, so updating its time creates no row, while "home" goes from
        // 5 to 42.
        cache.updateLastSuccessfulTime("search", 7L)
        assertEquals(CacheEntity("home", 42L), cache.getCacheByPage("home"))
        assertNull(cache.getCacheByPage("search"))
        // Clearing resets the time to 0 but keeps the "home" row.
        cache.clearLastSyncTime()
        assertEquals(0L, cache.getCacheByPage("home")?.lastSuccessfulFetchInMillis)
    }
}
