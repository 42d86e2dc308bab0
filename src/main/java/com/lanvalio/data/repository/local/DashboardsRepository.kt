package com.lanvalio.data.repository.local

import com.lanvalio.data.room_database.daos.DashboardDao
import com.lanvalio.data.room_database.entities.DashboardEntity
import io.reactivex.Flowable

/**
 * The stored bottom-bar dashboards, as MainViewModel saves them after each bottom-bar load.
 */
class DashboardsRepository(private val dashboardDao: DashboardDao) {

    /** The first dashboard with this tag, or null when none is stored. */
    fun getDashboardByTag(tag: String): DashboardEntity? = dashboardDao.getDashBoardItemByTag(tag).firstOrNull()

    /** The first dashboard under this bottom-bar key ("fragment_0", "fragment_live"...), or null. */
    fun getDashboardByFragment(fragmentKey: String): DashboardEntity? =
        dashboardDao.getDashBoardItemByFragment(fragmentKey).firstOrNull()

    /** The dashboard with this tag, again each time the stored dashboards change while it is there. */
    fun getByTag(tag: String): Flowable<DashboardEntity> =
        dashboardDao.getAll().filter { list -> list.any { it.dashboardTag == tag } }
            .map { list -> list.first { it.dashboardTag == tag } }

    /**
     * This is the stream that getByTag filters; each emission is the whole stored list, not a
     * change set.
     */
    fun getAll(): Flowable<List<DashboardEntity>> = dashboardDao.getAll()

    fun insertList(dashboards: List<DashboardEntity>) = dashboardDao.insertList(dashboards)

    /**
     * Clears the dashboards of every tag and bottom-bar key, not just one screen's.
     */
    fun clearAll() = dashboardDao.deleteAll()
}
