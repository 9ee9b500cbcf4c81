/*
 * Drives the purchase-status overlay of JoltProPackages from a PurchaseFlowState. IDLE, PURCHASED
 * and FAILED hide it, while IN_PROGRESS and PENDING show it with the processing text. Either
 * branch creates the overlay binding from the stub on first use and stores it on the activity, so
 * later states reuse the same view. Its close button gets a PurchaseStatusClickListener.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.PurchaseFlowState
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import app.ui.binding.LayoutPurchaseStatusBinding

class PurchaseStatusHandler(
    val activity: JoltProPackages
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val state = value as PurchaseFlowState?

        when (state) {
            // Hide overlay
            PurchaseFlowState.IDLE,
            PurchaseFlowState.PURCHASED,
            PurchaseFlowState.FAILED -> {
                // The stub is inflated only once, and later states reuse the stored binding. Even
                // a hiding state inflates it the first time it arrives.
                if (activity.layoutPurchaseStatusBinding == null) {
                    activity.layoutPurchaseStatusBinding =
                        LayoutPurchaseStatusBinding.bind(activity.binding.stateStub.inflate())
                            .also { b ->
                                b.close.setOnClickListener(PurchaseStatusClickListener(activity))
                            }
                }

                activity.layoutPurchaseStatusBinding!!.root.apply {
                    utils.ViewUtils.hide(this)
                }
            }

            // Show overlay with the processing message
            PurchaseFlowState.IN_PROGRESS,
            PurchaseFlowState.PENDING -> {
                if (activity.layoutPurchaseStatusBinding == null) {
                    activity.layoutPurchaseStatusBinding =
                        LayoutPurchaseStatusBinding.bind(activity.binding.stateStub.inflate())
                            .also { b ->
                                b.close.setOnClickListener(PurchaseStatusClickListener(activity))
                            }
                }

                activity.layoutPurchaseStatusBinding!!.apply {
                    root.apply {
                        utils.ViewUtils.show(this)
                    }
                    // Both texts are set on every show, so IN_PROGRESS and PENDING look identical.
                    activity.getString(R.string.please_wait).let(tvTitle::setText)
                    activity.getString(R.string.we_are_processing_your_purchase).let(tvSubtitle::setText)
                }
            }

            // A null state throws instead of changing the overlay.
            null -> throw NoWhenBranchMatchedException()
        }
        // Unit is returned to satisfy the (Any?) -> Any type.
        return Unit
    }
}
