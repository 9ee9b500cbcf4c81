/*
 * Fetches rewards into the adapter and reveals the list only on success; with no try/catch, an
 * exception reaches the caller and leaves the loader showing.
 */
package app.referral.coroutines

import utils.ViewUtils
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity

/**
 * Load rewards list from API
 */
suspend fun ReferralActivity.loadRewards() {
    val api = viewModel.value.api
    val response = api.getRewards("referrer")
    
    if (response.status) {
        rewardsAdapter.value.submitList(response.data)
        ViewUtils.show(binding.rewardsList)
    }
    
    ViewUtils.hide(binding.rewardsLoader)
}
