/*
 * Gson maps the JSON field streamingQuality onto a nullable string.
 */
package com.lanvalio.data.models.api.user

import com.google.gson.annotations.SerializedName

data class StreamingPreferences(
    @SerializedName("streamingQuality")
    val streamingQuality: String?
)
