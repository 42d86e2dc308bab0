/*
 * Holds one action that Gson fills from the JSON keys title, type and value.
 */
package com.lanvalio.data.models

import com.google.gson.annotations.SerializedName

data class ActionModel(
    @SerializedName("title")
    val actionName: String,
    @SerializedName("type")
    val actionKey: String,
    @SerializedName("value")
      val uriSubPath: String
) {
}
