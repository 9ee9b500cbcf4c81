package com.zenvovo.phoneapp.ui.activities

import android.os.Bundle
import app.ui.binding.ItemPurchasesBinding
import app.ui.listeners.SubscriptionsBillingListener
import bindings.ActivitySubscriptionsBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.ProductAndSku
import com.zenvovo.phoneapp.data.model.PurchasePayload
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import f6.PurchaseItemRunnable
import ui.base.BaseActivity
import utils.ViewUtils

// The Pro screen's "Manage subscription": the store's subscriptions that this account bought, with their dates.
class SubscriptionsActivity : BaseActivity() {

    val joltRemoteConfig = JoltHelpers

    lateinit var billingClient: BillingClient

    val binding by lazy { ActivitySubscriptionsBinding.inflate(layoutInflater) }

    val purchases = mutableListOf<Purchase>()

    var skuDetailsList: List<ProductDetails> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        billingClient = BillingClient.newBuilder(this).setListener { _, _ -> }.enablePendingPurchases().build()
        billingClient.startConnection(SubscriptionsBillingListener(this))
    }

    override fun onDestroy() {
        billingClient.endConnection()
        super.onDestroy()
    }

    fun showLoading() = ViewUtils.show(binding.progressBar)

    fun hideLoading() = ViewUtils.hide(binding.progressBar)

    fun showError(message: String) {
        binding.errorText.text = message
        ViewUtils.show(binding.errorText)
    }

    // The queried purchases (from app/ui/listeners/SubscriptionsPurchaseListener, which stays in pending/ with
    // its other branch, AssignPickerFragment's picked image)
    fun onPurchases(billingResult: BillingResult, purchaseList: List<Purchase>) {
        hideLoading()
        purchases.addAll(purchaseList)
        ViewUtils.log("All SKUS : $skuDetailsList")
        ViewUtils.log("All Purchases : $purchases")
        if (purchases.isEmpty()) {
            showError(getString(R.string.error_getting_purchases))
            return
        }
        val gson = Gson()
        val fullDetailList = purchases.map { purchase ->
            val purchaseModel = gson.fromJson(purchase.originalJson, PurchasePayload::class.java)
            ProductAndSku(purchaseModel, skuDetailsList.firstOrNull { it.productId == purchaseModel.productId })
        }
        ViewUtils.log("Full Detail Size : ${fullDetailList.size} And Data : $fullDetailList")
        fullDetailList.forEach { purchase ->
            val itemBinding = ItemPurchasesBinding.inflate(layoutInflater)
            itemBinding.title.text = purchase.skuDetails?.title ?: getString(R.string.purchase)
            val purchaseTime = ViewUtils.formatDate(purchase.purchase.purchaseTime, "dd MMM yyyy")
            itemBinding.desc.text = getString(R.string.bought_on, purchaseTime)
            binding.purchasesLayout.post(PurchaseItemRunnable(this, purchase, itemBinding, 1))
        }
        binding.mainLayout.post { ViewUtils.show(binding.mainLayout) }
    }
}
