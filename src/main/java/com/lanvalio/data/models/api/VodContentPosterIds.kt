/*
 * Gson maps the JSON key "Vertical" of a poster-id object to an Int.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class VodContentPosterIds(
    @SerializedName("Vertical")
    val vertical: Int
)
