package app.ui.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.SubscriptionsActivity

/**
 * Listener for SubscriptionsActivity that implements g7.h
 * to receive billing client connection events from Google Play Billing
 */
class SubscriptionsBillingListener(
    val activity: SubscriptionsActivity
) : g7.h {

    override fun b(billingResult: com.android.billingclient.api.a_2) {
        if (billingResult.a == 0) {
            // Show loading
            activity.showLoading()

            // Build the query params and send the query
            val params = g7.p_2
                .a_2()
                .b(activity.joltRemoteConfig.getActiveSubscriptions())
                .a()
            activity.billingClient.d(params, SubscriptionsQueryListener(activity))

        }
    }

    override fun c() {
        // Hide loading
        activity.hideLoading()

        // Show error message
        activity.showError(activity.getString(R.string.error_getting_purchases))
    }
}
