/*
 * Gson reads the interval key of a tracking response into a Long.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class TrackAssetResponse(
    @SerializedName("interval")
    val interval: Long
)
