package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles

/**
 * One page of a carousel's items, with the carousel's title and its total item count.
 */
data class CarouselItemsResponseModel(
    @SerializedName("contents") val contents: List<Content>,
    @SerializedName("totalElements") val totalElements: Int,
    @SerializedName("title") val title: String,
    @SerializedName("titles") val titles: MiniTitles?
)
