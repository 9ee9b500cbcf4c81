package com.zenvovo.phoneapp.ui.activities.referral

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.referral.ReferralViewModel
import app.referral.coroutines.loadClaimedHistory
import app.ui.adapter.ClaimedAdapter
import app.ui.binding.ActivityClaimHistoryBinding
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.repo.ReferralRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.launch
import ui.base.BaseActivity
import javax.inject.Inject

// The rewards the referral user has claimed (the referral screen's "Claim history"), as the Jolt server lists them.
class ClaimHistoryActivity : BaseActivity() {

    @Inject
    lateinit var referralRepo: ReferralRepo

    val viewModel: Lazy<ReferralViewModel> = viewModels { viewModelFactory { initializer { ReferralViewModel(referralRepo) } } }

    val binding by lazy { ActivityClaimHistoryBinding.inflate(layoutInflater) }

    internal val claimHistoryAdapter = lazy { ClaimedAdapter() }

    private var historyInjected = false

    override fun inject() {
        if (!historyInjected) {
            historyInjected = true
            (generatedComponent() as ReferralActivityInjector).injectClaimHistoryActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.claim_history))
        binding.claimedList.adapter = claimHistoryAdapter.value
        lifecycleScope.launch { loadClaimedHistory() }
    }

    fun prefs(): JoltPreference = settings

    fun hideProgress() = hideProgressBar()
}
