// Stands in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// Nothing can be bought here: no purchase is ever reported but the ones a test records (PlayStore.recordPurchase).
package com.android.billingclient.api

// The stand-in store: the packs it offers (as set up in the Play Console) and the purchases a test recorded.
object PlayStore {
    val catalogue: List<ProductDetails> = listOf(
        ProductDetails("jolt_pro_monthly", BillingClient.ProductType.SUBS, "Jolt Pro Monthly (Jolt Dialer)", "US$1.99"),
        ProductDetails("jolt_pro_yearly", BillingClient.ProductType.SUBS, "Jolt Pro Yearly (Jolt Dialer)", "US$9.99"),
        ProductDetails("jolt_pro_lifetime", BillingClient.ProductType.INAPP, "Jolt Pro Lifetime (Jolt Dialer)", "US$24.99"),
    )

    private val recorded = mutableListOf<Purchase>()

    // Only a test's own call records a purchase; nothing in the app can.
    @Synchronized
    fun recordPurchase(productId: String): Purchase =
        Purchase(listOf(productId), "token-$productId-${recorded.size}", System.currentTimeMillis()).also { recorded += it }

    @Synchronized
    fun clear() = recorded.clear()

    @Synchronized
    internal fun purchases(productType: String): List<Purchase> =
        recorded.filter { p -> catalogue.any { it.productId in p.products && it.productType == productType } }
}
