/*
 * Turns one channel entry from the API's JSON into a ChannelItem for a carousel. The fields shared
 * with other content come from Content, and the channel-specific fields are declared here; toItem
 * merges both sets.
 */
package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.internal.getBaseUrl
import kotlinx.serialization.Serializable

@Serializable
data class ChannelResponseModel(

    @SerializedName("channelId")
    val channelId: Int,
    @SerializedName("encrypted")
    val encrypted: Boolean,
    @SerializedName("imageUrls")
    val imageUrls: ImageUrls?,
    @SerializedName("visibilityDetails")
    val visibilityDetails: String,
    @SerializedName("visibilityRights")
    val visibilityRights: String
) : Content() {

    /**
     * Relative paths become full URLs by putting getBaseUrl() in front of them; a null imageUrls
     * stays null, and the other fields pass through unchanged.
     */
    override fun toItem(): BaseItem {
        // The first twelve arguments are positional, so their order must match ChannelItem's
        // constructor; the channel-specific ones are named.
        return ChannelItem(
            targetId,
            sourceCarouselId,
            title,
            titles,
            getBaseUrl() + contentUrl,
            getBaseUrl() + detailsUrl,
            favorite,
            hasNotification,
            hasNpvr,
            hlsUrl,
            getBaseUrl() + imageUrl,
            profile,
            channelId = channelId,
            imageUrls = imageUrls?.appendedWithBaseUrl(),
            encrypted = encrypted,
            visibilityDetails = visibilityDetails,
            visibilityRights = visibilityRights
        )
    }
}
