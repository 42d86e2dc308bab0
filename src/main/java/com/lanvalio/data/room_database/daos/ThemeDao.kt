/*
 * Room access to the ThemeNew table, where rows are soft-deleted through a deleted flag and one
 * row carries selected = 1. The plain annotated methods run on the caller's thread. insertItems,
 * insertItem, updateItem and deleteItem wrap those methods in a Completable on the RxJava io
 * scheduler and return at once with no result. Reads skip deleted rows, either as a Flowable that
 * re-emits on table changes or as a blocking call. selectTheme only raises one row's flag, so
 * unselectAll must run first to keep a single selection.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.lanvalio.data.room_database.entities.ThemeEntity
import com.lanvalio.internal.LoggerUtil

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Dao
interface ThemeDao {

    /**
     * inserts the given themes in the background
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(objs: List<ThemeEntity>) {
        // Runs insertList on an io thread; the observer callbacks are empty, so a failed insert
        // never reaches the caller.
        Completable.fromAction { insertList(objs) }.subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(objs: List<ThemeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: ThemeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(obj: ThemeEntity) {

        Completable.fromAction { insert(obj) }.subscribeOn(Schedulers.io()).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                // Only this wrapper logs a failure; the other wrappers drop errors silently.
                LoggerUtil.fastLog(e.message)
            }

        })
    }


    /**
     * Because of LIMIT 1, if several rows are marked selected, only one of them is emitted.
     */
    @Query("SELECT * FROM ThemeNew WHERE selected = 1 and deleted = 0 LIMIT 1")
    fun getSelectedTheme(): Flowable<ThemeEntity>

    /**
     * Blocks the calling thread and returns null when no undeleted row is selected.
     */
    @Query("SELECT * FROM ThemeNew WHERE selected = 1 and deleted = 0 LIMIT 1")
    fun getSelectedThemeItem(): ThemeEntity?


    /**
     * mark themeId as selected
     */
    @Query(""" update ThemeNew set selected = 1 where theme_id = :themeId""")
    fun selectTheme(themeId: Int)


    /**
     * mark all themes as not selected
     */
    @Query(""" update ThemeNew set selected = 0""")
    fun unselectAll()


    @Query("SELECT * FROM ThemeNew WHERE deleted = 0")
    fun getAll(): Flowable<List<ThemeEntity>>


    @Query("SELECT * FROM ThemeNew WHERE deleted = 0")
    fun getAllList(): List<ThemeEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: ThemeEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(obj: ThemeEntity) {
        Completable.fromAction { update(obj) }.subscribeOn(Schedulers.io()).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

            }

        })
    }

    /**
     * Removes every row, including those only flagged as deleted that the queries above filter
     * out.
     */
    @Query("DELETE FROM ThemeNew")
    fun deleteAll()

    @Delete
    fun deleteItem(obj: ThemeEntity) {
        Completable.fromAction { delete(obj) }.subscribeOn(Schedulers.io()).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

            }

        })
    }

    @Delete
    fun delete(obj: ThemeEntity)
}
