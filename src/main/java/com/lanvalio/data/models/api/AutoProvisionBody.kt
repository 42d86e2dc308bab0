package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * Request body serialized by Gson; every field is non-null and sent under its SerializedName key,
 * so all values must be supplied by the caller.
 */
data class AutoProvisionBody(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("type") val type: String,
    @SerializedName("serialNumber") val serialNumber: String,
    @SerializedName("model") val model: String,
    @SerializedName("firmwareVersion") val firmwareVersion: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("platformVersion") val platformVersion: String,
    @SerializedName("enabled") val enabled: Boolean,
)
