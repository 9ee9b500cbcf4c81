/*
 * Pairs a package name with a list of PurchasePayload entries.
 */
package com.zenvovo.phoneapp.data.model

data class VerifyPurchaseRequest(
    val packageName: String,
    val purchases: List<PurchasePayload>
)
