/*
 * Holds an asset's texts in one language and carries them through a Parcel as six strings.
 */
package com.lanvalio.data.models.api.common_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An asset's texts in one language.
 */
data class Title(
    @SerializedName("title") val title: String? = null,
    @SerializedName("titleBrief") val titleBrief: String? = null,
    @SerializedName("summaryShort") val summaryShort: String? = null,
    @SerializedName("summaryLong") val summaryLong: String? = null,
    @SerializedName("runTime") val runTime: String? = null,
    @SerializedName("displayRunTime") val displayRunTime: String? = null,
) : java.io.Serializable, Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: title, titleBrief, summaryShort,
     * summaryLong, runTime, displayRunTime. A field added or moved on only one side shifts every
     * later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any of the strings may be null, because writeString records null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleBrief)
        parcel.writeString(summaryShort)
        parcel.writeString(summaryLong)
        parcel.writeString(runTime)
        parcel.writeString(displayRunTime)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives it the static CREATOR field that Parcel looks up to
     * rebuild a Title.
     */
    companion object CREATOR : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title = Title(parcel)
        override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
    }
}
