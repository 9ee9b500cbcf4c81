/*
 * Handles the rewarded ads-free pack click on JoltProPackages for action 0, and rejects every
 * other action with IllegalArgumentException.
 */
package app.ui.listeners

import android.view.View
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
           // After logging two events, shows the rewarded ad if one is already loaded. Otherwise
           // it marks a load as in progress, shows the intro and starts loading.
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
        // the other action (the drawer's privacy policy) is inline in DialerActivityv2.onDrawerItemSelected
        else -> throw IllegalArgumentException("action $action")
    }
    }
}
