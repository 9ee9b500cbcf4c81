package app.dialer.listeners

import android.content.Intent
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity
import utils.ViewUtils

// The main screen's Google sign-in (for the referral programme) ended: signed in, the referral screen opens;
// otherwise the reason is shown.
class SignInResultHandler(private val activity: DialerActivityv2) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        if (success) activity.startActivity(Intent(activity, ReferralActivity::class.java))
        else ViewUtils.showToast(activity, message)
    }
}
