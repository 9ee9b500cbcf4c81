/*
 * Looks up the user behind a referral code and, when the response succeeds, shows that user's name
 * and photo in the sheet's user card.
 */
package app.ui.sheets

import com.bumptech.glide.Glide
import utils.ViewUtils

internal suspend fun NewUserReferralBs.loadUserDetail(referralCode: String) {
    val response = viewModel.repository.getUserByReferralCode(referralCode)
    if (!response.status) return
    val binding = binding
    val userData = response.data
    binding.userName.text = userData?.user?.name
    Glide.with(this)
        .load(userData?.user?.photoUrl)
        .d()
        .into(binding.userImage)
    // The card is hidden when the response carries no data.
    ViewUtils.showIf(binding.userCard, response.data != null)
}
