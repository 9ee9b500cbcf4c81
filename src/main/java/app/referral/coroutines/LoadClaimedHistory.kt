package app.referral.coroutines

import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.referral.ClaimHistoryActivity

/**
 * Load claimed reward history from API
 */
suspend fun ClaimHistoryActivity.loadClaimedHistory() {
    try {
        val api = viewModel.value.api
        val userId = prefs().referralUser?.user?.id ?: 0
        val email = prefs().referralUser?.email ?: ""
        
        val response = api.getClaimed(userId, email)
        
        // Check if response data is empty
        val responseData = response.data
        
        if (response.status && !responseData.isNullOrEmpty()) {
            // Show the claimed entries in the list
            claimHistoryAdapter.value.submitList(response.data)
        } else {
            // Finish the activity if no data to show
            finish()
            ViewUtils.showToast(this, getString(R.string.no_claimed_data_found))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        finish()
        ViewUtils.showToast(this, getString(R.string.no_claimed_data_found))
    }
    hideProgress()
}
