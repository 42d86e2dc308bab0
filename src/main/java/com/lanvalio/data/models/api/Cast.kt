/*
 * Gson model of one cast entry, holding a subtype and a nullable title.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class Cast(
    @SerializedName("subtype")
    val subtype: String,
    @SerializedName("title")
    val title: String?="",
)
