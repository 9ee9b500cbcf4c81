/*
 * Fills a MaterialAlertDialogBuilder, passed in as the invoke argument, with a cancelable
 * unblock-contact prompt whose strings come from the ContactDetailActivity given as target.
 */
package app.dialer.ui

import app.util.dpToPx
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.ContactUnblockDialogListener

class DialogInvoker(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The when has only an else branch, so every type value takes it; target must be a
        // ContactDetailActivity and value a builder, or the casts throw ClassCastException.
        when(type) {
            else -> {
                val context = target as ContactDetailActivity
                val dialog = value as MaterialAlertDialogBuilder
                dialog.setCancelable(true)
                dialog.setTitle(context.getString(R.string.unblock_contact))
                dialog.setMessage(context.getString(R.string.unblock_contact_desc))
                // Confirming hands off to ContactUnblockDialogListener with code 1, and Cancel has
                // a null listener; nothing here creates or shows the dialog.
                dialog.setPositiveButton(context.getString(R.string.unblock), ContactUnblockDialogListener(context, 1))
                dialog.setNegativeButton(context.getString(R.string.cancel), null)
            }
        }
    }
}
