package com.lanvalio.data.room_database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.RecentSearchDto

@Entity(tableName = "RecentSearches")
data class RecentSearchesEntity(
    @SerializedName("string")
    val string: String = "",
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
) {
    /**
     * Leaves id at 0, which Room treats as unset and replaces with a generated key on insert.
     */
    @Ignore
    constructor() : this("")

    fun toRecentSearchDto(): RecentSearchDto {
        return RecentSearchDto(id, string)
    }
}
