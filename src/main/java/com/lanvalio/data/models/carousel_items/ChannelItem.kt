/*
 * Represents a channel entry in a carousel: the shared item fields go to BaseItem in constructor
 * order, while the channel id, image set, encryption flag and two visibility strings stay public
 * here.
 */
package com.lanvalio.data.models.carousel_items

import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.internal.ContentType

data class ChannelItem(
    private val idChannel: Int,
    private val sourceCarouselIdChannel: Int,
    private val titleChannel: String,
    private val titlesChannel: MiniTitles?,
    private val contentUrlChannel: String?,
    private val detailsUrlChannel: String?,
    private val favoriteChannel: Boolean,
    private val hasNotificationChannel: Boolean,
    private val hasNpvrChannel: Boolean,
    private val hlsUrlChannel: String?,
    private val imageUrlChannel: String?,
    private val profileChannel: String?,
    val channelId: Int,
    val imageUrls: ImageUrls?,
    val encrypted: Boolean,
    val visibilityDetails: String,
    val visibilityRights: String
) : BaseItem(
    idChannel,
    sourceCarouselIdChannel,
    titleChannel,
    titlesChannel,
    contentUrlChannel,
    detailsUrlChannel,
    favoriteChannel,
    hasNotificationChannel,
    hasNpvrChannel,
    hlsUrlChannel,
    imageUrlChannel,
    profileChannel
){
    /**
     * Locked unless details equal "OK" and rights equal "PLAY", compared case-sensitively; for
     * example, details "OK" with rights "VIEW" gives locked.
     */
    override val isLocked: Boolean
        get() = visibilityDetails != "OK" || visibilityRights != "PLAY"

    /**
     * Always CHANNEL, whatever the field values.
     */
    override val type: ContentType
        get() = ContentType.CHANNEL
}
