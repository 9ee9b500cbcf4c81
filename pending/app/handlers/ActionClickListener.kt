/*
 * Routes one click to one of several screens, choosing the action by the integer selector given at
 * construction and casting the untyped target to the type that selector expects. Selectors 0 and 4
 * forward an ignore event to a sheet's listener, and any value without its own branch calls
 * onOptionClicked on an OptionSheet. Selector 3 sends an SMS from a contact detail screen, picking
 * the number directly or asking the user.
 */
package app.handlers

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import app.ui.sheets.OptionSheet
import app.dialer.listeners.ContactItemDialogListener
import utils.ViewUtils
import callui.IncomingCallSheet

class ActionClickListener(
    private val target: Any,
    private val selector: Int
) : View.OnClickListener {
    /**
     * The target must match the type its selector expects, or the cast throws ClassCastException.
     * A null listener makes that click do nothing.
     */
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as BaseSheetFragment).listener?.onIgnoreClicked()
            // 1: the group detail's background branch now lives in GroupDetailFragment (its menu's change_background).
            // kind 2 (the backup screen's restore button) is GoogleDriveBackup.openRestore
            3 -> (target as ContactDetailActivity)
                .run {
                    // This is true for a null contact and for a null or empty number list, so in
                    // those cases neither an SMS nor a dialog follows.
                    if (!contact?.numbers.isNullOrEmpty()) {
                        with(contact!!.numbers) {
                            when {
                                size == 1 -> ViewUtils.sendSms(this@run, first().number)
                                size > 1 -> {
                                    // find returns the earliest number flagged primary, so if
                                    // several are flagged, the first in list order is used.
                                    val numberFromArray = find{it.isPrimary}
                                    if (numberFromArray != null) {
                                        ViewUtils.sendSms(this@run, numberFromArray.number)
                                    } else {
                                        // Reached with two or more numbers and none primary. For
                                        // example, three unflagged numbers give a three-row
                                        // picker, and the same array goes to
                                        // ContactItemDialogListener so the tapped row's index
                                        // matches its number.
                                        map { it.number }.toTypedArray()
                                            .let { phoneNumbers ->
                                                MaterialAlertDialogBuilder(
                                                    this@run,
                                                    R.style.MaterialAlertDialog_rounded
                                                ).apply {
                                                    // Back and outside taps can't close the picker, so
                                                    // the user must pick a number or press Cancel.
                                                    setCancelable(false)
                                                    setTitle(getString(R.string.send_to))
                                                    setItems(phoneNumbers, ContactItemDialogListener(this@run, phoneNumbers))
                                                    setNegativeButton(getString(R.string.lbl_cancel)) { dialog, _ -> dialog.dismiss() }
                                                }.create()
                                                    .show()
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            4 -> (target as IncomingCallSheet).listener?.onIgnoreClicked()
            else -> (target as OptionSheet).onOptionClicked()
        }

    }
}
