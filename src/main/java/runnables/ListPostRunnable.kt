package runnables

import com.android.billingclient.api.ProductDetails
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

// Posted on a list of the Pro screen: hands the store's packs to its adapter (kind 0: the lifetime packs, else the
// subscriptions).
class ListPostRunnable(
    private val kind: Int,
    private val packages: JoltProPackages,
    private val products: List<ProductDetails>
) : Runnable {
    override fun run() {
        (if (kind == 0) packages.lifetimeAdapter else packages.subscriptionAdapter).submitList(products)
    }
}
