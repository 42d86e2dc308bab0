/*
 * Holds the single status string Gson reads from a logout reply.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("status") val status: String
)
