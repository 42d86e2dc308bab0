/*
 * Gson model for the traits object, keeping the IP address and network as plain strings.
 */
package com.lanvalio.data.models.api.geo_location

import com.google.gson.annotations.SerializedName

data class Traits(
    @SerializedName("ip_address")
    val ipAddress: String,
    @SerializedName("network")
    val network: String
)
