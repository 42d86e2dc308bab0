/*
 * Holds one scheduled item of a channel, with its times, titles, image and notification flag, and
 * lets it be passed as a Java Serializable or an Android Parcelable. writeToParcel writes the
 * fields in a fixed order and the Parcel constructor reads them back in exactly that order, so the
 * two must always be changed together. CREATOR is the entry point the framework uses to rebuild
 * instances and arrays.
 */
package com.lanvalio.data.models

import android.os.Parcel
import android.os.Parcelable
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.internal.CryptoUtils
import java.io.Serializable

data class EpgModel(
    var id: Int? = CryptoUtils.createIntId(),
    var channelId: Int? = 0,
    var channelDetailsItemModel: ChannelDetailsItemModel? = null,
    var channelNumber: Int? = 0,
    var startTime: String? = "",
    var endTime: String? = "",
    var imageUrl: String? = "",
    var title: String? = "",
    val titles: MiniTitles?,
    var titleBrief: String? = "",
    val titleBriefs: MiniTitles?,
    val descriptions: MiniTitles?,

    val state : String?,
    var hasNotification : Boolean,

    val vodAssetId: Int? = 0,

    val description :String? = "",


    ) : Serializable , Parcelable {
    /**
     * Arguments are positional and must follow writeToParcel's order; a null read for id is passed
     * explicitly, so the default id generator is not used.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(ChannelDetailsItemModel::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MiniTitles::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(MiniTitles::class.java.classLoader),
        parcel.readParcelable(MiniTitles::class.java.classLoader),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null distinct from a number, which the readValue casts rely on.
        parcel.writeValue(id)
        parcel.writeValue(channelId)
        parcel.writeParcelable(channelDetailsItemModel, flags)
        parcel.writeValue(channelNumber)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(imageUrl)

        parcel.writeString(title)

        parcel.writeParcelable(titles, flags)
        parcel.writeString(titleBrief)
        parcel.writeParcelable(titleBriefs, flags)
        parcel.writeParcelable(descriptions, flags)
        parcel.writeString(state)
        // Stored as 1 or 0; any nonzero byte reads back as true.
        parcel.writeByte(if (hasNotification) 1 else 0)
        parcel.writeValue(vodAssetId)
        parcel.writeString(description)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<EpgModel> {
        override fun createFromParcel(parcel: Parcel): EpgModel {
            return EpgModel(parcel)
        }

        override fun newArray(size: Int): Array<EpgModel?> {
            return arrayOfNulls(size)
        }
    }
}
