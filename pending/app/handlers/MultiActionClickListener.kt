/*
 * Routes one click to one of several screens by an integer selector, casting the untyped target to
 * the type that selector expects. Selector 0 passes the remindMe view to a sheet listener and
 * selector 3 forwards an answer event. Selector 2 builds a SIM choice dialog for a contact. Any
 * other selector does nothing, because the when has no else branch.
 */
package app.handlers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SimSelectionAdapter
import app.dialer.listeners.SimSelectionDialog
import app.incall.ui.CallCardFragment
import app.incall.ui.CallCardPresenter
import callui.IncomingCallSheet
import calls.ContactCallHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import viewbinding.LayoutSimSelectionBinding

class MultiActionClickListener(
    private val target: Any,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as BaseSheetFragment).run { listener?.remindMe(binding.remindMe) }
            2 -> (target as ContactDetailActivity).run {
                // If the contact is null or canSelectSim returns false, the click shows nothing.
                if (contact != null && ContactCallHelper.canSelectSim(this)) {
                    // A null number list becomes an empty list, so the adapter always gets a list.
                    val adapter = SimSelectionAdapter(this, contact?.numbers ?: emptyList())

                    val simBinding = LayoutSimSelectionBinding.inflate(layoutInflater)
                    // A RecyclerView shows no rows until it has a layout manager, so this is set
                    // along with the adapter.
                    simBinding.root.layoutManager = LinearLayoutManager(this)
                    simBinding.root.adapter = adapter

                    val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                    builder.setCancelable(false)
                    // The builder is handed over before create(), so whatever this sets ends up in
                    // the dialog that is shown.
                    SimSelectionDialog(this, simBinding, adapter).invoke(builder)
                    builder.create().show()
                }
            }
            3 -> (target as IncomingCallSheet).listener?.onAnswerClicked()
            // else: the audio trimmer's branch now lives in ActAudioTrimmer.trimAudio
        }
    }
}
