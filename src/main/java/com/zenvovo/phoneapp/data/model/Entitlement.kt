/*
 * Marks entitlement, off by default, with an optional purchase token.
 */
package com.zenvovo.phoneapp.data.model

data class Entitlement(
    val entitled: Boolean = false,
    val purchaseToken: String? = null,
)
