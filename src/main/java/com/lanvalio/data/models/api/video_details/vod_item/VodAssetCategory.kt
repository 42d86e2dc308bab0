/*
 * Holds an asset's category, with its parentIds and titles, and carries it through a Parcel or
 * Java serialization.
 */
package com.lanvalio.data.models.api.video_details.vod_item

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles
import kotlinx.serialization.Serializable

/**
 * A category an asset belongs to (a league, a sport); parentIds place it in the category tree.
 */
@Serializable
data class VodAssetCategory(
    @SerializedName("parentIds") val parentIds: List<Int>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("titles") val titles: MiniTitles? = null,
) : java.io.Serializable, Parcelable {

    /**
     * parentIds travels as an int array. writeIntArray(null) is read back by createIntArray as
     * null, so a null list comes back null. For example, listOf(3, 7) is written as a two-element
     * array and comes back as listOf(3, 7), and an empty list comes back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createIntArray()?.toList(),
        parcel.readString(),
        parcel.readParcelable(MiniTitles::class.java.classLoader)
    )

    /**
     * The order here (ids, title, titles) must match the constructor above, or the reads get out
     * of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(parentIds?.toIntArray())
        parcel.writeString(title)
        parcel.writeParcelable(titles, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VodAssetCategory> {
        override fun createFromParcel(parcel: Parcel): VodAssetCategory = VodAssetCategory(parcel)
        override fun newArray(size: Int): Array<VodAssetCategory?> = arrayOfNulls(size)
    }
}
