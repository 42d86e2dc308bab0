/*
 * Wraps a single Product that arrives under the JSON key "product".
 */
package com.lanvalio.data.models.api.product

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("product") val product: Product
)
