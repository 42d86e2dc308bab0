/*
 * Room data-access interface for the Dashboard table, whose rows carry a dashboardTag, a
 * fragmentId and a position. The same kinds of query come in several shapes: blocking lists, a
 * Single that emits once per subscription, and a Flowable that emits again whenever Room sees the
 * Dashboard table change. Writes either run directly on the caller's thread or go through the
 * default *Item(s) helpers, which start the write on Schedulers.io() and return at once without
 * reporting the outcome.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvalio.data.room_database.entities.DashboardEntity
import com.lanvalio.internal.LoggerUtil
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Dao
interface DashboardDao {
    /**
     * Blocking query with the same SQL as getDashBoardByTag; it returns an empty list when no row
     * carries the tag.
     */
    @Query("SELECT * FROM Dashboard WHERE dashboardTag == (:tag)")
    fun getDashBoardItemByTag(tag: String): List<DashboardEntity>

    /**
     * Filters on fragmentId rather than the tag and runs on the calling thread.
     */
    @Query("SELECT * FROM Dashboard WHERE  fragmentId == (:fragment)")
    fun getDashBoardItemByFragment(fragment: String): List<DashboardEntity>

    /**
     * Runs the query when subscribed and emits the matching list once.
     */
    @Query("SELECT * FROM Dashboard WHERE dashboardTag == (:tag)")
    fun getDashBoardByTag(tag: String): Single<List<DashboardEntity>>

    /**
     * Sorts by position in ascending order, so for example positions 2, 0 and 1 arrive as 0, 1, 2.
     * It emits a fresh list after each change to the table.
     */
    @Query("SELECT * FROM Dashboard ORDER BY position")
    fun getAll(): Flowable<List<DashboardEntity>>

    /**
     * Same ordering as getAll, but it returns one snapshot on the calling thread.
     */
    @Query("SELECT * FROM Dashboard ORDER BY position")
    fun getAllList(): List<DashboardEntity>

    // The *Item(s) helpers run the write on the IO scheduler without blocking the caller
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(obj: DashboardEntity) {
        // Schedules insert(obj) on an IO thread and returns before the write is done.
        Completable.fromAction { insert(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onError(e: Throwable) {
                    // Only the insert helper logs failures, and the message it logs may be null.
                    LoggerUtil.fastLog(e.message)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(obj: DashboardEntity) {
        // update matches by primary key, so an entity with no stored row changes nothing.
        Completable.fromAction { update(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Delete
    fun deleteItem(obj: DashboardEntity) {
        // Deletes by primary key off the caller's thread; any failure is dropped.
        Completable.fromAction { delete(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(objs: List<DashboardEntity>) {
        // The whole list goes to insertList in one call on the IO thread.
        Completable.fromAction { insertList(objs) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Clears every dashboard row, which makes getAll emit an empty list.
     */
    @Query("DELETE FROM Dashboard")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: DashboardEntity)

    /**
     * REPLACE overwrites any row in the list whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(objs: List<DashboardEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: DashboardEntity)

    @Delete
    fun delete(obj: DashboardEntity)
}
