package com.zenvovo.phoneapp.ui.activities.referral

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.referral.ReferralViewModel
import app.referral.coroutines.RewardClickHandler
import app.referral.coroutines.loadData
import app.referral.coroutines.loadRewards
import app.referral.model.UserInfo
import app.backup2.TrialManager
import app.ui.adapter.RewardsAdapter
import app.ui.binding.ActivityReferralBinding
import app.ui.fragment.AnalyticsEvent
import app.util.restartApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Claimed
import com.zenvovo.phoneapp.data.repo.ReferralRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.launch
import ui.base.BaseActivity
import utils.ViewUtils
import javax.inject.Inject

// The referral programme (the drawer's "Refer & earn", after Google sign-in): the user's code to share and the
// downloads it brought, the rewards the Jolt server offers for them (a claim extends the free trial) and the claims.
class ReferralActivity : BaseActivity() {

    @Inject
    lateinit var referralRepo: ReferralRepo

    val viewModel: Lazy<ReferralViewModel> = viewModels { viewModelFactory { initializer { ReferralViewModel(referralRepo) } } }

    val binding by lazy { ActivityReferralBinding.inflate(layoutInflater) }

    internal val rewardsAdapter = lazy { RewardsAdapter(RewardClickHandler(this)) }

    private var referralInjected = false

    override fun inject() {
        if (!referralInjected) {
            referralInjected = true
            (generatedComponent() as ReferralActivityInjector).injectReferralActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.refer_and_earn))
        binding.rewardsList.adapter = rewardsAdapter.value
        binding.inviteNow.setOnClickListener { invite() }
        binding.claimHistory.setOnClickListener { startActivity(Intent(this, ClaimHistoryActivity::class.java)) }
        binding.swipeRefresh.setOnRefreshListener { lifecycleScope.launch { loadData(currentUser()) } }
        contentReady()
        lifecycleScope.launch {
            loadData(currentUser())
            loadRewards()
        }
    }

    fun prefs(): JoltPreference = settings

    // The user the server registered at sign-in, with the code and downloads last loaded
    fun currentUser(): UserInfo? = prefs().referralUser
        ?: prefs().getUserData()?.let { UserInfo().apply { email = userEmail(); user = it.user } }

    // The signed-in Google account, which the server's referral calls carry as their token
    fun userEmail(): String = prefs().getGoogleData()?.email ?: ""

    fun contentReady() {
        val user = currentUser()
        binding.referralCode.text = user?.referralCode ?: ""
        binding.referralCount.text = getString(R.string.referral_downloads, user?.referralCount ?: 0)
    }

    fun showProgress() {
        ViewUtils.show(findViewById(R.id.progressBar) ?: return)
    }

    fun hideProgress() = hideProgressBar()

    // Invite: the code goes out through the share sheet
    private fun invite() {
        val code = currentUser()?.referralCode
        if (code.isNullOrEmpty()) {
            ViewUtils.showToast(this, getString(R.string.no_referral_code))
            return
        }
        ViewUtils.logEvent(AnalyticsEvent("REFERRAL_INVITE_NOW", 1))
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_referral) + code)
        startActivity(intent)
        ViewUtils.logEvent(AnalyticsEvent("INVITE_CLICKED", 1))
    }

    // The free trial runs to the latest expiry of the claimed rewards; 0 when all have expired
    fun freeTrialDuration(claimed: List<Claimed>): Long =
        claimed.mapNotNull { it.expiryDatetime }.filter { it > System.currentTimeMillis() }.maxOrNull() ?: 0L

    // The dialog after a claim: the trial's new end; continue restarts the app with the trial
    fun freeTrialDialog(builder: MaterialAlertDialogBuilder) {
        builder.apply {
            setCancelable(false)
            setTitle("\uD83D\uDE80 \uD83D\uDD25 \uD83D\uDE0E")
            setMessage(getString(R.string.congratulations) + "\n\n" + getString(R.string.enjoy_referrer_free, TrialManager.getTrialEndText()))
            setPositiveButton(getString(R.string.continue_arrow)) { _, _ -> restartApp(this@ReferralActivity, 3) }
        }
    }
}
