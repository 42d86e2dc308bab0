/*
 * Converts a serialized article entry from a carousel response into an ArticleItem for display.
 * toItem combines this class's constructor fields with members it does not declare, such as
 * targetId, contentUrl and summaryShort. It computes a start and end time, prefixes the relative
 * URLs with the base URL, and picks localized text with plain-text fallbacks.
 */
package com.lanvalio.data.models.api.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.video_details.vod_item.VodAssetCategory
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.getBaseUrl
import com.lanvalio.internal.toApiDate
import java.util.Calendar
import kotlinx.serialization.Serializable

@Serializable
data class ArticleResponseModel(
    @SerializedName("contentType") val contentType: String,
    @SerializedName("eventStartTime") val eventStartTime: String?,
    @SerializedName("imageUrls") val imageUrls: ImageUrls?,
    @SerializedName("name") val name: String?,
    @SerializedName("playStatus") val playStatus: String,
    @SerializedName("position") val position: Int,
    @SerializedName("vodCategories") val vodCategories: List<VodAssetCategory>?,
    @SerializedName("runTimeInSeconds") val runTimeInSeconds: Int,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("subTitles") val subTitles: MiniTitles,
    @SerializedName("visibilityDetails") val visibilityDetails: String,
    @SerializedName("visibilityRights") val visibilityRights: String,
) : Content() {
    /**
     * Builds the item in one pass; every relative URL gets getBaseUrl() prepended.
     */
    override fun toItem(): BaseItem {
        // Missing or unparsable start times fall back to today
        val startTime = eventStartTime?.toApiDate() ?: DateUtilities.today()
        // The end time is the start plus the run time, so a runTimeInSeconds of 5400 ends 90
        // minutes after startTime.
        val endTime = DateUtilities.dateByAdding(Calendar.SECOND, runTimeInSeconds, startTime)
        // Arguments are positional, so their order must match the ArticleItem constructor exactly.
        return ArticleItem(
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
            contentType,
            vodCategories,
            startTime,
            endTime,
            imageUrls,
            name,
            playStatus,
            position,
            subTitle,
            subTitles.localizedTitle.let {
                // A null or empty localized subtitle falls back to the plain subTitle.
                if (it.isNullOrEmpty()) {
                    subTitle
                } else {
                    subTitles.localizedTitle ?: subTitle
                }
            },
            summaryShorts?.localizedTitle.let {
                // A null summaryShorts or an empty localized summary gives length 0, so
                // summaryShort is used instead.
                if ((it?.length ?: 0) > 0) {
                    summaryShorts?.localizedTitle ?: summaryShort
                } else {
                    summaryShort
                }
            },
            visibilityDetails,
            visibilityRights,
        )
    }
}
