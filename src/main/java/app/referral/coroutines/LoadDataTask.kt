/*
 * Fetches the user's referral info, caches a fresh UserInfo in prefs on success, then calls
 * contentReady; the swipe-refresh spinner runs for the call and is cleared on both success and
 * failure.
 */
package app.referral.coroutines

import app.referral.model.UserInfo
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity
import utils.ViewUtils

/**
 * Load data from API
 */
suspend fun ReferralActivity.loadData(user: UserInfo?) {
    try {
        binding.swipeRefresh.isRefreshing = true
        val api = viewModel.value.api
        // A null user falls back to id 0.
        val userId = user?.user?.id ?: 0
        val email = userEmail()
        
        val response = api.getUserInfo(userId, email)
        
        // On a false status or null data the cached value stays, yet contentReady still runs.
        if (response.status && response.data != null) {
            // Store the fresh user info from the server
            val userInfo = UserInfo()
            userInfo.email = userEmail()
            userInfo.user = response.data!!.user
            userInfo.referralCode = response.data!!.referralCode
            userInfo.referralCount = response.data!!.referralCount
            prefs().referralUser = userInfo
        }
        
        contentReady()
        binding.swipeRefresh.isRefreshing = false
    } catch (e: Exception) {
        e.printStackTrace()
        // The reset after contentReady is skipped when an exception is thrown, so it is repeated
        // here.
        binding.swipeRefresh.isRefreshing = false
        ViewUtils.showToast(this, getString(R.string.try_again))
    }
}
