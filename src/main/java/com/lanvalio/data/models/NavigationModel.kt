/*
 * Carries source and destination ids, optional follow-up NavDirections and a dismiss flag, and
 * round-trips through a Parcel via CREATOR.
 */
package com.lanvalio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

data class NavigationModel(
    val source: Int,
    val destination: Int,
    val navigationAfterDestinationSuccess: NavDirections?,
    val dismissDestination: Boolean
) : Serializable, Parcelable {
    /**
     * Reads int, int, byte in writeToParcel's order; the follow-up directions are never parceled,
     * so restored copies hold null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        null,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(source)
        parcel.writeInt(destination)
        // The boolean travels as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (dismissDestination) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NavigationModel> {
        override fun createFromParcel(parcel: Parcel): NavigationModel = NavigationModel(parcel)

        override fun newArray(size: Int): Array<NavigationModel?> = arrayOfNulls(size)
    }
}
