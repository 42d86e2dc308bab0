/*
 * Parses one active device entry from JSON through Gson and converts it into an ActiveDeviceDto.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.ActiveDeviceDto

data class ActiveDeviceResponseItem(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("uuid")
    val uuid: String? = "",

    @SerializedName("type")
    val type: String? = "",

    @SerializedName("ipAddress")
    val ipAddress: String? = "",

    @SerializedName("model")
    val model: String? = "",

    @SerializedName("firmwareVersion")
    val firmwareVersion: String? = "",

    @SerializedName("appVersion")
    val appVersion: String? = ""
) {
    /**
     * Arguments are positional, with type ahead of uuid, so reordering parameters here or in
     * ActiveDeviceDto could swap string values without notice.
     */
    fun toActiveDeviceDto(): ActiveDeviceDto =
        ActiveDeviceDto(id, type, uuid, ipAddress, model, firmwareVersion, appVersion)
}
