package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.carousel_items.Section

/**
 * One carousel of a dashboard; detailsUrl is where its items are fetched from.
 */
data class DashboardElementResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("carouselId") val carouselId: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("titles") val titles: MiniTitles?,
    @SerializedName("contentSize") val contentSize: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("detailsUrl") val detailsUrl: String?,
    @SerializedName("orientation") val orientation: String?
) {
    /**
     * A section with no items yet; they are fetched from detailsUrl and filled in later. Missing
     * values take the section's defaults.
     */
    fun toSection(): Section = Section(
        id = id,
        carouselId = carouselId,
        title = title.orEmpty(),
        titles = titles,
        contentSize = contentSize.orEmpty(),
        type = type.orEmpty(),
        tag = tag,
        detailsUrl = detailsUrl.orEmpty(),
        orientation = orientation ?: "ORIENTATION_HORIZONTAL"
    )
}
