/*
 * Update request body; under Gson's default settings null fields are omitted from the JSON.
 */
package com.lanvalio.data.models.api.user

import com.google.gson.annotations.SerializedName

data class UpdateUserBody(
    @SerializedName("theme")
    var theme: String? = null,
    @SerializedName("userSettings")
    var userSettings: UserSettingsBody? = null
)
