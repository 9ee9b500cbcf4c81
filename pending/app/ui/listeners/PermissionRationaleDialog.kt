/*
 * Fills a MaterialAlertDialogBuilder with the permission rationale; the caller creates and shows
 * the dialog. The positive button runs PermissionSettingsAction, which either opens settings or
 * re-requests permissions depending on anyPermanentlyDenied. The negative button hands the dialog
 * to DialogClickHandler in mode 1.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import app.dialer.groupactions.DialogClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

class PermissionRationaleDialog(
    private val message: String,
    private val messageHolder: Ref.ObjectRef<String>,
    private val buttonTextHolder: Ref.ObjectRef<String>,
    private val activity: TroubleshootActivity,
    private val anyPermanentlyDenied: Boolean
) : (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: MaterialAlertDialogBuilder) {
        dialogBuilder.setTitle(message)
        // The message and button text are read from the holders only here, so the caller must set
        // them before invoking.
        dialogBuilder.setMessage(messageHolder.element)
        val settingsAction = PermissionSettingsAction(anyPermanentlyDenied, activity)
        dialogBuilder.setPositiveButton(buttonTextHolder.element) { dialog, _ ->
            settingsAction.invoke(dialog)
        }
        val cancelAction = DialogClickHandler(activity, 1)
        dialogBuilder.setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ ->
            cancelAction.invoke(dialog)
        }
    }
}
