/*
 * Describes content metadata: its type or types, its content type, the device types and countries
 * it is allowed on, and its ad status.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so an absent JSON key gets no fallback value.
 */
data class Metadata(
    @SerializedName("type") val type: String,
    @SerializedName("types") val types: List<String>,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("allowedOnDeviceTypes") val allowedOnDeviceTypes: List<String>,
    @SerializedName("allowedCountries") val allowedCountries: List<String>,
    @SerializedName("adStatus") val adStatus: String
)
