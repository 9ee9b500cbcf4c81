/*
 * Pairs a purchase payload with Play Billing ProductDetails, which may be null.
 */
package com.zenvovo.phoneapp.data.model

import com.android.billingclient.api.ProductDetails

data class ProductAndSku(
    val purchase: PurchasePayload,
    val skuDetails: ProductDetails?
)
