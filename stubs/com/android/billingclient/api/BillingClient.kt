// Stands in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// Nothing can be bought here: no purchase is ever reported.
package com.android.billingclient.api

abstract class BillingClient {

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }
}
