package com.zenvovo.phoneapp.ui.activities.referral

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the referral screens.
interface ReferralActivityInjector {
    fun injectReferralActivity(referralActivity: ReferralActivity)

    fun injectClaimHistoryActivity(claimHistoryActivity: ClaimHistoryActivity)
}
