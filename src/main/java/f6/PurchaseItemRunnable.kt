package f6

import app.ui.binding.ItemPurchasesBinding
import com.zenvovo.phoneapp.data.model.ProductAndSku
import com.zenvovo.phoneapp.ui.activities.SubscriptionsActivity

// Posted on the subscriptions screen's list: adds a bought pack's row.
class PurchaseItemRunnable(
    private val activity: SubscriptionsActivity,
    private val purchase: ProductAndSku,
    private val binding: ItemPurchasesBinding,
    private val kind: Int
) : Runnable {
    override fun run() {
        activity.binding.purchasesLayout.addView(binding.root)
    }
}
