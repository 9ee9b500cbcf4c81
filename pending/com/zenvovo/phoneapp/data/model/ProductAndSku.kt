package com.zenvovo.phoneapp.data.model

import billing.SkuDetails

data class ProductAndSku(
    val purchase: JoltPurchase,
    val skuDetails: SkuDetails?
)
