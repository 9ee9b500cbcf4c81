/*
 * Carries a product id, its purchase token and the purchase time as a Long.
 */
package com.zenvovo.phoneapp.data.model

data class PurchasePayload(val productId: String, val purchaseToken: String, val purchaseTime: Long)
