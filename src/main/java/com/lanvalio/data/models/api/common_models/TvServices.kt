/*
 * Carries a channel's nullable encrypted flag through a Parcel or Java serialization.
 */
package com.lanvalio.data.models.api.common_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A channel's delivery settings; encrypted tells whether its stream needs DRM.
 */
data class TvServices(
    @SerializedName("encrypted") val encrypted: Boolean? = null,
) : java.io.Serializable, Parcelable {

    /**
     * writeValue and readValue keep a null flag distinct from false, and the safe cast turns any
     * value that is not a Boolean into null.
     */
    constructor(parcel: Parcel) : this(parcel.readValue(Boolean::class.java.classLoader) as? Boolean)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(encrypted)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TvServices> {
        override fun createFromParcel(parcel: Parcel): TvServices = TvServices(parcel)
        override fun newArray(size: Int): Array<TvServices?> = arrayOfNulls(size)
    }
}
