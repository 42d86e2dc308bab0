/*
 * Holds one Gson-parsed bottom-bar item and converts it into a DashboardEntity for Room, deriving
 * its fragment key, full image URL and title.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.room_database.entities.DashboardEntity
import com.lanvalio.internal.getBaseUrl

data class BottomBarResponse(
    @SerializedName("dashboardTag")
    val dashboardTag: String?,
    @SerializedName("detailsUrl")
    val detailsUrl: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("names")
    val names: MiniTitles,
    @SerializedName("position")
    val position: Int,
    @SerializedName("tenantIds")
    val tenantIds: List<Int>,
    @SerializedName("title")
    val title: String,
    @SerializedName("titles")
    val titles: MiniTitles
) {
    fun toDashboardEntity(index: Int): DashboardEntity {
        // LIVE_TV gets the fixed key fragment_live; any other tag, null included, uses the index,
        // so index 3 gives fragment_3.
        val key = if (dashboardTag == "LIVE_TV") "fragment_live" else {"fragment_$index"}
        val baseUrl = getBaseUrl()
        // This is plain concatenation, so no slash is added between the base URL and imageUrl.
        val imgUrl = baseUrl + imageUrl
        // The title prefers the localized title from titles and falls back to the raw title.
        return DashboardEntity(
            id = id,
            fragmentId = key,
            title = titles.localizedTitle ?: title,
            dashboardTag = dashboardTag,
            detailsUrl = detailsUrl,
            imageUrl = imgUrl,
            position = position,
            tenantIds = tenantIds,
            titles = titles,
        )
    }
}
