/*
 * Holds a VOD asset's playable URL and carries it through a Parcel or Java serialization.
 */
package com.lanvalio.data.models.api.common_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The playable file of a VOD asset.
 */
data class Movie(
    @SerializedName("contentUrl") val contentUrl: String? = null,
) : java.io.Serializable, Parcelable {

    /**
     * Reads back the one string that writeToParcel wrote. A null contentUrl survives the round
     * trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie = Movie(parcel)
        override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
    }
}
