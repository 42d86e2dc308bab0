/*
 * Update-side settings carrying only notification preferences, which are required here.
 */
package com.lanvalio.data.models.api.user

import com.google.gson.annotations.SerializedName

data class UserSettingsBody(
    @SerializedName("notificationPreferences")
    var notificationPreferences: NotificationPreferences
)
