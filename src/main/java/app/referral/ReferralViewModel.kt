package app.referral

import androidx.lifecycle.ViewModel
import com.zenvovo.phoneapp.data.repo.ReferralRepo

// The referral screens' view model: the Jolt server's referral calls.
class ReferralViewModel(val api: ReferralRepo) : ViewModel()
