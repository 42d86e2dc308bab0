/*
 * Describes the channel an EPG event airs on and carries it through a Parcel, with TvServices
 * nested as its own Parcelable.
 */
package com.lanvalio.data.models.api.video_details.vod_item

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.TvServices

/**
 * The channel an EPG event airs on.
 */
data class Channel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("contentUrl") val contentUrl: String? = null,
    @SerializedName("tvServices") val tvServices: TvServices? = null,
) : java.io.Serializable, Parcelable {

    /**
     * Reads in the order written. id goes through readValue so that a null id stays null.
     * contentUrl follows, then tvServices, whose class loader readParcelable needs to find
     * TvServices.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readParcelable(TvServices::class.java.classLoader)
    )

    /**
     * A null tvServices is written as a null marker, which readParcelable turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(contentUrl)
        parcel.writeParcelable(tvServices, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel = Channel(parcel)
        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }
}
