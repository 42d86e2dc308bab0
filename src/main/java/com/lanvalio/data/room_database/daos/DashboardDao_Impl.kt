/*
 * Stores bottom-bar dashboard entries in the Dashboard table and reads them back blocking, as a
 * Single or as a Flowable. The columns string fixes the parameter order that bindAll fills and
 * that the insert and update SQL are built from, and select is the one place a row becomes an
 * entity again. JSON text columns pass through one Converters instance on write and on read.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvalio.data.room_database.Converters
import com.lanvalio.data.room_database.entities.DashboardEntity
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.reflect.KClass

/**
 * DashboardDao over the Dashboard table, in the form AppDatabase_Impl creates. Titles and tenant
 * ids go through Converters.
 */
class DashboardDao_Impl(private val __db: RoomDatabase) : DashboardDao {

    private val __converters = Converters()

    /**
     * Order here must match the parameter numbers in bindAll; adding a column also means another ?
     * in the insert SQL and moving the update's WHERE parameter from 12.
     */
    private val columns = "`id`,`fragmentId`,`dashboardTag`,`detailsUrl`,`imageUrl`,`name`,`names`,`tenantIds`,`position`,`title`,`titles`"

    private val insertAdapter = object : EntityInsertAdapter<DashboardEntity>() {
        override fun createQuery() = "INSERT OR REPLACE INTO `Dashboard` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DashboardEntity) = bindAll(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DashboardEntity>() {
        // Each backticked name from columns becomes `name` = ?, giving eleven SET parameters, so
        // the WHERE id is parameter 12.
        override fun createQuery() = "UPDATE OR REPLACE `Dashboard` SET " +
            columns.split(",").joinToString(",") { "$it = ?" } + " WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DashboardEntity) {
            bindAll(statement, entity)
            statement.bindLong(12, entity.id.toLong())
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<DashboardEntity>() {
        override fun createQuery() = "DELETE FROM `Dashboard` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DashboardEntity) = statement.bindLong(1, entity.id.toLong())
    }

    /**
     * The two nullable text columns bind NULL when absent; names, titles and tenantIds are written
     * as Gson JSON, for example tenantIds [3, 7] as the text [3,7].
     */
    private fun bindAll(statement: SQLiteStatement, entity: DashboardEntity) = with(statement) {
        bindLong(1, entity.id.toLong())
        entity.fragmentId?.let { bindText(2, it) } ?: bindNull(2)
        entity.dashboardTag?.let { bindText(3, it) } ?: bindNull(3)
        bindText(4, entity.detailsUrl)
        bindText(5, entity.imageUrl)
        bindText(6, entity.name)
        bindText(7, __converters.fromMiniTitles(entity.names))
        bindText(8, __converters.fromIntList(entity.tenantIds))
        bindLong(9, entity.position.toLong())
        bindText(10, entity.title)
        bindText(11, __converters.fromMiniTitles(entity.titles))
    }

    /**
     * Reads columns by name, so column order in the table doesn't matter here; the Converters read
     * functions fall back to an empty MiniTitles or list when Gson yields null.
     */
    private fun SQLiteConnection.select(sql: String, bind: SQLiteStatement.() -> Unit = {}) = queryList(sql, bind) {
        DashboardEntity(
            id = it.long("id").toInt(),
            fragmentId = it.textOrNull("fragmentId"),
            dashboardTag = it.textOrNull("dashboardTag"),
            detailsUrl = it.text("detailsUrl"),
            imageUrl = it.text("imageUrl"),
            name = it.text("name"),
            names = __converters.toMiniTitles(it.text("names")),
            tenantIds = __converters.toIntList(it.text("tenantIds")),
            position = it.long("position").toInt(),
            title = it.text("title"),
            titles = __converters.toMiniTitles(it.text("titles"))
        )
    }

    /**
     * Runs on the calling thread; getDashBoardByTag runs the same query as a Single. Rows whose
     * dashboardTag is NULL never match, since == with NULL is never true.
     */
    override fun getDashBoardItemByTag(tag: String): List<DashboardEntity> = performBlocking(__db, true, false) {
        it.select("SELECT * FROM Dashboard WHERE dashboardTag == (?)") { bindText(1, tag) }
    }

    /**
     * The same NULL rule holds for fragmentId: rows without one are never returned.
     */
    override fun getDashBoardItemByFragment(fragment: String): List<DashboardEntity> = performBlocking(__db, true, false) {
        it.select("SELECT * FROM Dashboard WHERE  fragmentId == (?)") { bindText(1, fragment) }
    }

    override fun getDashBoardByTag(tag: String): Single<List<DashboardEntity>> =
        RxRoom.createSingle(__db, true, false) { connection: SQLiteConnection ->
            connection.select("SELECT * FROM Dashboard WHERE dashboardTag == (?)") { bindText(1, tag) }
        }

    /**
     * Re-runs the query and emits a fresh list each time the Dashboard table changes; rows with
     * equal position come back in no set order.
     */
    override fun getAll(): Flowable<List<DashboardEntity>> =
        RxRoom.createFlowable(__db, false, arrayOf("Dashboard")) { connection: SQLiteConnection ->
            connection.select("SELECT * FROM Dashboard ORDER BY position")
        }

    override fun getAllList(): List<DashboardEntity> =
        performBlocking(__db, true, false) { it.select("SELECT * FROM Dashboard ORDER BY position") }

    override fun deleteAll() = __db.execute("DELETE FROM Dashboard")

    override fun insert(obj: DashboardEntity) = performBlocking(__db, false, true) { insertAdapter.insert(it, obj) }

    override fun insertList(objs: List<DashboardEntity>) = performBlocking(__db, false, true) { insertAdapter.insert(it, objs) }

    override fun update(obj: DashboardEntity) {
        performBlocking(__db, false, true) { updateAdapter.handle(it, obj) }
    }

    override fun delete(obj: DashboardEntity) {
        performBlocking(__db, false, true) { deleteAdapter.handle(it, obj) }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
