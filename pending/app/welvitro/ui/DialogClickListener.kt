package app.welvitro.ui

import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.DialogClickListener
import com.zenvovo.phoneapp.modules.verification.SmsVerification
import fp.hide
import app.ui.sheets.IntroducingNotesSheet

val ProfileModeClickListener =
    Function1<AddProfileActivity, (View) -> Unit> { context ->
        {
            val filterList: List<String> = listOf(
                context.getString(R.string.auto_reject_calls),
                context.getString(R.string.manage_ringing)
            )
            val builder = lf.b_2(context, R.style.MaterialAlertDialog_rounded)
            builder.a.m = true
            builder.h(filterList.toTypedArray(), DialogClickListener(context, filterList, 2))
            builder.create().show()
        }
    }

val ResendCodeClickListener =
    Function1<SmsVerification, (View) -> Unit> { verification ->
        {
            verification.ui.resendLayout.hide()
            verification.ui.codeInput.setText(null)
            verification.sendCode()
        }
    }

val NotesSheetActionClickListener =
    Function1<IntroducingNotesSheet, (View) -> Unit> { sheet ->
        {
            sheet.onActionClick()
        }
    }
