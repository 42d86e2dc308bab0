package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * A store purchase handed to the API to start the subscription it pays for.
 */
data class PurchaseBody(
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseToken") val purchaseToken: String
)
