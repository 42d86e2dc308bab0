/*
 * Holds suggestion strings grouped under the JSON keys EN, JM and FR, and any of these lists may
 * be null.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class Suggestions(
    @SerializedName("EN")
    val EN: List<String>?,
    @SerializedName("JM")
    val jM: List<String>?,
    @SerializedName("FR")
    val fr: List<String>?,
)
