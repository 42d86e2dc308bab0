package com.lanvalio.internal.managers

import androidx.room.Room
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.repository.local.DashboardsRepository
import com.lanvalio.data.repository.local.RecentSearchesRepository
import com.lanvalio.data.repository.local.ThemesRepository
import com.lanvalio.data.room_database.AppDatabase

/**
 * The app's one database, built on first use, and the repositories over its tables. Screens read
 * it from click handlers (recent searches, the stored dashboards), so main-thread queries are
 * allowed.
 */
object RoomManager {

    private const val DATABASE_NAME = "lanvalio_database"

    /**
     * lazy builds the database once, under a lock, whichever thread touches it first.
     */
    val database: AppDatabase by lazy {
        Room.databaseBuilder(LanvaLioApplication.context, AppDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .build()
    }

    /**
     * The repositories share this one database and are each made on first use.
     */
    val dashboardsRepository by lazy { DashboardsRepository(database.dashboardDao()) }

    val themesRepository by lazy { ThemesRepository(database.themeDao()) }

    val recentSearchesRepository by lazy { RecentSearchesRepository(database.recentSearchesDao()) }
}
