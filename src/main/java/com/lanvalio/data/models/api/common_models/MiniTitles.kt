package com.lanvalio.data.models.api.common_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanvalio.internal.managers.LocalizationManager
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * A short text in the API's languages, keyed "EN" and "FR".
 */
@Serializable
data class MiniTitles(
    @SerializedName("EN") val englishTitle: String? = null,
    @SerializedName("FR") val frenchTitle: String? = null,
) : java.io.Serializable, Parcelable {

    /**
     * The text in the user's language, chosen the same way as ExpandedTitles.localizedTitle:
     * English for any English locale, French otherwise.
     */
    val localizedTitle: String?
        get() = if (Locale.ENGLISH.language == Locale(LocalizationManager.userSelectedLanguage).language)
            /**
             * Null when the chosen language has no text; there is no fallback to the other
             * language.
             */
            englishTitle else frenchTitle

    /**
     * Reads in the order writeToParcel writes: English, then French. Changing one side means
     * changing both.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(englishTitle)
        parcel.writeString(frenchTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MiniTitles> {
        override fun createFromParcel(parcel: Parcel): MiniTitles = MiniTitles(parcel)
        override fun newArray(size: Int): Array<MiniTitles?> = arrayOfNulls(size)
    }
}
