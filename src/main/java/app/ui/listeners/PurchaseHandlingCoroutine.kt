/*
 * Passes each purchase to handlePurchase in list order; an empty list does nothing.
 */
package app.ui.listeners

import com.android.billingclient.api.Purchase
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

suspend fun handlePurchases(purchaseList: List<Purchase>, jp: JoltProPackages) {
    for (purchase in purchaseList) {
        jp.handlePurchase(purchase)
    }
}
