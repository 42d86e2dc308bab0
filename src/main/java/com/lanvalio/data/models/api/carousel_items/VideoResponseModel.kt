/*
 * Represents one video entry of a carousel as it arrives from the API and turns it into a
 * display-ready VideoItem. toItem() combines this class's own fields with the shared values
 * inherited from Content. It derives the start and end of the event window, prefixes baseUrl onto
 * the details and image links, and chooses localized subtitle and summary text when that text is
 * present.
 */
package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.video_details.vod_item.VodAssetCategory
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.baseUrl
import com.lanvalio.internal.toApiDate
import java.util.Calendar
import kotlinx.serialization.Serializable

/**
 * Each property reads the JSON key of the same name. The nullable properties, such as channelId
 * and the epg fields, may be absent and are passed on unchanged.
 */
@Serializable
data class VideoResponseModel(
    @SerializedName("contentType")
    val contentType: String,

    @SerializedName("eventStartTime")
    val eventStartTime: String?,

    @SerializedName("imageUrls")
    val imageUrls: ImageUrls?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("playStatus")
    val playStatus: String,

    @SerializedName("position")
    val position: Int,

    @SerializedName("price")
    val price: Double,

    @SerializedName("runTimeInSeconds")
    val runTimeInSeconds: Int,

    @SerializedName("subTitle")
    val subTitle: String,

    @SerializedName("subTitles")
    val subTitles: MiniTitles?,

    @SerializedName("visibilityDetails")
    val visibilityDetails: String,

    @SerializedName("visibilityRights")
    val visibilityRights: String,

    @SerializedName("vodCategories")
    val vodCategories: List<VodAssetCategory>?,
    @SerializedName("channelId")
    val channelId: Int?,
    @SerializedName("epgEventId")
    val epgEventId: Int?,
    @SerializedName("epgEventState")
    val epgEventState: String?,
    @SerializedName("epgEventUrl")
    val epgEventUrl: String?,
    @SerializedName("unpublishOn")
    val unpublishOn: String?
) : Content() {

    /**
     * The subtitle and summary use the localized title only when it is non-empty, and otherwise
     * the plain text. analyticsTitle always takes the plain subTitle, so analytics see the same
     * value whatever the display language.
     */
    override fun toItem(): BaseItem {
        // Missing or unparsable start times fall back to today
        val start = eventStartTime?.toApiDate() ?: DateUtilities.today()
        // The end time is the runtime added to start in Calendar.SECOND units. A 5400-second run
        // ends 90 minutes after start, and a zero runtime gives an end equal to start.
        val end = DateUtilities.dateByAdding(Calendar.SECOND, runTimeInSeconds, start)

        // The first fourteen arguments are positional and bind to VideoItem's parameters by order,
        // so that order must match its constructor.
        return VideoItem(
            targetId,
            sourceCarouselId,
            title,
            titles,
            contentUrl,
            baseUrl + detailsUrl,
            favorite,
            hasNotification,
            hasNpvr,
            hlsUrl,
            baseUrl + imageUrl,
            profile,
            summaryShort,
            summaryShorts,
            contentType = this.contentType,
            vodCategories = vodCategories,
            eventStartDate = start,
            eventEndDate = end,
            imageUrls = imageUrls?.appendedWithBaseUrl(),
            name = name,
            playStatus = playStatus,
            position = position,
            price = price,
            subTitle = if (subTitles != null && !subTitles.localizedTitle.isNullOrEmpty()) subTitles?.localizedTitle else subTitle,
            analyticsTitle = subTitle,
            summaryShort = if (!summaryShorts?.localizedTitle.isNullOrEmpty()) summaryShorts?.localizedTitle else summaryShort,
            visibilityDetails = visibilityDetails,
            visibilityRights = visibilityRights,
            channelId = channelId,
            epgEventId = epgEventId,
            epgEventState = epgEventState,
            epgEventUrl = epgEventUrl,
            unpublishOn = unpublishOn
        )
    }
}
