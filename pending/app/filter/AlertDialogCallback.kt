/*
 * Hands each AlertDialog it receives to ChooseSocialDialog by storing it in closeDialog.
 */
package app.filter

import androidx.appcompat.app.AlertDialog

class AlertDialogCallback(private val holder: ChooseSocialDialog) : Function1<AlertDialog, Unit> {
    override fun invoke(alertDialog: AlertDialog) {
        holder.closeDialog = alertDialog
    }
}
