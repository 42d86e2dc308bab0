package com.lanvalio.ui.plan_payments

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.lanvalio.R
import com.lanvalio.data.models.api.PurchaseBody
import com.lanvalio.data.models.product.ProductModel
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.internal.ProductType
import com.lanvalio.internal.Resource
import com.lanvalio.internal.Result
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.getString
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.internal.setError
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import com.lanvalio.internal.toResult
import com.lanvalio.ui.base.BaseViewModel
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

/**
 * The plans screen's work: the server's available products, each marked purchased when the
 * account subscribes to it (the product ids stored at sign-in) and given the store's SkuDetails
 * where Google Play has them; and buying one: Play Billing's flow, then the purchase the store
 * reports is handed to the server's purchase endpoint, which starts the plan once it has verified
 * the payment. Without a store's details or purchase nothing is bought.
 */
@Suppress("DEPRECATION") // ProductModel holds the store's SkuDetails
class PlanPaymentsViewModel(
    private val dataRepository: DataRepository,
    context: Context
) : BaseViewModel(), PurchasesUpdatedListener {

    /**
     * Play Billing requires pending purchases to be enabled, and build() fails without it.
     */
    private val billingClient = BillingClient.newBuilder(context).setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * The last loaded list, used to match the store's purchases back to products.
     */
    private var products = listOf<ProductModel>()

    private val _productsResult = MutableLiveData<Resource<List<ProductModel>>>()
    val productsResult: LiveData<Resource<List<ProductModel>>>
        get() = _productsResult

    /** The product bought, or why nothing was. */
    private val _purchaseResult = SingleLiveEvent<Resource<ProductModel>>()
    val purchaseResult: LiveData<Resource<ProductModel>>
        get() = _purchaseResult

    /**
     * Comma-separated product ids. Empty entries are dropped, so an empty value gives an empty
     * list, not one blank id.
     */
    private val subscriptions: List<String>
        get() = UserManager.userSubscriptions.split(",").filter { it.isNotEmpty() }

    override fun fetchData() {
        _productsResult.setLoading()
        compositeDisposable.add(
            dataRepository.getAvailableProducts()
                .subscribeOn(Schedulers.io())
                .toResult()
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> addSkuDetails(result.data.map { it.product.toProductModel() })
                        is Result.Failure -> _productsResult.setError(result.error.message)
                    }
                }, { _productsResult.setError(it.message, it) })
        )
    }

    override fun refresh() = fetchData()

    /** Asks the store for the products' details, by type; without a store they go on without. */
    private fun addSkuDetails(models: List<ProductModel>) {
        // Marked from the ids saved at sign-in before the store answers.
        models.forEach { it.isPurchased = it.productId in subscriptions }
        products = models
        connect { connected ->
            val byType = models.filter { it.sku?.value != null }.groupBy {
                if (it.productType == ProductType.Subscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
            }
            // With no connection or no SKUs, the list shows without store details. Those products
            // can't be bought.
            if (!connected || byType.isEmpty()) return@connect _productsResult.setSuccess(models)
            // Counts the queries still out. With a SUBS and an INAPP group it starts at 2, and the
            // list is published after the second callback.
            val pending = AtomicInteger(byType.size)
            byType.forEach { (type, group) ->
                val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(group.map { it.sku!!.value!! }).build()
                billingClient.querySkuDetailsAsync(params) { _, details ->
                    details?.forEach { detail -> group.find { it.sku?.value == detail.sku }?.skuDetails = detail }
                    if (pending.decrementAndGet() == 0) _productsResult.setSuccess(models)
                }
            }
        }
    }

    private fun connect(then: (Boolean) -> Unit) {
        // An existing connection is reused. Once disconnected, isReady is false and the next call
        // reconnects.
        if (billingClient.isReady) return then(true)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) = then(result.responseCode == BillingResponseCode.OK)

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Opens the store's payment sheet for the product; a product the store has no details for can't be bought. */
    fun purchase(activity: Activity, product: ProductModel) {
        // Without store details no payment sheet is opened.
        val details = product.skuDetails ?: return _purchaseResult.setError(getString(R.string.purchase_not_paid))
        _purchaseResult.setLoading()
        val result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        // A non-OK launch means the sheet never opened. The result of an opened sheet arrives in
        // onPurchasesUpdated.
        if (result.responseCode != BillingResponseCode.OK) _purchaseResult.setError(getString(R.string.purchase_not_paid))
    }

    /** The store's answer to the payment sheet: each completed purchase goes to the server. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Pending purchases are left out. Only completed ones go to the server.
        val paid = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // A cancel, an error, or a purchase still pending all report as not paid.
        if (result.responseCode != BillingResponseCode.OK || paid.isEmpty())
            return _purchaseResult.setError(getString(R.string.purchase_not_paid))
        paid.forEach { purchase ->
            val product = products.firstOrNull { it.sku?.value in purchase.products } ?: return@forEach
            val body = PurchaseBody(product.productId, purchase.purchaseToken)
            // Subscriptions and one-time products go to different endpoints.
            val call = if (product.productType == ProductType.Subscription) dataRepository.purchaseSubscription(body)
            else dataRepository.purchaseProduct(body)
            compositeDisposable.add(
                call.subscribeOn(Schedulers.io())
                    .toResult()
                    .subscribe({ response ->
                        when (response) {
                            is Result.Success -> {
                                // Saves the id, so the reloaded list marks the plan purchased.
                                UserManager.userSubscriptions = (subscriptions + product.productId).joinToString(",")
                                _purchaseResult.setSuccess(product)
                                fetchData()
                            }
                            is Result.Failure -> _purchaseResult.setError(response.error.message)
                        }
                    }, { _purchaseResult.setError(it.message, it) })
            )
        }
    }

    override fun onCleared() {
        // The store connection ends with the view model.
        billingClient.endConnection()
        super.onCleared()
    }
}
