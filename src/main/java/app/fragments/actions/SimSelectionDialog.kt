package app.fragments.actions

import android.app.Dialog
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import calls.ContactCallHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import app.adapters.CallLogAdapter
import kotlin.jvm.internal.Ref

// The "call with SIM" chooser of the recents tab: lists the SIMs ([labels]); the one picked ([selectedSim]) places
// the call of [action] and closes the dialog ([dialogRef]).
class SimSelectionDialog(
    private val fragment: RecentTabFragment,
    private val labels: List<String>,
    private val selectedSim: Ref.ObjectRef<Any?>,
    private val simCards: List<ContactCallHelper.SimAccount>,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val action: CallLogAdapter.CallAction.CallWithSim
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setTitle(fragment.getString(R.string.choose_sim))
        builder.setItems(labels.toTypedArray()) { _, which ->
            val sim = simCards.getOrNull(which)
            selectedSim.element = sim
            dialogRef.element?.dismiss()
            if (sim != null) fragment.dialNumber(action.call.number, sim.handle, action.call.emergency)
        }
        builder.setNegativeButton(fragment.getString(R.string.cancel)) { _, _ -> dialogRef.element?.dismiss() }
    }
}
