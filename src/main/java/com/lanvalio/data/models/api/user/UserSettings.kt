/*
 * Holds a user's nested notification and streaming preference objects, either null when absent.
 */
package com.lanvalio.data.models.api.user

import com.google.gson.annotations.SerializedName

data class UserSettings(
    @SerializedName("notificationPreferences") val notificationPreferences: NotificationPreferences?,
    @SerializedName("streamingPreferences") val streamingPreferences: StreamingPreferences?
)
