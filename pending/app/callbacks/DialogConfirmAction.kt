/*
 * Fills in a MaterialAlertDialogBuilder for one of two confirmation dialogs, picked by kind. Kind
 * 0 treats the context as Backgrounds and builds a dialog that clears the recently used
 * backgrounds. Any other kind treats it as NotesFragment and builds a dialog that deletes the
 * selected notes. Both set a title and message, a positive button wrapped in
 * MainThreadAltClickListener, and a cancel button added through DialogButtonHelper.
 */
package app.callbacks

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.aftercall2.SubmitSelectedNotesAction
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class DialogConfirmAction(
    private val context: Any,
    private val kind: Int
) : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(p1: MaterialAlertDialogBuilder) {
        // Each branch casts context to the type that kind implies, so a kind that does not match
        // the passed object throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = context as Backgrounds
                p1.setTitle(activity.getString(R.string.sure))
                p1.params.message = activity.getString(R.string.this_will_clear_all_the_recently_used_background)
                // The positive action is ConfirmCallback with kind 0, bound to this same activity.
                p1.setPositiveButton(
                    activity.getString(R.string.clear),
                    MainThreadAltClickListener(
                        ConfirmCallback(
                            activity,
                            0
                        )
                    )
                )
                val cancelText = activity.getString(R.string.cancel)
                DialogButtonHelper.addNegativeButton(
                    DialogStrings.prepare(cancelText, "getString(...)"),
                    p1,
                    cancelText
                )
                Unit
            }

            else -> {
                val fragment = context as NotesFragment
                p1.setTitle(p1.context.getString(R.string.delete_note))
                // The selected count is read once, when the dialog is built, so the number shown
                // does not change if the selection changes while the dialog is open.
                p1.params.message = p1.context.getString(
                    R.string.delete_note_permanent_multiple,
                    fragment.adapter.getSelectedCount()
                )
                // Tapping Delete runs SubmitSelectedNotesAction on this fragment through the
                // main-thread listener wrapper.
                p1.setPositiveButton(
                    fragment.getString(R.string.delete),
                    MainThreadAltClickListener(
                        SubmitSelectedNotesAction(fragment)
                    )
                )
                val cancelText = fragment.getString(R.string.lbl_cancel)
                DialogButtonHelper.addNegativeButton(
                    DialogStrings.prepare(cancelText, "getString(...)"),
                    p1,
                    cancelText
                )
                Unit
            }
        }
    }
}
