/*
 * Turns a choice from the call status option sheet into an action on CallStatusIntro. Clear shows
 * a confirmation dialog whose positive button runs ConfirmAction wrapped in
 * MainThreadAltClickListener. Logout shows a dialog that DialogSetup fills in, and share opens the
 * activity's share sheet marked as coming from the menu.
 */
package com.zenvovo.phoneapp.ui.activities.callstatus

import actions.ConfirmAction
import clicks.DialogSetup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import app.ui.sheets.CallStatusOptionBs.CallStatusOption
import unnamed.MainThreadAltClickListener

class OptionClickHandler(private val intro: CallStatusIntro) {

    fun onOptionClicked(clicked: CallStatusOption) {
        when (clicked) {
            is CallStatusOption.ClearOption -> {
                val builder = MaterialAlertDialogBuilder(intro, R.style.MaterialAlertDialog_rounded)
                // Not cancelable, so back presses and outside taps leave the dialog open; only its
                // buttons close it.
                builder.setCancelable(false)
                builder.setMessage(intro.getString(R.string.do_you_want_to_clear_the_current_status))
                builder.setPositiveButton(
                    intro.getString(R.string.clear),
                    MainThreadAltClickListener(ConfirmAction(intro, 1))
                )
                val cancel = intro.getString(R.string.cancel)
                // A null listener means cancel just dismisses the dialog without touching the
                // status.
                builder.setNegativeButton(cancel, null)
                builder.create().show()
            }

            is CallStatusOption.LogoutOption -> {
                val setup = DialogSetup(intro, 1)
                val builder = MaterialAlertDialogBuilder(intro, R.style.MaterialAlertDialog_rounded)
                builder.setCancelable(false)
                // The builder is already styled and set non-cancelable before DialogSetup adds its
                // content.
                setup.invoke(builder)
                builder.create().show()
            }

            is CallStatusOption.ShareOption -> {
                // Passing false logs the share as coming from the menu rather than from auto-send.
                intro.shareJolt(false)
            }
        }
    }
}
