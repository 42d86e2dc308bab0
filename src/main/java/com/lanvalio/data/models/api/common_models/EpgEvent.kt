/*
 * Holds one programme-guide event, filled by Gson from the JSON keys named in the annotations, and
 * carries it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order. The Parcel constructor reads them back in that same order, and CREATOR rebuilds
 * events through that constructor.
 */
package com.lanvalio.data.models.api.common_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.video_details.vod_item.Channel

import java.io.Serializable

data class EpgEvent(
    @SerializedName("channel")
    val channel: Channel?,

    @SerializedName("detailsUrl")
    val detailsUrl: String?,

    @SerializedName("endTime")
    val endTime: String?,

    @SerializedName("id")
    val id: Int,

    @SerializedName("startTime")
    val startTime: String?,

    @SerializedName("state")
    val state: String?,

    ) : Serializable, Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; four of the values are strings, so a
     * swapped read would silently mix up fields rather than fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Channel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(channel, flags)
        parcel.writeString(detailsUrl)
        parcel.writeString(endTime)
        // id is a non-null Int, so it is written as a raw int with no null marker.
        parcel.writeInt(id)
        parcel.writeString(startTime)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to unparcel, so the companion must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<EpgEvent> {
        override fun createFromParcel(parcel: Parcel): EpgEvent {
            return EpgEvent(parcel)
        }

        override fun newArray(size: Int): Array<EpgEvent?> {
            return arrayOfNulls(size)
        }
    }
}
