/*
 * Holds a VOD item's details as parsed from JSON by Gson and turns them into the app's
 * VodItemDetailsModel. The conversion copies most fields unchanged, chooses a single poster URL
 * through a fallback chain, and derives an EPG-event flag from the metadata content type.
 */
package com.lanvalio.data.models.api.video_details.vod_item

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.EpgEvent
import com.lanvalio.data.models.api.common_models.ExpandedTitles
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.Metadata
import com.lanvalio.data.models.api.VodContentPosterIds
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.Movie
import com.lanvalio.data.models.api.common_models.Title
import com.lanvalio.data.models.video_details.VodItemDetailsModel

/**
 * Every field except id is nullable, so callers of the parsed response must handle missing values.
 */
data class VodItemDetailsResponse(

    @SerializedName("assetId")
    val assetId: String?,

    @SerializedName("detailsUrl")
    val detailsUrl: String?,

    @SerializedName("relatedContentUrls")
    val relatedContentUrls: List<String>?,

    @SerializedName("favorite")
    val favorite: Boolean?,

    @SerializedName("genres")
    val genres: List<MiniTitles>?,

    @SerializedName("hasNotification")
    val hasNotification: Boolean?,

    @SerializedName("id")
    val id: Int,

    @SerializedName("imageUrl")
    val imageUrl: String?,

    @SerializedName("imageUrls")
    val imageUrls: ImageUrls?,

    @SerializedName("metadata")
    val metadata: Metadata?,

    @SerializedName("movie")
    val movie: Movie?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("epgEvent")
    val epgEvent: EpgEvent?,

    @SerializedName("playStatus")
    val playStatus: String?,

    @SerializedName("posterIds")
    val posterIds: VodContentPosterIds?,

    @SerializedName("posterUrl")
    val posterUrl: String?,

    @SerializedName("title")
    val title: Title?,

    @SerializedName("titles")
    val titles: ExpandedTitles?,

    @SerializedName("visibilityDetails")
    val visibilityDetails: String?,

    @SerializedName("visibilityRights")
    val visibilityRights: String?,

    @SerializedName("visibilityVodType")
    val visibilityVodType: String?,

    @SerializedName("vodAssetCategories")
    val vodAssetCategories: List<VodAssetCategory>?,

    @SerializedName("watched")
    val watched: Boolean?
) {
    // The model's fields are filled by position, so this argument order must stay in step with the
    // VodItemDetailsModel constructor.
    fun toVodItemModel(): VodItemDetailsModel {
        // Prefer the poster URL, then the box cover, then the plain image URL
        val posterUrl = if(this.posterUrl.isNullOrEmpty()) {
            // isNullOrEmpty treats an empty string the same as null: with posterUrl "" and
            // boxCover null, the result falls through to imageUrl.
            if(imageUrls?.boxCover.isNullOrEmpty()) {
                // imageUrl is not checked here, so the chosen poster can still be null or empty.
                imageUrl
            } else {
                // A safe call is still needed here because imageUrls may be null.
                imageUrls?.boxCover
            }
        } else {
            this.posterUrl
        }
        // The last argument is true only when metadata exists and its contentType is exactly
        // "EPG_EVENT"; null metadata yields false.
        return VodItemDetailsModel(
            id,
            this.playStatus,
            this.visibilityDetails,
            this.visibilityRights,
            title,
            this.titles,
            this.movie,
            this.epgEvent,
            this.detailsUrl,
            posterUrl,
            this.imageUrls,
            this.genres,
            this.vodAssetCategories,
            this.favorite,
            this.hasNotification,
            this.visibilityVodType,
            this.relatedContentUrls,
            this.watched,
            this.metadata?.contentType == "EPG_EVENT"
        )
    }
}
