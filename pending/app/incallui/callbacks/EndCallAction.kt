/*
 * Cancel action for the SIM dialog. When a presenter exists, it flags accountSelectionCanceled and
 * disconnects the call returned by getCallWithState(12, 0), if there is one. The dialog is
 * dismissed in every case, even with no presenter.
 */
package app.incallui.callbacks

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

class EndCallAction : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        InCallPresenter.getInstance()?.let {
            it.accountSelectionCanceled = true
            val callItem = it.callList?.getCallWithState(12, 0)
            if (callItem != null) {
                val callId = callItem.id
                CallRegistry.getInstance()
                CallRegistry.disconnectCall(callId)
            }
        }
        dialog.dismiss()
    }
}
