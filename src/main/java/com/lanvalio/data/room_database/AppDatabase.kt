/*
 * Declares the Room database over one table per listed entity and exposes a DAO accessor for each
 * table; version 11 is the schema version Room compares with the stored database on opening.
 */
package com.lanvalio.data.room_database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanvalio.data.room_database.daos.CacheDao
import com.lanvalio.data.room_database.daos.DashboardDao
import com.lanvalio.data.room_database.daos.RecentSearchesDao
import com.lanvalio.data.room_database.daos.ThemeDao
import com.lanvalio.data.room_database.entities.CacheEntity
import com.lanvalio.data.room_database.entities.DashboardEntity
import com.lanvalio.data.room_database.entities.RecentSearchesEntity
import com.lanvalio.data.room_database.entities.ThemeEntity

/**
 * The app's local database: themes, bottom-bar dashboards, recent searches and per-page fetch
 * times. AppDatabase_Impl is its implementation.
 */
@Database(
    entities = [ThemeEntity::class, DashboardEntity::class, RecentSearchesEntity::class, CacheEntity::class],
    version = 11
)
/**
 * Registers Converters for the whole database, which is what lets Dashboard rows keep their titles
 * and tenant id lists as text columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun themeDao(): ThemeDao

    abstract fun dashboardDao(): DashboardDao

    abstract fun recentSearchesDao(): RecentSearchesDao

    abstract fun cacheDao(): CacheDao
}
