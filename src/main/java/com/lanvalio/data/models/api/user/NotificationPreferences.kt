/*
 * Gson maps the JSON field allowNotification onto one non-nullable Boolean flag.
 */
package com.lanvalio.data.models.api.user

import com.google.gson.annotations.SerializedName

data class NotificationPreferences(
    @SerializedName("allowNotification")
    val allowNotification: Boolean
)
