/*
 * Serves two callers through one object, and casts the target separately in each callback. A
 * picked Uri is forwarded to an AssignPickerFragment. Queried purchases become rows on a
 * SubscriptionsActivity: they are appended to the activity's purchases list and parsed with Gson
 * into JoltPurchase. Each one is paired with the SKU whose id equals its productId, and each pair
 * gets an inflated item_purchases row whose binding is posted to the purchases layout. A callback
 * works only when the target is the type that callback casts to.
 */
package app.ui.listeners

import android.net.Uri
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.JoltPurchase
import com.zenvovo.phoneapp.data.model.ProductAndSku
import com.zenvovo.phoneapp.ui.activities.SubscriptionsActivity
import f6.PurchaseItemRunnable
import app.ui.binding.ItemPurchasesBinding
import app.ui.sheets.AssignPickerFragment

/**
 * Listener that implements both:
 * - g7.n_2 : receives the queried purchases from Google Play Billing for SubscriptionsActivity
 * - d.b_2 : receives a picked Uri for AssignPickerFragment
 */
class SubscriptionsPurchaseListener(
    val target: Any
) : g7.n_2, d.b_2<Any?> {

    // Activity result callback
    override fun a(result : Any?) {
        // A target of any other type throws ClassCastException here.
        val fragment = target as AssignPickerFragment
        val uri = result as Uri?
        if (uri != null) {
            // A null Uri is ignored, and the fragment is not called.
            fragment.handlePickedUri(uri)
        }
    }

    // Purchases query callback
    override fun b(billingResult: com.android.billingclient.api.a_2, purchaseList: MutableList<Purchase>) {
        val activity = target as SubscriptionsActivity

        // Hide loading
        activity.hideLoading()

        // Add all queried purchases to the list
        val purchases = activity.purchases.apply {
            // Purchases are appended rather than replacing the list, so the rows built below
            // include whatever the list already held.
            addAll(purchaseList)
        }

        // Hide loading again
        activity.hideLoading()

        val skuDetailsList = activity.skuDetailsList

        // Log debug information
        utils.ViewUtils.log("All SKUS : $skuDetailsList")
        utils.ViewUtils.log("All Purchases : $purchases")

        // Check if purchases is empty
        if (purchases.isEmpty()) {
            // The check runs after appending, so the error shows only when both the existing list
            // and the new list are empty.
            activity.showError(activity.getString(R.string.error_getting_purchases))
            return
        }

        // Match purchases with corresponding SKU details
        val fullDetailList = ArrayList<ProductAndSku>()
        val gson = Gson()

        purchases.forEach { values ->
            val purchase = values as Purchase
            val purchaseModel = gson.fromJson(purchase.a, JoltPurchase::class.java)

            // Find matching SKU for this purchase
            var matchedSku: g7.l_2? = null
            // Linear search by productId where the first match wins. A purchase with no match is
            // still kept, with a null SKU.
            for (sku in skuDetailsList) {
                if (sku.c == purchaseModel.productId) {
                    matchedSku = sku
                    break
                }
            }

            fullDetailList.add(
                ProductAndSku(
                    purchase = purchaseModel,
                    skuDetails = matchedSku
                )
            )
        }

        utils.ViewUtils.log("Full Detail Size : ${fullDetailList.size} And Data : $fullDetailList")

        if (fullDetailList.isEmpty()) {
            activity.showError(activity.getString(R.string.error_getting_purchases))
            return
        }

        // Process each purchase and add to UI
        fullDetailList.forEach { purchase ->
            val dialogView = activity.layoutInflater.inflate(R.layout.item_purchases, null, false)
            val binding = ItemPurchasesBinding.bind(dialogView)
            val skuDetails = purchase.skuDetails

            // The title falls back to the generic purchase string when no SKU matched.
            val title = skuDetails?.f ?: activity.getString(R.string.purchase)
            binding.title.text = title

            // The pattern gives day, short month name and four-digit year. A null purchaseTime
            // leaves the date null, and that null is still passed into the bought_on format.
            val purchaseTime = purchase.purchase.purchaseTime?.let {
                utils.ViewUtils.formatDate(it, "dd MMM yyyy")
            }
            binding.desc.text = activity.getString(R.string.bought_on, purchaseTime)

            // Attaching the row is deferred by posting to the purchases layout.
            // PurchaseItemRunnable receives the activity, the pair, its binding and mode 1.
            activity.binding.purchasesLayout.post(PurchaseItemRunnable(activity, purchase, binding, 1))
        }

        // Posted last with the whole detail list, after every row runnable has been queued above.
        activity.binding.mainLayout.post(androidx.fragment.app.n_2(1, activity, fullDetailList))
    }
}
