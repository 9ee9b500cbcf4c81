package app.ui.listeners

import androidx.datastore.preferences.protobuf.EventLog
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import app.util.isActivityGone
import billing.ProductsQueryListener
import billing.ProductsQueryResult
import billing.QueryParams
import com.android.billingclient.api.BillingResult
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import runnables.ListPostRunnable

class SubscriptionQueryListener(private val activity: JoltProPackages) : ProductsQueryListener {

    override fun onProductsQueried(billingResult: BillingResult, result: ProductsQueryResult) {
        val skuDetailsList = result.products
        val eventName = if (billingResult.responseCode != 0) {
            ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_SUBS_QUERY_FAILED"))
            "PRO_FUNNEL_PURCHASE_CALLBACK_ERROR_" + billingResult.responseCode
        } else if (!skuDetailsList.isNullOrEmpty()) {
            "PRO_FUNNEL_SUBS_QUERY_SUCCESS"
        } else {
            "PRO_FUNNEL_SUBS_QUERY_EMPTY"
        }
        EventLog.log(eventName)

        val packages = activity
        if (!isActivityGone(packages)) {
            ViewUtils.log("Total Subscription Pack : " + skuDetailsList?.size)
            packages.binding.subscriptionList.post(ListPostRunnable(1, packages, skuDetailsList))
        }
        ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_INAPP_QUERY_STARTED"))
        packages.showProgress()
        val params = QueryParams.Builder().apply { setProducts(packages.joltRemoteConfig.getActiveInAppProducts()) }.build()
        packages.billingClient.queryProducts(
            params,
            InAppQueryListener(packages)
        )
    }
}
