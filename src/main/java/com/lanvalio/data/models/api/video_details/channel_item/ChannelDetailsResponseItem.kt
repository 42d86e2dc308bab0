/*
 * Holds one channel entry from the API's JSON, read by Gson through the SerializedName keys, and
 * maps it to ChannelDetailsItemModel for the app. All other values pass through unchanged; only
 * imageUrls is transformed during mapping.
 */
package com.lanvalio.data.models.api.video_details.channel_item

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.TvServices
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel

/**
 * When a key is absent from the JSON, Gson leaves the field at its default: null for the nullable
 * fields and 0 for id and number.
 */
data class ChannelDetailsResponseItem(
    @SerializedName("contentUrl")
    val contentUrl: String?,
    @SerializedName("detailsUrl")
    val detailsUrl: String?,
    @SerializedName("epgUrl")
    val epgUrl: String?,
    @SerializedName("hlsUrl")
    val hlsUrl: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("imageUrls")
    val imageUrls: ImageUrls?,
    @SerializedName("logoUrl")
    val logoUrl: String?,
    @SerializedName("number")
    val number: Int,
    @SerializedName("playStatus")
    val playStatus: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("titles")
    val titles: MiniTitles?,
    @SerializedName("tvServices")
    val tvServices: TvServices?,
    @SerializedName("visibilityDetails")
    val visibilityDetails: String?,
    @SerializedName("visibilityRights")
    val visibilityRights: String?
) {
    fun toChannelItemModel(): ChannelDetailsItemModel {
        // Arguments are positional and most are String?, so they must follow the model's parameter
        // order exactly. A swap compiles silently. imageUrls is converted only when non-null,
        // otherwise null is passed.
        return ChannelDetailsItemModel(
            id, playStatus, visibilityDetails,
            visibilityRights,
            tvServices,
            title,
            titles,
            number,
            logoUrl,
            imageUrls?.appendedWithBaseUrl(),
            hlsUrl, contentUrl, epgUrl, detailsUrl
        )
    }

}
