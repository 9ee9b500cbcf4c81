/*
 * Suspending wrapper that makes one call with the activity's billing client and the value built
 * from params, and returns that call's result.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.ui.activities.JoltProPackages

class HandlePurchaseCoroutine(
    val packages: JoltProPackages,
    val params: g7.a_2.a_3
) {
    suspend operator fun invoke(): Any? {
        return g7.g_2.a(packages.billingClient, params.a())
    }

}
