/*
 * Fills in a dialog builder passed in as lf.b_2 with the SIM name list, a custom view and two
 * buttons. The Ref holders are shared by reference: the list's SingleChoiceClickListener and the
 * call button's SimSelectionConfirmAction get the same selectedSimRef and selectedAccountRef, so a
 * value stored by one is seen by the other. callRef reaches the confirm action as its
 * useAccountRef. The cancel button runs EndCallAction.
 */
package app.incallui.callbacks

import accounts.CallRecordItem
import android.widget.LinearLayout
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import android.telecom.PhoneAccountHandle
import kotlin.jvm.internal.Ref
import unnamed.MainThreadAltClickListener
import unnamed.MainThreadClickListener
import views.SimDialogContent

class MaterialAlertDialogBuilder(
    private val activity: MainCallActivity,
    private val simNames: ArrayList<String>,
    private val listContainer: SimDialogContent,
    private val selectedSimRef: Ref.BooleanRef,
    private val selectedAccountRef: Ref.ObjectRef<CallRecordItem?>,
    private val accountList: ArrayList<PhoneAccountHandle>,
    private val slotRef: Ref.ObjectRef<*>,
    private val callRef: Ref.BooleanRef
) : Function1<lf.b_2, Unit> {

    override fun invoke(builder: lf.b_2) {
        val dialog = builder
        dialog.a.m = false
        val activity = activity
        dialog.q(activity.getString(R.string.select_sim))
        dialog.o(
            simNames.toTypedArray<CharSequence>(), -1,
            SingleChoiceClickListener(
                selectedSimRef,
                selectedAccountRef,
                accountList,
                slotRef
            )
        )
        // The cast throws ClassCastException if the content view is not a LinearLayout.
        dialog.r(listContainer.view as LinearLayout)
        // SimSelectionConfirmAction receives the dialog as the call button's action, wrapped in
        // MainThreadAltClickListener.
        dialog.n(
            activity.getString(R.string.call),
            MainThreadAltClickListener(
                SimSelectionConfirmAction(
                    selectedSimRef,
                    selectedAccountRef,
                    activity,
                    callRef
                )
            )
        )
        dialog.l(
            activity.getString(R.string.cancel), MainThreadClickListener(
                EndCallAction()
            )
        )
    }
}
