package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * A subscription the purchase call started or found.
 */
data class PurchaseSubscriptionResponse(
    @SerializedName("id") val id: String,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("status") val status: String? = null
)
