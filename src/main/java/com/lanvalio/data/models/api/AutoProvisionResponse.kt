package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * The device record the auto-provision call answers with.
 */
data class AutoProvisionResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("type") val type: String? = null
)
