/*
 * Hands every call straight to RecentSearchesDao without caching: getAll re-emits as the table
 * changes, while the other methods block the calling thread.
 */
package com.lanvalio.data.repository.local

import com.lanvalio.data.room_database.daos.RecentSearchesDao
import com.lanvalio.data.room_database.entities.RecentSearchesEntity
import io.reactivex.Flowable

/**
 * The user's recent search texts, newest first in getAll.
 */
class RecentSearchesRepository(private val recentSearchesDao: RecentSearchesDao) {

    fun getAll(): Flowable<List<RecentSearchesEntity>> = recentSearchesDao.getAll()

    fun getAllList(): List<RecentSearchesEntity> = recentSearchesDao.getAllList()

    fun insert(entity: RecentSearchesEntity) = recentSearchesDao.insert(entity)

    fun deleteById(id: Int) = recentSearchesDao.deleteById(id)

    /**
     * Maps to the DAO's deleteAll, which removes every row.
     */
    fun clearAll() = recentSearchesDao.deleteAll()
}
