/*
 * Holds one TV channel's details for the player and lets it pass between Android components as a
 * Parcelable. The constructor hands the id, visibility and play status, the logo URL prefixed with
 * baseUrl, and the images to PlayerBaseItem, whose visibility fields back the subscription and
 * geo-block checks. Playability, locking and DRM state are computed from the stored visibility and
 * service fields. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order.
 */
package com.lanvalio.data.models.video_details

import android.os.Parcel
import android.os.Parcelable
import com.lanvalio.data.models.EpgModel
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.TvServices
import com.lanvalio.internal.baseUrl

data class ChannelDetailsItemModel(
    val channelId: Int?,
    val channelPlayStatus: String?,
    val channelVisibilityDetails: String?,
    val channelVisibilityRights: String?,
    val tvServices: TvServices?,
    val title: String?,
    val titles: MiniTitles?,
    val number: Int,
    val logoUrl: String?,
    val channelImageUrls: ImageUrls?,
    val hlsUrl: String?,
    val contentUrl: String?,
    val epgUrl: String?,
    val detailsUrl: String?,
    var isSelected: Boolean = false,
    var epgs: List<EpgModel> = emptyList()
) : PlayerBaseItem(channelId, channelVisibilityDetails, channelVisibilityRights, channelPlayStatus, baseUrl + logoUrl, channelImageUrls) {

    /**
     * Rebuilds an instance in exactly the order writeToParcel writes the fields. channelId uses
     * readValue so a null id survives, and a missing EPG list becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TvServices::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(MiniTitles::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(ImageUrls::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(EpgModel)?.toList() ?: emptyList()
    )

    /**
     * Playback uses contentUrl; hlsUrl is carried along but not returned here.
     */
    override val streamingUrl: String?
        get() = contentUrl

    // Evaluated once at construction from the base item's visibility fields
    override val hasSubscriptions: Boolean = visibilityRights == "PLAY" && visibilityDetails == "OK"


    /**
     * A geo-blocked channel is never playable; otherwise playability equals hasSubscriptions.
     */
    override val isPlayable: Boolean
        get() {
            if (isGeoBlocked) return false
            return hasSubscriptions
        }

    /**
     * Recomputed on each access from the constructor fields. The channel counts as locked unless
     * details is exactly "OK" and rights exactly "PLAY", so a null value, or rights "NONE" with
     * details "OK", reads as locked.
     */
    override val isLocked: Boolean
        get() = channelVisibilityDetails != "OK" || channelVisibilityRights != "PLAY"

    /**
     * A null tvServices or a null encrypted flag counts as not DRM protected.
     */
    override val isDrmProtected: Boolean
        get() = tvServices?.encrypted ?: false

    override val isGeoBlocked: Boolean
        get() = this.visibilityDetails == "GEO_BLOCKED"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(channelId)
        parcel.writeString(channelPlayStatus)
        parcel.writeString(channelVisibilityDetails)
        parcel.writeString(channelVisibilityRights)
        parcel.writeParcelable(tvServices, flags)
        parcel.writeString(title)
        parcel.writeParcelable(titles, flags)
        parcel.writeInt(number)
        parcel.writeString(logoUrl)
        parcel.writeParcelable(channelImageUrls, flags)
        parcel.writeString(hlsUrl)
        parcel.writeString(contentUrl)
        parcel.writeString(epgUrl)
        parcel.writeString(detailsUrl)
        // The boolean travels as a byte, 1 or 0, and is read back by comparing it with zero.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeTypedList(epgs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android unparcels through the static CREATOR field, which this companion named CREATOR
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ChannelDetailsItemModel> {
        override fun createFromParcel(parcel: Parcel): ChannelDetailsItemModel {
            return ChannelDetailsItemModel(parcel)
        }

        override fun newArray(size: Int): Array<ChannelDetailsItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
