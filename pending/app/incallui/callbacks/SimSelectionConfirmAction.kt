/*
 * Handles the SIM dialog's call button. If confirmedRef is false, the dialog stays open and a
 * select-SIM toast appears. Otherwise, the chosen account's handle goes to phoneAccountSelected on
 * the telecom Call for getCallWithState(12, 0), with useAccountRef as the default flag. When that
 * flag is set, the handle is also saved in PhoneAccountPrefs. The dialog is then dismissed.
 */
package app.incallui.callbacks

import accounts.CallRecordItem
import android.content.Context
import android.content.DialogInterface
import android.telecom.Call
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import kotlin.jvm.internal.Ref
import prefs.PhoneAccountPrefs
import utils.ViewUtils

class SimSelectionConfirmAction(
    private val confirmedRef: Ref.BooleanRef,
    private val selectedAccountRef: Ref.ObjectRef<CallRecordItem?>,
    private val activity: MainCallActivity,
    private val useAccountRef: Ref.BooleanRef,
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        val context: Context = activity
        if (confirmedRef.element) {
            // With no account chosen, nothing is selected or saved, but the dialog is still
            // dismissed.
            selectedAccountRef.element?.let {
                val handle = it.accountHandle
                val presenter = InCallPresenter.getInstance()
                if (presenter != null) {
                    val setAsDefault = useAccountRef.element
                    val callItem = presenter.callList?.getCallWithState(12, 0)
                    if (callItem != null) {
                        val callId = callItem.id
                        CallRegistry.getInstance()
                        val call: Call? = CallRegistry.getCall(callId)
                        if (call != null) {
                            call.phoneAccountSelected(handle, setAsDefault)
                        } else {
                            // If the registry has no Call for that id, only an error is logged.
                            qx.a_2.a.c("error phoneAccountSelected, call not in call list %s", callId)
                        }
                    }
                }
                // Saving sits outside the presenter and call checks, so the handle is saved even
                // when no call received it.
                if (useAccountRef.element) {
                    PhoneAccountPrefs.getInstance(context).saveSelectedAccount(null, handle)
                }
            }
            dialog.dismiss()
        } else {
            ViewUtils.showToast(context, context.getString(R.string.select_sim))
        }
    }
}
