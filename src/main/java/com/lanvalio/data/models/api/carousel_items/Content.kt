package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.carousel_items.BaseItem

/**
 * One item of a carousel as the API sends it; the JSON "type" field (a ContentType name) picks
 * the subclass, through [ContentDeserializer]. Gson fills these fields by reflection.
 */
abstract class Content {
    /**
     * Gson writes these vals by reflection, so code must not expect to assign them. A JSON null
     * still lands in non-null fields such as title, because reflection bypasses Kotlin's null
     * checks.
     */
    @SerializedName("targetId") val targetId: Int = 0
    @SerializedName("sourceCarouselId") val sourceCarouselId: Int = 0
    @SerializedName("title") val title: String = ""
    @SerializedName("titles") val titles: MiniTitles? = null
    @SerializedName("contentUrl") val contentUrl: String? = null
    @SerializedName("detailsUrl") val detailsUrl: String? = null
    @SerializedName("favorite") val favorite: Boolean = false
    @SerializedName("hasNotification") val hasNotification: Boolean = false
    @SerializedName("hasNpvr") val hasNpvr: Boolean = false
    @SerializedName("hlsUrl") val hlsUrl: String? = null
    @SerializedName("imageUrl") val imageUrl: String? = null
    @SerializedName("profile") val profile: String? = null
    @SerializedName("summaryShort") val summaryShort: String? = null
    @SerializedName("summaryShorts") val summaryShorts: MiniTitles? = null

    /**
     * The UI model of this item, its paths made absolute.
     */
    abstract fun toItem(): BaseItem
}
