/*
 * Room data-access interface for the RecentSearches table, keyed by an integer id. getAll streams
 * the rows ordered by id, while getAllList and deleteById act at once on the calling thread.
 * Single-entity and list writes go either straight to the Room-generated insert, update, delete
 * and insertList methods or through default helpers that run them on an RxJava IO thread and
 * return at once. Of these helpers only insertItem logs a failure; the others drop errors
 * silently.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvalio.data.room_database.entities.RecentSearchesEntity
import com.lanvalio.internal.LoggerUtil
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Dao
interface RecentSearchesDao {
    /**
     * Orders by id from highest to lowest, so ids 1, 3 and 2 arrive as 3, 2, 1. A new list is
     * emitted after each change to the table.
     */
    @Query("SELECT * FROM RecentSearches order by id desc")
    fun getAll(): Flowable<List<RecentSearchesEntity>>

    /**
     * With no ORDER BY, the query sets no order for the rows in this snapshot.
     */
    @Query("SELECT * FROM RecentSearches")
    fun getAllList(): List<RecentSearchesEntity>

    /**
     * Removes the row with the given id and does nothing when no row has that id.
     */
    @Query("DELETE FROM RecentSearches where id=:id")
    fun deleteById(id: Int)

    // The *Item(s) helpers run the write on the IO scheduler without blocking the caller
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(obj: RecentSearchesEntity) {
        // Defers insert(obj) to an IO thread; the returned Disposable is discarded, so the write
        // cannot be cancelled.
        Completable.fromAction { insert(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onError(e: Throwable) {
                    // Failures are only logged, using a message that may be null.
                    LoggerUtil.fastLog(e.message)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(obj: RecentSearchesEntity) {
        // Updates the row with the matching primary key off the caller's thread; errors are
        // ignored.
        Completable.fromAction { update(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Delete
    fun deleteItem(obj: RecentSearchesEntity) {
        // Deletes by primary key in the background; any failure is dropped.
        Completable.fromAction { delete(obj) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(objs: List<RecentSearchesEntity>) {
        // Passes the list to insertList in one call, so a single subscription covers every entity.
        Completable.fromAction { insertList(objs) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Empties the table, which makes getAll emit an empty list.
     */
    @Query("DELETE FROM RecentSearches")
    fun deleteAll()

    /**
     * REPLACE overwrites a stored row that has the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: RecentSearchesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(objs: List<RecentSearchesEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: RecentSearchesEntity)

    @Delete
    fun delete(obj: RecentSearchesEntity)
}
