/*
 * Handles a tap on a purchase package: logs PACK_CLICKED_ followed by the product id, then has the
 * activity select that product. The when holds only an else branch, so every kind takes this path.
 */
package app.fragments.actions

import utils.ViewUtils
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

public class DeleteOrPackageClickAction(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            else -> {
                val activity = target as JoltProPackages
                val sku = arg as com.android.billingclient.api.ProductDetails
                // For example, a product id "x" is logged as PACK_CLICKED_x.
                ViewUtils.logEvent(AnalyticsEvent("PACK_CLICKED_" + sku.productId, 1))
                activity.selectPackage(sku)
                return Unit
            }
        }
    }
}
