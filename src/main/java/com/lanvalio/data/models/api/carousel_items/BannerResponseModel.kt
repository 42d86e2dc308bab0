/*
 * Converts a deserialized banner carousel entry into a BannerItem for display. It passes through
 * the fields inherited from Content, adds the banner's ad unit, image set and external-ad flag,
 * and prefixes relative paths with baseUrl.
 */
package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.internal.baseUrl
import kotlinx.serialization.Serializable

@Serializable
data class BannerResponseModel(
    @SerializedName("adUnit") val adUnitId: String?,
    @SerializedName("imageUrls") val imageUrls: ImageUrls?,
    @SerializedName("externalAd") val isExternalAd: Boolean = false
) : Content() {
    /**
     * Only contentUrl, imageUrl and the imageUrls set get baseUrl. detailsUrl and hlsUrl are
     * copied unchanged. When imageUrls is absent, imageUrlsFormatted stays null.
     */
    override fun toItem(): BaseItem {
        return BannerItem(
            itemId = targetId,
            carouselId = sourceCarouselId,
            title = title,
            titles = titles,
            contentUrl = baseUrl + contentUrl,
            detailsUrl = detailsUrl,
            favorite = favorite,
            hasNotification = hasNotification,
            hasNpvr = hasNpvr,
            hlsUrl = hlsUrl,
            imageUrl = baseUrl + imageUrl,
            profile = profile,
            adUnitId = adUnitId,
            imageUrlsFormatted = imageUrls?.appendedWithBaseUrl(),
            isExternalAd = isExternalAd,
            summaryShorts = summaryShorts
        )
    }
}
