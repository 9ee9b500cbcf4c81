package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity
import app.ui.fragment.AnalyticsEvent
import ui.base.BaseActivity
import utils.ViewUtils
import kotlinx.coroutines.launch

class ReferralClickListener(private val target: BaseActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                val jp = target as JoltProPackages
                jp.selectPlan(1, true)
            }
            else -> {
                val activity = target as DialerActivityv2
                activity.closeDrawerIfOpen()
                if (activity.googleDriveHelper.isSignedIn() && activity.joltPreference.getSignedInAccount() != null) {
                    ViewUtils.logEvent(AnalyticsEvent("REFERRAL_FROM_MENU", 1))
                    activity.startActivity(Intent(activity, ReferralActivity::class.java))
                } else {
                    activity.lifecycleScope.launch { activity.signInWithGoogle() }
                }
            }
        }
    }
}
