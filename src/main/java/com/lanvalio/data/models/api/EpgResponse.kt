/*
 * Holds one programme guide entry read from JSON by Gson, with each key set by its SerializedName
 * annotation, and turns it into an EpgModel. A caller reads the response first and then calls
 * toEpgModel, passing channel details when it has them. The start and end times stay as unparsed
 * strings in both types.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.EpgModel
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.internal.getBaseUrl

/**
 * The titles, titleBriefs and descriptions fields share the MiniTitles type, while title,
 * titleBrief and description are plain strings. All of them may be null.
 */
data class EpgResponse(
    @field:SerializedName("channelId") val channelId: Int,
    @field:SerializedName("channelNumber") val channelNumber: Int,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("encrypted") val encrypted: Boolean,
    @field:SerializedName("endTime") val endTime: String,
    @field:SerializedName("favorite") val favorite: Boolean,
    @field:SerializedName("hasNotification") val hasNotification: Boolean,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("imageUrl") val imageUrl: String,
    @field:SerializedName("imageUrls") val imageUrls: ImageUrls,
    @field:SerializedName("startTime") val startTime: String,
    @field:SerializedName("state") val state: String,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("titles") val titles: MiniTitles?,
    @field:SerializedName("titleBrief") val titleBrief: String?,
    @field:SerializedName("titleBriefs") val titleBriefs: MiniTitles?,
    @field:SerializedName("descriptions") val descriptions: MiniTitles?,
    @field:SerializedName("vodAssetId") val vodAssetId: Int
) {
    /**
     * Arguments are passed by position, so their order must match the EpgModel constructor.
     * imageUrl is joined directly onto getBaseUrl() with no separator added. A null description
     * becomes an empty string.
     */
    fun toEpgModel(channelDetailsItemModel: ChannelDetailsItemModel? = null) = EpgModel(
        id, channelId, channelDetailsItemModel, channelNumber, startTime, endTime, getBaseUrl() + imageUrl,
        title, titles, titleBrief, titleBriefs, descriptions, state, hasNotification, vodAssetId, description ?: ""
    )
}
