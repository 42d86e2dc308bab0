/*
 * Persists themes in ThemeNew and reads them back, hiding rows flagged deleted from every read.
 * The columns list drives both the insert and the update SQL, and bindAll binds in that same
 * order, so the list and bindAll must change together. Selection is kept by two statements:
 * unselectAll clears every flag, then selectTheme sets one, which is the order
 * ThemesRepository.selectTheme calls them in.
 */
package com.lanvalio.data.room_database.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvalio.data.room_database.entities.ThemeEntity
import io.reactivex.Flowable
import kotlin.reflect.KClass

/**
 * ThemeDao over the ThemeNew table, in the form AppDatabase_Impl creates. The flags are stored as
 * 0 and 1.
 */
class ThemeDao_Impl(private val __db: RoomDatabase) : ThemeDao {

    /**
     * Positions here are the SQL parameter numbers from 1 to 14: theme_id is 1, the ten text
     * columns 2 to 11 and the three flags 12 to 14.
     */
    private val columns = listOf(
        "theme_id", "theme_name", "theme_logo", "theme_preview", "gradient_start", "gradient_center", "gradient_end",
        "selected_item_color", "button_text_color", "selected_indicator_page", "section_separator_color",
        "is_default", "selected", "deleted"
    )

    private val insertAdapter = object : EntityInsertAdapter<ThemeEntity>() {
        override fun createQuery() = "INSERT OR REPLACE INTO `ThemeNew` (" + columns.joinToString(",") { "`$it`" } +
            ") VALUES (" + columns.joinToString(",") { "?" } + ")"

        override fun bind(statement: SQLiteStatement, entity: ThemeEntity) = bindAll(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<ThemeEntity>() {
        // Fourteen SET parameters come first, so the WHERE theme_id is parameter 15.
        override fun createQuery() = "UPDATE OR REPLACE `ThemeNew` SET " + columns.joinToString(",") { "`$it` = ?" } +
            " WHERE `theme_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ThemeEntity) {
            bindAll(statement, entity)
            statement.bindLong(15, entity.theme_id.toLong())
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<ThemeEntity>() {
        override fun createQuery() = "DELETE FROM `ThemeNew` WHERE `theme_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ThemeEntity) = statement.bindLong(1, entity.theme_id.toLong())
    }

    /**
     * The text list starts at index 0, so index + 2 puts theme_name at parameter 2 and
     * section_separator_color at 11; theme_id and the flags are bound around that range.
     */
    private fun bindAll(statement: SQLiteStatement, entity: ThemeEntity) = with(entity) {
        listOf(
            theme_name, theme_logo, theme_preview, gradient_start, gradient_center, gradient_end,
            selected_item_color, button_text_color, selected_indicator_page, section_separator_color
        ).forEachIndexed { index, value -> statement.bindText(index + 2, value) }
        statement.bindLong(1, theme_id.toLong())
        statement.bindLong(12, if (is_default) 1 else 0)
        statement.bindLong(13, if (selected) 1 else 0)
        statement.bindLong(14, if (deleted) 1 else 0)
    }

    /**
     * Flags read back as true for any nonzero value, so a stored 1 becomes true and 0 false.
     */
    private fun SQLiteConnection.select(sql: String) = queryList(sql) {
        ThemeEntity(
            it.long("theme_id").toInt(), it.text("theme_name"), it.text("theme_logo"), it.text("theme_preview"),
            it.text("gradient_start"), it.text("gradient_center"), it.text("gradient_end"),
            it.text("selected_item_color"), it.text("button_text_color"), it.text("selected_indicator_page"),
            it.text("section_separator_color"),
            it.long("is_default") != 0L, it.long("selected") != 0L, it.long("deleted") != 0L
        )
    }

    override fun insertList(objs: List<ThemeEntity>) = performBlocking(__db, false, true) { insertAdapter.insert(it, objs) }

    override fun insert(obj: ThemeEntity) = performBlocking(__db, false, true) { insertAdapter.insert(it, obj) }

    /**
     * LIMIT 1 picks one row if several are selected; the Flowable re-queries on each change to
     * ThemeNew.
     */
    override fun getSelectedTheme(): Flowable<ThemeEntity> =
        RxRoom.createFlowable(__db, false, arrayOf("ThemeNew")) { connection: SQLiteConnection ->
            connection.select("SELECT * FROM ThemeNew WHERE selected = 1 and deleted = 0 LIMIT 1").firstOrNull()
        }

    /**
     * Null when no undeleted row is selected, including when the selected row is flagged deleted.
     */
    override fun getSelectedThemeItem(): ThemeEntity? = performBlocking(__db, true, false) {
        it.select("SELECT * FROM ThemeNew WHERE selected = 1 and deleted = 0 LIMIT 1").firstOrNull()
    }

    /**
     * Sets the flag without clearing others, so on its own it can leave two themes selected; a
     * theme id with no row changes nothing.
     */
    override fun selectTheme(themeId: Int) =
        __db.execute(""" update ThemeNew set selected = 1 where theme_id = ?""") { bindLong(1, themeId.toLong()) }

    override fun unselectAll() = __db.execute(""" update ThemeNew set selected = 0""")

    override fun getAll(): Flowable<List<ThemeEntity>> =
        RxRoom.createFlowable(__db, false, arrayOf("ThemeNew")) { connection: SQLiteConnection ->
            connection.select("SELECT * FROM ThemeNew WHERE deleted = 0")
        }

    /**
     * Empty when every row is flagged deleted, and ThemesRepository.fillIfEmpty then inserts the
     * themes.json list again.
     */
    override fun getAllList(): List<ThemeEntity> = performBlocking(__db, true, false) { it.select("SELECT * FROM ThemeNew WHERE deleted = 0") }

    override fun update(obj: ThemeEntity) {
        performBlocking(__db, false, true) { updateAdapter.handle(it, obj) }
    }

    /**
     * Removes every row, including those flagged deleted, which the reads above never show.
     */
    override fun deleteAll() = __db.execute("DELETE FROM ThemeNew")

    override fun delete(obj: ThemeEntity) {
        performBlocking(__db, false, true) { deleteAdapter.handle(it, obj) }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
