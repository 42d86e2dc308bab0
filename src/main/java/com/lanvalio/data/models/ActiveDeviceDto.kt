/*
 * Describes an active device; since every field has a default, it can be built with no arguments.
 */
package com.lanvalio.data.models

data class ActiveDeviceDto(
    val id: Int=0,
    val type: String? = "",
    val uuid: String? = "",
    val ipAddress: String? = "",
    val model: String? = "",
    val firmwareVersion: String? = "",
    val appVersion: String? = "",
)
