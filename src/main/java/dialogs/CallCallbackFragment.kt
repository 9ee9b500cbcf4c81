package dialogs

import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import calls.ContactCallHelper
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R
import ui.base.BaseBottomSheet

// Calling back a number on another SIM than the default: the sheet names the SIM the call came in on and lets the
// user pick the SIM to call back with; [handler] places the call.
class CallCallbackFragment : BaseBottomSheet() {
    var selectedSim: ContactCallHelper.SimAccount? = null
    var handler: ((PhoneAccountHandle?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            text = getString(R.string.sim_call_back_info, selectedSim?.label.orEmpty())
        })
        ContactCallHelper.getSimAccounts(context).forEach { sim ->
            root.addView(MaterialButton(context).apply {
                text = sim.label
                setOnClickListener {
                    dismissAllowingStateLoss()
                    this@CallCallbackFragment.handler?.invoke(sim.handle)
                }
            })
        }
        return root
    }
}
