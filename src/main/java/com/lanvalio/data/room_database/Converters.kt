package com.lanvalio.data.room_database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvalio.data.models.api.common_models.MiniTitles

/**
 * Stores the Dashboard columns that SQLite can't hold directly (titles and tenant ids) as JSON
 * text.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromMiniTitles(value: MiniTitles): String = gson.toJson(value)

    @TypeConverter
    fun toMiniTitles(value: String): MiniTitles = gson.fromJson(value, MiniTitles::class.java) ?: MiniTitles()

    @TypeConverter
    fun fromIntList(value: List<Int>): String = gson.toJson(value)

    @TypeConverter
    fun toIntList(value: String): List<Int> =
        gson.fromJson<List<Int>>(value, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
}
