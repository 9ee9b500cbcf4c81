/*
 * Sets up, on a builder passed in, a cancelable dialog titled from set_calling_sim that shows the
 * binding's root as a RecyclerView list of SIMs, with an OK button and a cancel button. The caller
 * creates and shows the dialog; this class only configures the builder in place.
 */
package app.dialer.listeners

import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import db.SimListBinding
import app.data.dao.DialogAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener
import app.adapters.SimSelectionAdapter

class SimSelectionDialog(
    private val activity: ContactDetailActivity,
    val contentView: SimListBinding,
    private val simSelector: SimSelectionAdapter
) : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.apply {
            alertDialogBuilder.mCancelable = true
            setTitle(activity.getString(R.string.set_calling_sim))

            // The cast throws ClassCastException if the binding's root is not a RecyclerView.
            setView(contentView.root as RecyclerView)

            // OK passes action code 2, the SIM adapter and the activity to DialogAction through
            // MainThreadAltClickListener.
            setPositiveButton(activity.getString(R.string.ok), MainThreadAltClickListener(DialogAction(2, simSelector, activity)))

            val cancelText = activity.getString(R.string.cancel)
            // The cancel label is fetched once and used both in the checkText call and as the
            // button text.
            DialogButtonHelper.addNegativeButton(DialogStrings.checkText(cancelText, "getString(...)"), this, cancelText)
        }
    }
}
