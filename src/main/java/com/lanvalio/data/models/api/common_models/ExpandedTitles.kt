/*
 * Holds an English and a French Title keyed by the JSON fields EN and FR. localizedTitle picks one
 * of them from the user's selected language. The Parcel constructor reads both titles in the same
 * order that writeToParcel writes them.
 */
package com.lanvalio.data.models.api.common_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lanvalio.internal.managers.LocalizationManager

import java.io.Serializable
import java.util.Locale

data class ExpandedTitles(
    @SerializedName("EN")
    val englishTitle: Title? = null,

    @SerializedName("FR")
    val frenchTitle: Title? = null,
) : Serializable, Parcelable {
    /**
     * Recomputed on every read, so it follows later language changes. For example, "en" gives
     * englishTitle, while "fr" or any other code gives frenchTitle. There is no fallback, so the
     * result is null when the chosen title is absent.
     */
    val localizedTitle: Title? get() {

        val isEn = Locale.ENGLISH.language == Locale(LocalizationManager.userSelectedLanguage).language
        if (isEn) {
            return englishTitle
        }
        return frenchTitle
    }

    /**
     * English is read first and then French, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Title::class.java.classLoader),
        parcel.readParcelable(Title::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(englishTitle, flags)
        parcel.writeParcelable(frenchTitle, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This name must stay CREATOR, because Android looks up that static field when it rebuilds the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExpandedTitles> {
        override fun createFromParcel(parcel: Parcel): ExpandedTitles {
            return ExpandedTitles(parcel)
        }

        override fun newArray(size: Int): Array<ExpandedTitles?> {
            return arrayOfNulls(size)
        }
    }
}
