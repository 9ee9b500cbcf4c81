/*
 * Sends a claim for one reward with the current user's id and email and shows the server's message
 * as a toast. On success it starts a separate coroutine that grants free trials, and any exception
 * is printed and swallowed.
 */
package app.referral.coroutines

import androidx.lifecycle.lifecycleScope
import utils.ViewUtils
import com.zenvovo.phoneapp.data.model.Rewards
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity
import kotlinx.coroutines.launch

/**
 * Claim specific reward from API
 */
suspend fun ReferralActivity.claimReward(rewards: Rewards) {
    try {
        val api = viewModel.value.api
        // A missing user or reward id falls back to 0 and is still sent.
        val userId = currentUser()?.user?.id ?: 0
        val rewardId = rewards.id ?: 0
        val email = userEmail()
        
        val response = api.claimRewards(
            userId,
            rewardId,
            email
        )
        
        if (response.status) {
            ViewUtils.showToast(this, response.message ?: "")
            showProgress()
            
            // Give user free trials after successful claim
            lifecycleScope.launch {
                giveUserFreeTrials()
            }
        } else {
            ViewUtils.showToast(this, response.message ?: "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Runs after the try/catch, whether the claim succeeded, failed or threw.
    hideProgress()
}
