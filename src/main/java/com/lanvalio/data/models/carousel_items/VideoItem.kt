/*
 * Models one video entry of a carousel. The first twelve constructor values stay private and are
 * passed straight to BaseItem, while the rest are public fields. The overridden and derived
 * properties are computed from these values on each read.
 */
package com.lanvalio.data.models.carousel_items

import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.video_details.vod_item.VodAssetCategory
import com.lanvalio.internal.ContentType
import com.lanvalio.internal.VideoItemType
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every constructor value, private ones included.
 */
data class VideoItem(
    private val idVideo: Int,
    private val sourceCarouselIdVideo: Int,
    private val titleVideo: String,
    private val titlesVideo: MiniTitles?,
    private val contentUrlVideo: String?,
    private val detailsUrlVideo: String?,
    private val favoriteVideo: Boolean,
    private val hasNotificationVideo: Boolean,
    private val hasNpvrVideo: Boolean,
    private val hlsUrlVideo: String?,
    private val imageUrlVideo: String?,
    private val profileVideo: String?,
    private val summaryShortVideo: String?,
    private val summaryShortsVideo: MiniTitles?,
    val contentType: String,
    val vodCategories: List<VodAssetCategory>?,
    val eventStartDate: Date,
    val eventEndDate: Date,
    val imageUrls: ImageUrls?,
    val name: String?,
    val playStatus: String,
    val position: Int,
    val price: Double,
    val subTitle: String?,
    val analyticsTitle: String? = null,
    val summaryShort: String?,
    val visibilityDetails: String,
    val visibilityRights: String,
    val channelId: Int?,
    val channelLogoUrl: String? = null,
    val epgEventId: Int?,
    val epgEventState: String?,
    val epgEventUrl: String?,
    val unpublishOn: String?,
) : BaseItem(
    idVideo,
    sourceCarouselIdVideo,
    titleVideo,
    titlesVideo,
    contentUrlVideo,
    detailsUrlVideo,
    favoriteVideo,
    hasNotificationVideo,
    hasNpvrVideo,
    hlsUrlVideo,
    imageUrlVideo,
    profileVideo,
) {
    /**
     * Fixed for every instance, whatever contentType holds.
     */
    override val type: ContentType
        get() = ContentType.VOD_ASSET
    /**
     * A null or empty epgEventState gives NOT_EPG. Any other value must match a VideoItemType
     * constant name exactly, since valueOf throws IllegalArgumentException otherwise.
     */
    val videoType: VideoItemType
        get() = epgEventState?.let { if (it.isNotEmpty()) VideoItemType.valueOf(it) else VideoItemType.NOT_EPG }
            ?: VideoItemType.NOT_EPG
    /**
     * Unlocked only when both checks match exactly and case-sensitively. For example, "OK" with
     * "VIEW" is locked.
     */
    override val isLocked: Boolean
        get() = visibilityDetails != "OK" || visibilityRights != "PLAY"
}
