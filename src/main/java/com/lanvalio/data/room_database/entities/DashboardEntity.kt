/*
 * Room row in the Dashboard table for one dashboard entry, with an id supplied by the data rather
 * than generated. It converts into a BottomBarModel for the bottom bar.
 */
package com.lanvalio.data.room_database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.BottomBarModel
import com.lanvalio.data.models.api.common_models.MiniTitles

@Entity(tableName = "Dashboard")
data class DashboardEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    @SerializedName("fragmentId")
    val fragmentId: String? = null,
    @SerializedName("dashboardTag")
    val dashboardTag: String? = null,

    @SerializedName("detailsUrl")
    val detailsUrl: String = "",
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("names")
    val names: MiniTitles = MiniTitles(),
    @SerializedName("tenantIds")
    val tenantIds: List<Int> = listOf(),
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("titles")
    val titles: MiniTitles = MiniTitles()
) {
    /**
     * Passes empty strings rather than null for fragmentId and dashboardTag, so rows built this
     * way never get the fragment_0 fallback below.
     */
    @Ignore
    constructor() : this(0, "", "", "", "", "", MiniTitles(), emptyList(), 0, "", MiniTitles())

    /**
     * Copies eight fields in order and drops names and tenantIds; for example, id 3 with a null
     * fragmentId maps to fragment_0.
     */
    fun toBottomBarModel(): BottomBarModel {
        return BottomBarModel(
            id,
            fragmentId ?: "fragment_0",
            position,
            dashboardTag,
            title,
            titles,
            imageUrl,
            detailsUrl
        )
    }

}
