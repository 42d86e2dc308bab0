/*
 * Gson model of the delete-account reply, which carries only its status string.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("status")
    val status: String
)
