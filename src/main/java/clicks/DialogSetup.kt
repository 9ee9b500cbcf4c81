package clicks

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro
import no.CallStatusIntroAction
import unnamed.MainThreadAltClickListener

// The call-status logout dialog (ActionFunction's branch for the call-status screen): the verified number, the
// question, Logout and Cancel.
class DialogSetup(private val intro: CallStatusIntro, private val kind: Int) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        val number = intro.appPrefs().getUserId()
        builder.setTitle(number ?: "")
        // Dialog message
        builder.setMessage(intro.getString(R.string.do_you_want_to_logout_from_this_number_for_call_status))
        val it = intro.getString(R.string.logout)
        val logoutAction = CallStatusIntroAction(intro, 0)
        builder.setPositiveButton(it, MainThreadAltClickListener(logoutAction))
        builder.setNegativeButton(intro.getString(R.string.cancel), null)
    }
}
