/*
 * Gson fills this VOD item from the JSON keys named in each @SerializedName, and
 * toVideoContentModel then turns it into the app's VideoContentModel. Gson sets fields by
 * reflection and does not enforce Kotlin nullability. If title or metadata is absent from the
 * JSON, the conversion fails when it reads them.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.VideoContentModel
import com.lanvalio.data.models.api.common_models.ExpandedTitles
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.Title
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.getBaseUrl
import com.lanvalio.internal.toApiDate
import java.util.Date

/**
 * createdDate and creationDate come from separate JSON keys. Only the nullable createdDate feeds
 * the model's date.
 */
data class VodContentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("assetId") val assetId: String,
    @SerializedName("createdDate") val createdDate: String?,
    @SerializedName("lastModifiedDate") val lastModifiedDate: String?,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: Title,
    @SerializedName("titles") val titles: ExpandedTitles?,
    @SerializedName("posterUrl") val posterUrl: String,
    @SerializedName("metadata") val metadata: Metadata,
    @SerializedName("favorite") val favorite: Boolean,
    @SerializedName("posterIds") val posterIds: VodContentPosterIds,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("imageUrls") val imageUrls: ImageUrls,
    @SerializedName("creationDate") val creationDate: String,
    @SerializedName("hasNotification") val hasNotification: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("detailsUrl") val detailsUrl: String,
) {
    /**
     * The relative imageUrl is appended to getBaseUrl(). isSelected is always false, and title
     * takes title.title.
     */
    fun toVideoContentModel(): VideoContentModel {
        // This local shadows the nullable property. A null createdDate falls back to
        // DateUtilities.today(), so the model always gets a Date.
        val createdDate: Date = createdDate?.toApiDate() ?: DateUtilities.today()
        // posterUrl, posterIds, imageUrls, titles, lastModifiedDate, creationDate and
        // hasNotification are not carried into the model.
        return VideoContentModel(
            id = id,
            assetId = assetId,
            imageUrl = getBaseUrl() + imageUrl,
            name = name,
            title = title.title,
            titleBrief = title.titleBrief,
            summaryShort = title.summaryShort,
            isSelected = false,
            isFavorite = favorite,
            type = type,
            createdDate = createdDate,
            contentType = metadata.contentType,
            detailsUrl = detailsUrl
        )
    }
}
