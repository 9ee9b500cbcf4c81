/*
 * Records an app download with the repository, using sign-in data cached in preferences and the
 * referral details passed in, then reports the outcome to the user and to the owning sheet. claim
 * is a suspend function, so it must be called from a coroutine. On success it shows the message,
 * calls onClaimSuccess and starts JoltPurchaseHelper with the returned user id and token.
 * onClaimFinished runs after both the success and the failure branch.
 */
package app.ui.sheets

import androidx.lifecycle.lifecycleScope
import utils.ViewUtils
import com.zenvovo.phoneapp.data.model.Claimed
import com.zenvovo.phoneapp.data.model.ReferralInfo
import com.zenvovo.phoneapp.data.model.TempGoogleData
import kotlinx.coroutines.launch

class ClaimRewardsCoroutine(
    private val fragment: NewUserReferralBs, private val referralInfo: ReferralInfo
) {

    suspend fun claim() {
        // --- 1. READ DATA ---
        val settings = fragment.settings
        // The preference holds JSON; when it is absent, tempGSign is null and every sign-in
        // argument below takes its elvis default.
        val tempGSign = settings.prefs.getString("TEMP_GOOGLE_DATA", null)?.let {
            settings.gson.fromJson(it, TempGoogleData::class.java)
        }
        fragment.viewModelLazy.value.repository.trackDownload(
            idToken = tempGSign?.idToken ?: "",
            email = tempGSign?.email ?: "",
            name = tempGSign?.name ?: "",
            picture = tempGSign?.picture ?: "",
            referralCode = referralInfo.code,
            installTime = referralInfo.installTime,
            clickTime = referralInfo.clickTime
        ).let { response ->
            if (response.status) {
                // activity is null once the fragment is detached, and the toast is then skipped.
                fragment.activity?.let { mActivity ->
                    ViewUtils.showToast(
                        mActivity,
                        response.message
                    )
                }
                val data: Claimed? = response.data
                // Missing response data still yields a userId of 0 and the default token, and both
                // are passed to the helper.
                val userId: Int = data?.userId ?: 0
                val authToken: String = data?.token ?: ""
                fragment.onClaimSuccess()
                // Because the helper runs in the fragment's lifecycleScope, it is cancelled when
                // that lifecycle ends.
                fragment.lifecycleScope.launch(
                    block = JoltPurchaseHelper(
                        fragment,
                        userId,
                        authToken,
                        null
                    )
                )
            } else {
                fragment.activity?.let { ViewUtils.showToast(it, response.message) }
            }
            // This is not reached if trackDownload throws.
            fragment.onClaimFinished()

        }
    }

}
