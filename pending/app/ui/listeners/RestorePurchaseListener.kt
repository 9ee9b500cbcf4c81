package app.ui.listeners

import androidx.datastore.preferences.protobuf.EventLog
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import billing.PurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

class RestorePurchaseListener(private val activity: JoltProPackages) : PurchaseResponseListener {

    override fun onPurchasesQueried(billingResult: BillingResult, purchaseList: List<*>) {
        ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_RESTORE_INAPP_RESULT_${billingResult.responseCode}"))
        val packages = activity
        packages.hideProgress()
        packages.processPurchases(billingResult, purchaseList, true)

        if (packages.restoreRequested) {
            val eventName = if (packages.restoreHasPurchases) {
                "PRO_FUNNEL_RESTORE_FINAL_SUCCESS"
            } else {
                "PRO_FUNNEL_RESTORE_FINAL_NO_PURCHASE"
            }
            EventLog.log(eventName)
            packages.restoreRequested = false
        }
    }
}
