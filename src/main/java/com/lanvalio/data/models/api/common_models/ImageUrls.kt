/*
 * Holds optional image paths read from JSON through Gson field names or kotlinx serialization, and
 * carries them between Android components as a Parcelable. appendedWithBaseUrl builds a copy in
 * which each path present gets the getBaseUrl(this) prefix. The parcel constructor and
 * writeToParcel must handle the eight strings in the same order.
 */
package com.lanvalio.data.models.api.common_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanvalio.internal.getBaseUrl
import kotlinx.serialization.Serializable

@Serializable
data class ImageUrls(
    @SerializedName("Horizontal 1") val horizontal_1: String? = null,
    @SerializedName("Horizontal 2") val horizontal_2: String? = null,
    @SerializedName("Vertical") val vertical: String? = null,
    @SerializedName("Splash Large Banner") val splash_large_banner: String? = null,
    @SerializedName("channel_logo") val channel_logo: String? = null,
    @SerializedName("channel_logo_1") val channel_logo_1: String? = null,
    @SerializedName("channel_logo_2") val channel_logo_2: String? = null,
    @SerializedName("box cover") val boxCover: String? = null,
) : java.io.Serializable, Parcelable {
    /**
     * Reads the strings in constructor order, which is also the order writeToParcel writes them.
     * Reordering either side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    fun appendedWithBaseUrl(): ImageUrls? {
        // When every path is null the result is null rather than an empty ImageUrls. With
        // horizontal_1 = "a.jpg" and all others null, the copy holds base + "a.jpg" and seven
        // nulls.
        if (channel_logo != null || horizontal_1 != null || horizontal_2 != null || channel_logo_1 != null || channel_logo_2 != null || boxCover != null || vertical != null || splash_large_banner != null) {
            // These locals shadow the properties. getBaseUrl is called once for each non-null
            // path, and a null path stays null.
            val horizontal_2 = if (horizontal_2 != null) getBaseUrl(this) + horizontal_2 else null
            val horizontal_1 = if (horizontal_1 != null) getBaseUrl(this) + horizontal_1 else null
            val channel_logo = if (channel_logo != null) getBaseUrl(this) + channel_logo else null
            val channel_logo_1 = if (channel_logo_1 != null) getBaseUrl(this) + channel_logo_1 else null
            val channel_logo_2 = if (channel_logo_2 != null) getBaseUrl(this) + channel_logo_2 else null
            val boxCover = if (boxCover != null) getBaseUrl(this) + boxCover else null
            val vertical = if (vertical != null) getBaseUrl(this) + vertical else null
            val splash_large_banner = if (splash_large_banner != null) getBaseUrl(this) + splash_large_banner else null
            // Arguments follow constructor order, not the order of the locals above. The copy
            // already holds prefixed values, so calling this method on it adds the prefix again.
            return ImageUrls(
                horizontal_1,
                horizontal_2,
                vertical,
                splash_large_banner,
                channel_logo,
                channel_logo_1,
                channel_logo_2,
                boxCover
            )
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(horizontal_1)
        parcel.writeString(horizontal_2)
        parcel.writeString(vertical)
        parcel.writeString(splash_large_banner)
        parcel.writeString(channel_logo)
        parcel.writeString(channel_logo_1)
        parcel.writeString(channel_logo_2)
        parcel.writeString(boxCover)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild ImageUrls from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ImageUrls> {
        override fun createFromParcel(parcel: Parcel): ImageUrls {
            return ImageUrls(parcel)
        }

        override fun newArray(size: Int): Array<ImageUrls?> {
            return arrayOfNulls(size)
        }
    }

}
