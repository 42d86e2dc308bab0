package com.lanvalio.data.models

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys fix the JSON field names, so the Kotlin properties can be renamed
 * without changing the payload.
 */
data class ActionModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
      val value: String
) {
}
