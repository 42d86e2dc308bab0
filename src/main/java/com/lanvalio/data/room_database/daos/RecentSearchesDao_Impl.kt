/*
 * Keeps search texts in the RecentSearches table. getAll gives a Flowable that re-queries on every
 * change to the table, getAllList a one-off blocking read, and the remaining writes each run
 * blocking in a write transaction. Whole-entity writes go through the three adapters; deleteById
 * and deleteAll are plain statements through execute.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvalio.data.room_database.entities.RecentSearchesEntity
import io.reactivex.Flowable
import kotlin.reflect.KClass

/**
 * RecentSearchesDao over the RecentSearches table, in the form AppDatabase_Impl creates. An id of
 * 0 lets SQLite assign the next one.
 */
class RecentSearchesDao_Impl(private val __db: RoomDatabase) : RecentSearchesDao {

    private val insertAdapter = object : EntityInsertAdapter<RecentSearchesEntity>() {
        // nullif turns a bound 0 into NULL: inserting ("shoes", 0) gets a fresh id, while
        // ("shoes", 5) replaces any row already at id 5.
        override fun createQuery() = "INSERT OR REPLACE INTO `RecentSearches` (`string`,`id`) VALUES (?,nullif(?, 0))"

        override fun bind(statement: SQLiteStatement, entity: RecentSearchesEntity) {
            statement.bindText(1, entity.string)
            statement.bindLong(2, entity.id.toLong())
        }
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<RecentSearchesEntity>() {
        override fun createQuery() = "UPDATE OR REPLACE `RecentSearches` SET `string` = ?,`id` = ? WHERE `id` = ?"

        // The same id fills the SET and the WHERE, so an update only rewrites the text of the row
        // with that id.
        override fun bind(statement: SQLiteStatement, entity: RecentSearchesEntity) {
            statement.bindText(1, entity.string)
            statement.bindLong(2, entity.id.toLong())
            statement.bindLong(3, entity.id.toLong())
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<RecentSearchesEntity>() {
        override fun createQuery() = "DELETE FROM `RecentSearches` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: RecentSearchesEntity) =
            statement.bindLong(1, entity.id.toLong())
    }

    /**
     * Maps each row to an entity by column name, narrowing the stored integer id to Int.
     */
    private fun SQLiteConnection.select(sql: String) =
        queryList(sql) { RecentSearchesEntity(it.text("string"), it.long("id").toInt()) }

    /**
     * Emits again after each write to RecentSearches, with the highest id first.
     */
    override fun getAll(): Flowable<List<RecentSearchesEntity>> =
        RxRoom.createFlowable(__db, false, arrayOf("RecentSearches")) { connection: SQLiteConnection ->
            connection.select("SELECT * FROM RecentSearches order by id desc")
        }

    /**
     * No ORDER BY here, so SQL promises no row order.
     */
    override fun getAllList(): List<RecentSearchesEntity> =
        performBlocking(__db, true, false) { it.select("SELECT * FROM RecentSearches") }

    /**
     * An id with no row deletes nothing and raises no error.
     */
    override fun deleteById(id: Int) = __db.execute("DELETE FROM RecentSearches where id=?") { bindLong(1, id.toLong()) }

    override fun deleteAll() = __db.execute("DELETE FROM RecentSearches")

    override fun insert(obj: RecentSearchesEntity) = performBlocking(__db, false, true) { insertAdapter.insert(it, obj) }

    override fun insertList(objs: List<RecentSearchesEntity>) =
        performBlocking(__db, false, true) { insertAdapter.insert(it, objs) }

    override fun update(obj: RecentSearchesEntity) {
        performBlocking(__db, false, true) { updateAdapter.handle(it, obj) }
    }

    override fun delete(obj: RecentSearchesEntity) {
        performBlocking(__db, false, true) { deleteAdapter.handle(it, obj) }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
