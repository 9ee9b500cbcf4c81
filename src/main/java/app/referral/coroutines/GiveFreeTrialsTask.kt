/*
 * Asks the server which rewards the user has claimed and turns them into a trial length through
 * freeTrialDuration. It then extends the trial through TrialManager and shows a dialog that cannot
 * be dismissed. A failed status and an empty list both end in the same toast, and any exception is
 * printed and swallowed.
 */
package app.referral.coroutines

import app.backup2.TrialManager
import utils.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity

/**
 * Give user free trials from referral API response
 */
suspend fun ReferralActivity.giveUserFreeTrials() {
    try {
        val api = viewModel.value.api
        val userId = currentUser()?.user?.id ?: 0
        val email = userEmail()
        
        val response = api.getClaimed(userId, email)
        
        if (response.status) {
            val responseData = response.data
            if (!responseData.isNullOrEmpty()) {
                val trialDuration = freeTrialDuration(response.data ?: emptyList())
                // A zero or negative total leaves the trial unchanged and shows the expired
                // message instead.
                if (trialDuration > 0L) {
                    TrialManager.extendTrialFromReferral(trialDuration)
                    val dialogSetup = ::freeTrialDialog
                    val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                    // The dialog can only be closed through its own buttons
                    builder.setCancelable(false)
                    // freeTrialDialog fills in the builder before it is created and shown.
                    dialogSetup.invoke(builder)
                    builder.create().show()
                } else {
                    ViewUtils.showToast(this, getString(R.string.nothing_to_restore_all_expired))
                }
            } else {
                ViewUtils.showToast(this, getString(R.string.no_claimed_data_found))
            }
        } else {
            ViewUtils.showToast(this, getString(R.string.no_claimed_data_found))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    hideProgress()
}
