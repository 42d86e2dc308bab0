/*
 * Carries one tracking event for a video: its id, a Long position, the video and event type
 * strings and the deviceUuid.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * Fields are var and can change after construction; only vodType is optional.
 */
data class TrackAssetBody(
    @SerializedName("videoId")
    var videoId: Int,
    @SerializedName("position")
    var position: Long,
    @SerializedName("videoType")
    var videoType: String,
    @SerializedName("vodType")
    var vodType: String? = null,
    @SerializedName("deviceUuid")
    var deviceUuid: String,
    @SerializedName("eventType")
    var eventType: String,
)
