package app.referral.coroutines

import androidx.lifecycle.lifecycleScope
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.zenvovo.phoneapp.data.model.Rewards
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity
import kotlinx.coroutines.launch

/**
 * Click listener for reward claim button
 */
class RewardClickHandler(private val activity: ReferralActivity) : (Rewards) -> Unit {
    override fun invoke(rewards: Rewards) {
        // Track analytics
        ViewUtils.logEvent(AnalyticsEvent("REWARD_CLAIM_NOW", 1))
        
        // Show progress
        activity.showProgress()
        
        // Launch coroutine to claim reward
        activity.lifecycleScope.launch {
            activity.claimReward(rewards)
        }
    }
}
