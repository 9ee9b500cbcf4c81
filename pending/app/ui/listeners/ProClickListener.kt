package app.ui.listeners

import android.view.View
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import app.ui.fragment.AnalyticsEvent
import ui.base.BaseActivity

class ProClickListener(
    val target: BaseActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
    when(action) {
       0 -> { (target as JoltProPackages).apply {
           utils.ViewUtils.logEvent(AnalyticsEvent("PRO_FUNNEL_REWARDED_CLICKED", 1))
           utils.ViewUtils.logEvent(AnalyticsEvent("PACK_CLICKED_1_hour_ads_free", 1))
           rewardedAd?.let {
               isLoadingRewardedAd = false
               showRewardedAd(it)
           } ?: run {
               isLoadingRewardedAd = true
               showIntro()
               loadRewardedAd()
           }
       }
       }
        else -> (target as DialerActivityv2).apply {
            closeDrawerIfOpen()

            utils.ViewUtils.openUrl(this, joltRemoteConfig.getString("privacy_policy"))
        }
    }
    }
}
