/*
 * Handles the in-app product details query and logs a funnel event for failure, success or an
 * empty list. If the activity is still alive, it posts the list to lifetimeList through
 * ListPostRunnable mode 0. Progress is hidden at the end.
 */
package app.ui.listeners

import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import utils.isActivityGone
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import runnables.ListPostRunnable

class InAppQueryListener(private val target: Any) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: List<ProductDetails>) {
        // Throws ClassCastException if the target is not a JoltProPackages.
        val packages = target as JoltProPackages
        // Any code other than 0 counts as failure and logs two events; code 3, for example, also
        // logs PRO_FUNNEL_PURCHASE_CALLBACK_ERROR_3.
        val eventName = if (billingResult.responseCode != 0) {
            ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_INAPP_QUERY_FAILED", 1))
            "PRO_FUNNEL_PURCHASE_CALLBACK_ERROR_" + billingResult.responseCode
        } else if (!skuDetailsList.isNullOrEmpty()) {
            "PRO_FUNNEL_INAPP_QUERY_SUCCESS"
        } else {
            "PRO_FUNNEL_INAPP_QUERY_EMPTY"
        }
        ViewUtils.logEvent(AnalyticsEvent(eventName, 1))

        if (!isActivityGone(packages)) {
            ViewUtils.log("Total Lifetime Pack : " + skuDetailsList.size)
            packages.binding.lifetimeList.post(ListPostRunnable(0, packages, skuDetailsList))
        }
        // Runs even when the activity is gone, so the spinner shown before this query is always
        // cleared.
        packages.hideProgress()
    }
}
