/*
 * Handles the subscription product details query and then starts the in-app query, so
 * subscriptions are always queried first. The outcome is logged as failure, success or empty. If
 * the activity is alive, the list is posted to subsList through ListPostRunnable mode 1. The
 * in-app query then runs with an InAppQueryListener, which hides the progress shown here.
 */
package app.ui.listeners

import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import utils.isActivityGone
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import runnables.ListPostRunnable

class SubscriptionQueryListener(private val activity: JoltProPackages) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: List<ProductDetails>) {
        // A non-zero code logs a query-failed event here and then the code-specific callback error
        // event below.
        val eventName = if (billingResult.responseCode != 0) {
            ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_SUBS_QUERY_FAILED", 1))
            "PRO_FUNNEL_PURCHASE_CALLBACK_ERROR_" + billingResult.responseCode
        } else if (!skuDetailsList.isNullOrEmpty()) {
            "PRO_FUNNEL_SUBS_QUERY_SUCCESS"
        } else {
            "PRO_FUNNEL_SUBS_QUERY_EMPTY"
        }
        ViewUtils.logEvent(AnalyticsEvent(eventName, 1))

        val packages = activity
        if (!isActivityGone(packages)) {
            ViewUtils.log("Total Subscription Pack : " + skuDetailsList.size)
            packages.binding.subsList.post(ListPostRunnable(1, packages, skuDetailsList))
        }
        // The in-app query starts whatever this result was, even if the activity is gone.
        ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_INAPP_QUERY_STARTED", 1))
        packages.showProgress()
        // The product list is taken from the remote config's active in-app products.
        val params = QueryProductDetailsParams.newBuilder().apply { setProductList(packages.joltRemoteConfig.getActiveInAppProducts()) }.build()
        packages.billingClient.queryProductDetailsAsync(
            params,
            InAppQueryListener(packages)
        )
    }
}
