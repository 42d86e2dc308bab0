package com.lanvalio.data.room_database.daos

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/*
 * What the DAO implementations share: a statement that changes rows, run in a write transaction,
 * and a query read row by row, each with its values bound as parameters.
 */

internal fun RoomDatabase.execute(sql: String, bind: SQLiteStatement.() -> Unit = {}) {
    // Not read-only, run in a transaction. Blocks the calling thread until done.
    performBlocking(this, false, true) { connection ->
        connection.prepare(sql).use { statement ->
            statement.bind()
            // A single step runs the change. These statements return no rows, so its result is not
            // read.
            statement.step()
        }
    }
}

internal fun <T> SQLiteConnection.queryList(
    sql: String,
    bind: SQLiteStatement.() -> Unit = {},
    read: (SQLiteStatement) -> T
): List<T> = prepare(sql).use { statement ->
    statement.bind()
    val rows = mutableListOf<T>()
    // step turns false after the last row, so an empty result gives an empty list.
    while (statement.step()) rows.add(read(statement))
    rows
}

/**
 * Throws when the column is missing from the result, rather than reading a wrong index.
 */
internal fun SQLiteStatement.text(column: String): String = getText(getColumnIndexOrThrow(this, column))

/**
 * For nullable columns. It checks isNull before reading the text.
 */
internal fun SQLiteStatement.textOrNull(column: String): String? =
    getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getText(it) }

internal fun SQLiteStatement.long(column: String): Long = getLong(getColumnIndexOrThrow(this, column))
