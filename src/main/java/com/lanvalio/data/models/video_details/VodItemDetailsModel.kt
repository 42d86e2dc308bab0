/*
 * Holds the details of one video item, which is either a catalogue title or an EPG event, and
 * derives playback facts from its visibility strings and nested channel and movie data. The id,
 * visibility strings, play status, image URLs and a poster URL prefixed with the base URL are
 * passed up to PlayerBaseItem. The item is Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds items through that
 * constructor.
 */
package com.lanvalio.data.models.video_details

import android.os.Parcel
import android.os.Parcelable
import com.lanvalio.data.models.api.common_models.EpgEvent
import com.lanvalio.data.models.api.common_models.ExpandedTitles
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.Movie
import com.lanvalio.data.models.api.common_models.Title
import com.lanvalio.data.models.api.video_details.vod_item.VodAssetCategory
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.getBaseUrl

data class VodItemDetailsModel(
    val vodId: Int?,
    val vodPlayStatus: String?,
    val vodVisibilityDetails: String?,
    val vodVisibilityRights: String?,
    val title: Title?,
    val titles: ExpandedTitles?,
    val movie: Movie?,
    val epgEvent: EpgEvent?,
    val detailsUrl: String?,
    val posterUrl: String?,
    val vodImageUrls: ImageUrls?,
    val genres: List<MiniTitles>?,
    val vodAssetCategories: List<VodAssetCategory>?,
    var favorite: Boolean?,
    var hasNotification: Boolean?,
    val visibilityVodType: String?,
    val relatedContentUrls: List<String>?,
    val watched: Boolean?,
    val isEpg: Boolean,
) : PlayerBaseItem(
    vodId,
    vodVisibilityDetails,
    vodVisibilityRights,
    vodPlayStatus,
    getBaseUrl() + posterUrl,
    vodImageUrls
), Parcelable {
    /**
     * For EPG items the channel's content URL is used first, falling back to the movie's URL when
     * the channel URL is null or empty. Non-EPG items always use the movie's URL.
     */
    override val streamingUrl: String?
        get() = when {
        isEpg -> {
            if (epgEvent?.channel?.contentUrl.isNullOrEmpty()) {
                movie?.contentUrl
            } else {
                epgEvent?.channel?.contentUrl
            }
        }
        else -> movie?.contentUrl
    }
    /**
     * Computed once at construction from the base class's visibility strings, unlike the getters
     * below, which re-read them on each access.
     */
    override val hasSubscriptions: Boolean =
        (visibilityRights == "PLAY" && visibilityDetails == "OK")

    override val isGeoBlocked: Boolean
        get() = visibilityDetails == "GEO_BLOCKED"

    /**
     * Locked unless details are exactly "OK" and rights are exactly "PLAY"; for example, details
     * of "GEO_BLOCKED" lock the item.
     */
    override val isLocked: Boolean
        get() = visibilityDetails != "OK" || visibilityRights != "PLAY"

    /**
     * A geo-blocked item already fails hasSubscriptions, because its details are not "OK".
     */
    override val isPlayable: Boolean
        get() = !isGeoBlocked && hasSubscriptions

    /**
     * Only the channel's encryption flag decides this; a null event, channel or service yields
     * false.
     */
    override val isDrmProtected: Boolean
        get() = epgEvent?.channel?.tvServices?.encrypted ?: false

    /**
     * The event state must match a VideoItemType constant name exactly, or valueOf throws
     * IllegalArgumentException. A missing or empty state yields PAST.
     */
    val videoType: VideoItemType
        get() = if (!epgEvent?.state.isNullOrEmpty()) {
            VideoItemType.valueOf(epgEvent?.state!!)
        } else {
            VideoItemType.PAST
        }


    /**
     * Nullable Int and Boolean fields go through readValue so that null survives the round trip.
     * isEpg is stored as a single byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Title::class.java.classLoader),
        parcel.readParcelable(MiniTitles::class.java.classLoader),
        parcel.readParcelable(Movie::class.java.classLoader),
        parcel.readParcelable(EpgEvent::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ImageUrls::class.java.classLoader),
        parcel.createTypedArrayList(MiniTitles.CREATOR),
        parcel.createTypedArrayList(VodAssetCategory.CREATOR),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Any field added, removed or reordered here must change identically in the Parcel
     * constructor, or every later field is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(vodId)
        parcel.writeString(vodPlayStatus)
        parcel.writeString(vodVisibilityDetails)
        parcel.writeString(vodVisibilityRights)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(titles, flags)
        parcel.writeParcelable(movie, flags)
        parcel.writeParcelable(epgEvent, flags)
        parcel.writeString(detailsUrl)
        parcel.writeString(posterUrl)
        parcel.writeParcelable(vodImageUrls, flags)
        parcel.writeTypedList(genres)
        parcel.writeTypedList(vodAssetCategories)
        parcel.writeValue(favorite)
        parcel.writeValue(hasNotification)
        parcel.writeString(visibilityVodType)
        parcel.writeStringList(relatedContentUrls)
        parcel.writeValue(watched)
        // Writes 1 for true and 0 for false; the constructor treats any nonzero byte as true.
        parcel.writeByte(if (isEpg) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator through the CREATOR name when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<VodItemDetailsModel> {
        override fun createFromParcel(parcel: Parcel): VodItemDetailsModel {
            return VodItemDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<VodItemDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
