/*
 * Makes curried click handlers: given a verification screen, its handler hides the resend layout
 * and clears the code field, then sends a new code; given a notes sheet, its handler calls the
 * sheet's action.
 */
package app.welvitro.ui

import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.DialogClickListener
import com.zenvovo.phoneapp.modules.verification.SmsVerification
import fp.hide
import app.ui.sheets.IntroducingNotesSheet

val ResendCodeClickListener: Function1<SmsVerification, (View) -> Unit> =
    { verification ->
        {
            verification.ui.resendLayout.hide()
            verification.ui.codeInput.setText(null)
            // Runs after the field is cleared, so a stale code never sits beside the new request.
            verification.sendCode()
        }
    }

val NotesSheetActionClickListener: Function1<IntroducingNotesSheet, (View) -> Unit> =
    { sheet ->
        {
            sheet.onActionClick()
        }
    }
