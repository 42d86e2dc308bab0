/*
 * Holds the login reply that Gson parses, keyed by each SerializedName: the account id plus an
 * optional tenant, status, provider, country, users and subscriptions.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.user.UserResponse

/**
 * Only id lacks a default, so Gson can build this without the constructor; a missing key may leave
 * even the defaulted lists null, so null-check them.
 */
data class LogInResponse(
    @SerializedName("id") val id: String,
    @SerializedName("activationCodes") val activationCodes: List<String>? = emptyList(),
    @SerializedName("tenant") val tenant: Tenant? = null,
    @SerializedName("customerRef") val customerRef: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("accountType") val accountType: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("users") val users: List<UserResponse>? = emptyList(),
    @SerializedName("subscriptions") val subscriptions: List<Subscriptions>? = emptyList()
)
