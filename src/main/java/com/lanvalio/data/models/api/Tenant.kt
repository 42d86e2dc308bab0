/*
 * Models a tenant record as a required integer id plus optional country and company strings.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class Tenant(
    @SerializedName("id")
    val id: Int,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("company")
    val company: String? = null,
)
