package com.lanvalio.data.models.api.common_models

import com.google.gson.annotations.SerializedName

/**
 * One key and value of a product's parameters, such as TYPE or GoogleId.
 */
data class ProductParameter(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)
