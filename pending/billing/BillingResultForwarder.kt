package billing

import com.android.billingclient.api.BillingResult
import coroutines.ShowProgressCoroutine

class BillingResultForwarder : BillingResultListener {

    // Set by the caller that waits for the billing result
    @JvmField
    var listener: ShowProgressCoroutine? = null

    override fun onBillingResult(billingResult: BillingResult) {
        listener!!.complete(billingResult)
    }
}
