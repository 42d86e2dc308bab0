/*
 * Carries a client identifier with device, OS and app details as a Gson-mapped body; the JSON keys
 * come from the SerializedName values, so serialNumber carries deviceId, platformVersion carries
 * deviceOs and enabled carries shouldCreateIfNotExists.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class AutoProvisionBody(
    @SerializedName("uuid") val clientId: String,
    @SerializedName("type") val deviceType: String,
    @SerializedName("serialNumber") val deviceId: String,
    @SerializedName("model") val deviceModel: String,
    @SerializedName("firmwareVersion") val deviceOsVersion: String,
    @SerializedName("appVersion") val deviceAppVersion: String,
    @SerializedName("name") val deviceName: String,
    @SerializedName("brand") val deviceManufacturer: String,
    @SerializedName("platform") val osName: String,
    @SerializedName("platformVersion") val deviceOs: String,
    @SerializedName("enabled") val shouldCreateIfNotExists: Boolean,
)
