/*
 * Gson reads the JSON key streamingQuality into notificationPreferences, which stays null when the
 * key is absent.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class StreamingPreferences(
    @SerializedName("streamingQuality")
    val notificationPreferences: String? = null
)
