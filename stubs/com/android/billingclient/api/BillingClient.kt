// Stands in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// Nothing can be bought here: no purchase is ever reported but the ones a test records (PlayStore.recordPurchase).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

abstract class BillingClient {

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
    }

    abstract fun startConnection(listener: BillingClientStateListener)

    abstract fun endConnection()

    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)

    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = StoreClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}

// The client of the stand-in store: it offers PlayStore's catalogue, and its purchase flow never takes a payment.
private class StoreClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private val ok = BillingResult(BillingResponseCode.OK, "")

    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)

    override fun endConnection() {}

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val wanted = params.productList.map { it.productId to it.productType }
        listener.onProductDetailsResponse(ok, PlayStore.catalogue.filter { (it.productId to it.productType) in wanted })
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, PlayStore.purchases(params.productType))

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Nothing can be bought here")
}
