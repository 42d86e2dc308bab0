/*
 * Holds one product as decoded by Gson from the API, with each property bound to a JSON key
 * through @SerializedName. toProductModel copies it into the app's ProductModel, leaving out
 * channelsUrl and vodCategoriesUrl.
 */
package com.lanvalio.data.models.api.product

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.ProductParameter
import com.lanvalio.data.models.product.ProductModel

/**
 * billingCycleLength is read from the key spelled "billingCycleLenght", so changing that
 * annotation string stops the value from being filled in.
 */
data class Product(
    @SerializedName("channelsUrl") val channelsUrl: String,
    @SerializedName("description") val description: String?,
    @SerializedName("descriptions") val descriptions: MiniTitles?,
    @SerializedName("fePurchase") val fePurchase: Boolean,
    @SerializedName("id") val id: Int,
    @SerializedName("billingCycleLenght") val billingCycleLength: Int?,
    @SerializedName("trialPeriod") val trialPeriod: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("productParameters") val productParameters: List<ProductParameter>,
    @SerializedName("retention") val retention: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("titles") val titles: MiniTitles?,
    @SerializedName("vodCategoriesUrl") val vodCategoriesUrl: String
){
    fun toProductModel(): ProductModel {
        // Arguments are positional, so their order must match ProductModel's constructor; swapping
        // billingCycleLength and trialPeriod, both Int?, would still compile.
        return ProductModel(
            id,
            fePurchase,
            description,
            descriptions,
            name,
            title,
            billingCycleLength,
            trialPeriod,
            titles,
            productParameters,
            retention,
            productId
        )
    }
}
