package app.ui.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.zenvovo.phoneapp.ui.activities.SubscriptionsActivity

// The store's subscription packs are known: the account's subscriptions are asked next.
class SubscriptionsQueryListener(private val activity: SubscriptionsActivity) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        activity.skuDetailsList = productDetailsList
        activity.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            PurchasesResponseListener(activity::onPurchases)
        )
    }
}
