package com.lanvalio.data.models.carousel_items

import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.internal.ContentType

/**
 * A banner of a top block or carousel: an image, possibly an external ad unit. Banners are never
 * locked.
 */
class BannerItem(
    itemId: Int,
    carouselId: Int,
    title: String,
    titles: MiniTitles?,
    contentUrl: String?,
    detailsUrl: String?,
    favorite: Boolean,
    hasNotification: Boolean,
    hasNpvr: Boolean,
    hlsUrl: String?,
    imageUrl: String?,
    profile: String?,
    val adUnitId: String?,
    imageUrlsFormatted: ImageUrls?,
    val isExternalAd: Boolean,
    val summaryShorts: MiniTitles?
) : BaseItem(
    itemId,
    carouselId,
    title,
    titles,
    contentUrl,
    detailsUrl,
    favorite,
    hasNotification,
    hasNpvr,
    hlsUrl,
    imageUrl,
    profile
) {
    /** The banner's images, their paths already absolute. */
    val imageUrls: ImageUrls? = imageUrlsFormatted

    /**
     * Fixed, so a banner's type never depends on the JSON.
     */
    override val type: ContentType
        get() = ContentType.BANNER

    /**
     * Constant false, so a banner is never treated as locked, whatever profile it carries.
     */
    override val isLocked: Boolean
        get() = false
}
