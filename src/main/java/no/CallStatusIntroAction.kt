package no

import android.content.DialogInterface
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro

// Logout from call status: the verified number and its token are forgotten; the screen offers Turn on again.
class CallStatusIntroAction(private val intro: CallStatusIntro, private val kind: Int) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        intro.appPrefs().setCallStatusToken(null)
        intro.onSignInEnd(intro.getString(R.string.logout))
    }
}
