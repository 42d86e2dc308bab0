/*
 * Wraps notification preferences as one optional string, null when the key is absent.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class NotificationPreferences(
    @SerializedName("notificationPreferences") val notificationPreferences: String? = null
)
