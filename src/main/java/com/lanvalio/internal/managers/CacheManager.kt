package com.lanvalio.internal.managers

import com.lanvalio.data.room_database.entities.CacheEntity

/**
 * How long fetched pages stay fresh (minutes, from the tenant's DASHBOARD_REFRESH_TIME link), and
 * when each page was last fetched, kept in the Cache table.
 */
object CacheManager {

    /**
     * Used until the tenant's refresh time is set, and again after setDefaultCacheDuration.
     */
    private const val DEFAULT_CACHE_DURATION = 15

    private var cacheDuration = DEFAULT_CACHE_DURATION

    /**
     * The minutes are kept exactly as given; nothing here bounds them.
     */
    fun setCacheDuration(minutes: Int) {
        cacheDuration = minutes
    }

    fun setDefaultCacheDuration() {
        cacheDuration = DEFAULT_CACHE_DURATION
    }

    /** Every page looks never fetched again. */
    fun clearCache() = RoomManager.database.cacheDao().deleteAll()

    /** Records now as the page's last successful fetch; the write runs on an IO thread. */
    fun updateLastSuccessfuFetchTime(page: String) =
        RoomManager.database.cacheDao().insertItem(CacheEntity(page, System.currentTimeMillis()))
}
