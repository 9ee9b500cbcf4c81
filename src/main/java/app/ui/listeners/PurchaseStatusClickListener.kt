package app.ui.listeners

import android.view.View
import com.zenvovo.phoneapp.data.model.PurchaseFlowState
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

// The close button of the Pro screen's purchase overlay: the purchase flow goes back to idle, which hides it.
class PurchaseStatusClickListener(private val activity: JoltProPackages) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.purchaseFlowStore.setState(PurchaseFlowState.IDLE)
    }
}
