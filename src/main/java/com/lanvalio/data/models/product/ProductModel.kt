/*
 * Models a purchasable product: the init block reads productParameters once to classify the
 * product type and pick the store id parameter, while the mutable fields hold purchase, loader and
 * store-detail state.
 */
package com.lanvalio.data.models.product

import com.android.billingclient.api.SkuDetails
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.ProductParameter
import com.lanvalio.internal.ProductType

data class ProductModel(
    val id:Int,
    val fePurchase:Boolean,
    val description:String?,
    val descriptions: MiniTitles?,
    val name:String,
    val title:String,
    val billingCycleLength:Int?,
    val trialPeriod:Int?,
    val titles:MiniTitles?,
    val productParameters:List<ProductParameter>,
    val retention:Boolean,
    val productId:String,
    var showButtonLoader:Boolean = false,
    var isPurchased:Boolean = false,
    var skuDetails:SkuDetails? = null

){
    val productType:ProductType
    val sku:ProductParameter?
    init {
        productType = if(productParameters.isEmpty()) ProductType.Unknown else {
            // Only the first TYPE entry counts: a missing one gives Unknown, an exact
            // "PREMIUM-STORE" gives Subscription, and any other value gives Product.
            val parameter = productParameters.filter { it.key == "TYPE" }.firstOrNull()
            when {
                parameter == null            -> ProductType.Unknown
                parameter.value.equals("PREMIUM-STORE") -> ProductType.Subscription
                else -> ProductType.Product
            }
        }
        // Null when no parameter has key "GoogleId"; if several match, the first wins.
        sku = productParameters.firstOrNull { it.key == "GoogleId" }
    }
}
