package app.ui.listeners

import androidx.datastore.preferences.protobuf.EventLog
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import app.util.isActivityGone
import billing.ProductsQueryListener
import billing.ProductsQueryResult
import com.android.billingclient.api.BillingResult
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import runnables.DispatchRunnable

class InAppQueryListener(private val target: Any) : ProductsQueryListener {

    override fun onProductsQueried(billingResult: BillingResult, result: ProductsQueryResult) {
        val packages = target as JoltProPackages
        val skuDetailsList = result.products
        val eventName = if (billingResult.responseCode != 0) {
            ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_INAPP_QUERY_FAILED"))
            "PRO_FUNNEL_PURCHASE_CALLBACK_ERROR_" + billingResult.responseCode
        } else if (!skuDetailsList.isNullOrEmpty()) {
            "PRO_FUNNEL_INAPP_QUERY_SUCCESS"
        } else {
            "PRO_FUNNEL_INAPP_QUERY_EMPTY"
        }
        EventLog.log(eventName)

        if (!isActivityGone(packages)) {
            ViewUtils.log("Total Lifetime Pack : " + skuDetailsList?.size)
            packages.binding.lifetimeList.post(DispatchRunnable(1, packages, skuDetailsList))
        }
        packages.hideProgress()
    }
}
