/*
 * Describes one subscription as Gson parses it from the API, pairing a required id with optional
 * product details.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.ProductParameter

/**
 * Only id is non-null; the product description and title arrive both as plain strings and as
 * MiniTitles objects, and productParameters stays null when its key is missing.
 */
data class Subscriptions(
    @SerializedName("id")
    val id: String,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("productDescription")
    val productDescription: String? = null,
    @SerializedName("productDescriptions")
    val productDescriptions: MiniTitles? = null,
    @SerializedName("productTitle")
    val productTitle: String? = null,
    @SerializedName("productTitles")
    val productTitles: MiniTitles? = null,
    @SerializedName("productParameters")
    val productParameters: List<ProductParameter>? = null,
    @SerializedName("subscriptionId")
    val subscriptionId: String? = null
)
