package app.ui.listeners

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.SubscriptionsActivity

/**
 * Listener for SubscriptionsActivity that implements g7.h
 * to receive billing client connection events from Google Play Billing
 */
class SubscriptionsBillingListener(
    val activity: SubscriptionsActivity
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            // Show loading
            activity.showLoading()

            // Build the query params and send the query
            val params = QueryProductDetailsParams
                .newBuilder()
                .setProductList(activity.joltRemoteConfig.getActiveSubscriptions())
                .build()
            activity.billingClient.queryProductDetailsAsync(params, SubscriptionsQueryListener(activity))

        }
    }

    override fun onBillingServiceDisconnected() {
        // Hide loading
        activity.hideLoading()

        // Show error message
        activity.showError(activity.getString(R.string.error_getting_purchases))
    }
}
