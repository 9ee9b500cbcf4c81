/*
 * Handles the restore query. It logs the result code, hides progress and passes the purchases to
 * processPurchases with true. When a restore was requested, it then logs a final success or
 * no-purchase event.
 */
package app.ui.listeners

import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

class RestorePurchaseListener(private val activity: JoltProPackages) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: List<Purchase>) {
        ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_RESTORE_INAPP_RESULT_${billingResult.responseCode}", 1))
        val packages = activity
        packages.hideProgress()
        packages.processPurchases(billingResult, purchaseList, true)

        if (packages.restoreRequested) {
            // Read only after processPurchases has run on this result.
            val eventName = if (packages.restoreHasPurchases) {
                "PRO_FUNNEL_RESTORE_FINAL_SUCCESS"
            } else {
                "PRO_FUNNEL_RESTORE_FINAL_NO_PURCHASE"
            }
            ViewUtils.logEvent(AnalyticsEvent(eventName, 1))
            // Clearing the flag means the final event is logged once per restore request.
            packages.restoreRequested = false
        }
    }
}
