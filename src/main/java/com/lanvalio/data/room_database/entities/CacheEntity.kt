/*
 * Room row in the Cache table keyed by page, holding the time of that page's last successful fetch
 * as a Long; the no-arg constructor gives an empty key and 0.
 */
package com.lanvalio.data.room_database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "Cache")
data class CacheEntity(
    @PrimaryKey
    val page: String = "",
    @SerializedName("lastSuccessfulFetchInMillis")
    val lastSuccessfulFetchInMillis: Long = 0,
) {
    @Ignore
    constructor() : this("", 0L)
}
