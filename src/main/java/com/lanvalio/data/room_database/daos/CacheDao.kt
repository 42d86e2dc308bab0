/*
 * Room data-access interface for the Cache table, which keeps one row per page together with the
 * time of that page's last successful fetch. The abstract methods are Room-generated SQL calls
 * that run on the calling thread. The default *Item(s) methods wrap insert, update, delete and
 * insertList in an RxJava Completable, so the write finishes later and the caller gets no result
 * or error back. Reads such as getCacheByPage block the caller and return null when no row
 * matches.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvalio.data.room_database.entities.CacheEntity
import com.lanvalio.internal.LoggerUtil
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Dao
interface CacheDao {
    /**
     * Resets the stored time on every row at once, so every page then looks as if it was never
     * fetched; for example, a row holding 5000 ends up holding 0.
     */
    @Query("UPDATE Cache set lastSuccessfulFetchInMillis = 0")
    fun clearLastSyncTime()

    /**
     * LIMIT 1 caps the result at a single row, so the return type can be a nullable entity that is
     * null when the page has no row.
     */
    @Query("SELECT * FROM Cache WHERE page == (:page) LIMIT 1")
    fun getCacheByPage(page: String): CacheEntity?

    @Query("UPDATE Cache set lastSuccessfulFetchInMillis = :time where page = :page")
    fun updateLastSuccessfulTime(page: String, time: Long)

    // The *Item(s) helpers run the write on the IO scheduler without blocking the caller
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(obj: CacheEntity) {
        // fromAction defers insert(obj) until subscription, and subscribeOn moves that work to an
        // IO thread. The returned Disposable is not kept, so the write cannot be cancelled once
        // started.
        Completable.fromAction { insert(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onError(e: Throwable) {
                    // On failure only the message is logged, and it may be null; the caller is
                    // never told.
                    LoggerUtil.fastLog(e.message)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(obj: CacheEntity) {
        // Same deferred pattern as insertItem, but the empty onError drops any failure without
        // logging it.
        Completable.fromAction { update(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Delete
    fun deleteItem(obj: CacheEntity) {
        // delete matches the row by primary key; the empty onError drops any failure.
        Completable.fromAction { delete(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(objs: List<CacheEntity>) {
        // Writes the whole list through a single insertList call on the IO thread.
        Completable.fromAction { insertList(objs) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Removes every cached row, unlike clearLastSyncTime, which keeps the rows and only zeroes
     * their times.
     */
    @Query("DELETE FROM Cache")
    fun deleteAll()

    /**
     * With REPLACE, a row whose primary key already exists is replaced by obj instead of causing a
     * conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: CacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(objs: List<CacheEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: CacheEntity)

    @Delete
    fun delete(obj: CacheEntity)
}
