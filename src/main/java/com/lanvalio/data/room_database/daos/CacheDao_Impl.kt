/*
 * Reads and writes per-page fetch times in the Cache table. Reads run through performBlocking with
 * read-only access, writes inside a write transaction, and the plain statements go through the
 * execute and queryList helpers in DaoStatements. The three adapters hold the SQL for inserting,
 * updating and deleting whole entities, and bindAll keeps the parameter order that the insert and
 * update share.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.lanvalio.data.room_database.entities.CacheEntity
import kotlin.reflect.KClass

/**
 * CacheDao over the Cache table, in the form AppDatabase_Impl creates.
 */
class CacheDao_Impl(private val __db: RoomDatabase) : CacheDao {

    /**
     * INSERT OR REPLACE makes an insert that hits a unique constraint overwrite the old row
     * instead of failing.
     */
    private val insertAdapter = object : EntityInsertAdapter<CacheEntity>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `Cache` (`page`,`lastSuccessfulFetchInMillis`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: CacheEntity) = bindAll(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<CacheEntity>() {
        override fun createQuery() =
            "UPDATE OR REPLACE `Cache` SET `page` = ?,`lastSuccessfulFetchInMillis` = ? WHERE `page` = ?"

        // Parameters 1 and 2 are the new values and 3 is the WHERE key; all take entity.page, so
        // for page "home" the row keeps its page and only the time changes.
        override fun bind(statement: SQLiteStatement, entity: CacheEntity) {
            bindAll(statement, entity)
            statement.bindText(3, entity.page)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<CacheEntity>() {
        override fun createQuery() = "DELETE FROM `Cache` WHERE `page` = ?"

        override fun bind(statement: SQLiteStatement, entity: CacheEntity) = statement.bindText(1, entity.page)
    }

    private fun bindAll(statement: SQLiteStatement, entity: CacheEntity) {
        statement.bindText(1, entity.page)
        statement.bindLong(2, entity.lastSuccessfulFetchInMillis)
    }

    /**
     * Zeroes every row's time without removing any row, so every page then reads back a time of 0.
     */
    override fun clearLastSyncTime() = __db.execute("UPDATE Cache set lastSuccessfulFetchInMillis = 0")

    /**
     * Returns null when no row has this page; LIMIT 1 and firstOrNull keep at most one row.
     */
    override fun getCacheByPage(page: String): CacheEntity? = performBlocking(__db, true, false) { connection ->
        connection.queryList("SELECT * FROM Cache WHERE page == (?) LIMIT 1", { bindText(1, page) }) {
            CacheEntity(it.text("page"), it.long("lastSuccessfulFetchInMillis"))
        }.firstOrNull()
    }

    /**
     * Changes nothing when no row has this page and does not insert one, so a new page's time is
     * only stored through insert.
     */
    override fun updateLastSuccessfulTime(page: String, time: Long) =
        __db.execute("UPDATE Cache set lastSuccessfulFetchInMillis = ? where page = ?") {
            bindLong(1, time)
            bindText(2, page)
        }

    override fun deleteAll() = __db.execute("DELETE FROM Cache")

    override fun insert(obj: CacheEntity) = performBlocking(__db, false, true) { insertAdapter.insert(it, obj) }

    override fun insertList(objs: List<CacheEntity>) = performBlocking(__db, false, true) { insertAdapter.insert(it, objs) }

    override fun update(obj: CacheEntity) {
        performBlocking(__db, false, true) { updateAdapter.handle(it, obj) }
    }

    override fun delete(obj: CacheEntity) {
        performBlocking(__db, false, true) { deleteAdapter.handle(it, obj) }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
