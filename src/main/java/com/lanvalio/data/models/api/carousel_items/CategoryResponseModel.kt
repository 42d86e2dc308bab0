/*
 * Models a category item in a carousel and turns it into the CategoryItem that the screens show,
 * passing its parentIds along.
 */
package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.internal.baseUrl
import kotlinx.serialization.Serializable

/**
 * A category (team, league, sport) in a carousel; its parentIds tell which sports category it
 * belongs to.
 */
@Serializable
data class CategoryResponseModel(
    @SerializedName("parentIds") val parentIds: List<Int>? = null
) : Content() {
    /**
     * Only detailsUrl and imageUrl get baseUrl prepended, and only when they are present, so a
     * null stays null. contentUrl, hlsUrl and parentIds pass through unchanged.
     */
    override fun toItem(): BaseItem {
        return CategoryItem(
            targetId,
            sourceCarouselId,
            title,
            titles,
            contentUrl,
            detailsUrl?.let { baseUrl + it },
            favorite,
            hasNotification,
            hasNpvr,
            hlsUrl,
            imageUrl?.let { baseUrl + it },
            profile,
            parentIds
        )
    }
}
