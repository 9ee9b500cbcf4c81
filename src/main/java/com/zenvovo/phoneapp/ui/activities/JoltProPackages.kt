package com.zenvovo.phoneapp.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.backup2.BackupSettingsRepo
import app.backup2.PurchaseFlowStore
import app.backup2.TrialManager
import app.dialer.viewmodel.PurchaseStateViewModel
import app.ui.adapter.SubscriptionAdapter
import app.ui.binding.LayoutPurchaseStatusBinding
import app.ui.listeners.JoltProPackagesBinder
import app.ui.listeners.JoltProPackagesProvider
import app.ui.listeners.DialogDismissAction
import app.ui.listeners.ProClickListener
import app.ui.listeners.PurchaseStatusHandler
import app.ui.listeners.RefreshPurchaseClickListener
import app.ui.listeners.RestorePurchaseListener
import app.ui.listeners.SubscriptionQueryListener
import app.ui.listeners.handlePurchases
import app.util.restartApp
import bindings.ActivityJoltProPackagesBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.PurchaseFlowState
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import kotlinx.coroutines.launch
import ui.base.BaseActivity
import utils.ViewUtils
import utils.formatTimestampForLog
import utils.logMessage
import utils.scheduleAlarm
import org.joda.time.DateTime
import javax.inject.Inject

// The Jolt Pro plans screen (the drawer's "Buy Jolt Pro", the Go-Pro sheet, the trial / ads-free expiry notification):
// the store's subscriptions and lifetime packs; a purchase counts once the Jolt server has verified it.
class JoltProPackages : BaseActivity(), PurchasesUpdatedListener {

    @Inject
    lateinit var joltPurchaseHelper: BackupSettingsRepo

    @Inject
    lateinit var purchaseFlowStore: PurchaseFlowStore

    lateinit var billingClient: BillingClient

    val joltRemoteConfig = JoltHelpers

    val binding: ActivityJoltProPackagesBinding by lazy { JoltProPackagesBinder(this).invoke() as ActivityJoltProPackagesBinding }

    val subscriptionAdapter: SubscriptionAdapter by lazy(JoltProPackagesProvider(this))

    val lifetimeAdapter: SubscriptionAdapter by lazy(JoltProPackagesProvider(this))

    var layoutPurchaseStatusBinding: LayoutPurchaseStatusBinding? = null

    var restoreRequested = false

    var restoreHasPurchases = false

    var rewardedAd: RewardedAd? = null

    var isLoadingRewardedAd = false

    private var proInjected = false

    override fun inject() {
        if (!proInjected) {
            proInjected = true
            (generatedComponent() as JoltProPackagesInjector).injectJoltProPackages(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeBtn.setOnClickListener { finish() }
        binding.subsList.adapter = subscriptionAdapter
        binding.lifetimeList.adapter = lifetimeAdapter
        binding.restorePurchase.setOnClickListener(RefreshPurchaseClickListener(this))
        binding.proRewardedBtn.card.setOnClickListener(ProClickListener(this, 0))
        binding.manageSubscription.setOnClickListener { startActivity(Intent(this, SubscriptionsActivity::class.java)) }
        binding.endsOn.text = getString(R.string.pro_trial_ends_on, TrialManager.getTrialEndText())
        PurchaseStateViewModel(purchaseFlowStore).premiumState.observe(this) { PurchaseStatusHandler(this).invoke(it) }

        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        showProgress()
        billingClient.startConnection { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(joltRemoteConfig.getActiveSubscriptions()).build()
                billingClient.queryProductDetailsAsync(params, SubscriptionQueryListener(this))
            } else {
                hideProgress()
            }
        }
    }

    override fun onDestroy() {
        if (::billingClient.isInitialized) billingClient.endConnection()
        super.onDestroy()
    }

    fun showProgress() {
        ViewUtils.show(findViewById<ProgressBar>(R.id.progressBar) ?: return)
    }

    fun hideProgress() = hideProgressBar()

    // A pack tapped: the store's purchase flow for it
    fun selectPackage(product: ProductDetails) {
        purchaseFlowStore.setState(PurchaseFlowState.IN_PROGRESS)
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).apply {
            product.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) }
        }.build()
        val result = billingClient.launchBillingFlow(
            this, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        )
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseFlowStore.fail()
            ViewUtils.showToast(this, getString(R.string.purchase_unavailable))
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) =
        processPurchases(billingResult, purchases.orEmpty(), false)

    // Restore: the store's purchases of both kinds go through the same verification
    fun refreshPurchases() {
        restoreRequested = true
        restoreHasPurchases = false
        showProgress()
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type).build(), RestorePurchaseListener(this)
            )
        }
    }

    fun processPurchases(billingResult: BillingResult, purchases: List<*>, restore: Boolean) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            if (!restore) purchaseFlowStore.fail()
            return
        }
        val list = purchases.filterIsInstance<Purchase>()
        if (list.isEmpty()) return
        if (restore) restoreHasPurchases = true
        lifecycleScope.launch { handlePurchases(list, this@JoltProPackages) }
    }

    // A purchase unlocks Pro only when the Jolt server verifies it
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        purchaseFlowStore.setState(PurchaseFlowState.PENDING)
        if (joltPurchaseHelper.backendCheck(listOf(purchase))) {
            ViewUtils.getPreferences(this).edit().putString("is_user_purchased", purchase.purchaseToken).commit()
            purchaseFlowStore.setState(PurchaseFlowState.PURCHASED)
            restartApp(this, 2)
        } else {
            purchaseFlowStore.fail()
            ViewUtils.showToast(this, getString(R.string.purchase_not_verified))
        }
    }

    // The rewarded ad for an ads-free hour is fetched; the progress shows meanwhile
    fun showIntro() = showProgress()

    fun loadRewardedAd() {
        val adUnitId = JoltHelpers.JoltConfigValues.getString("uq_pro_rewarded")
        RewardedAd.load(this, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                hideProgress()
                if (isLoadingRewardedAd) {
                    isLoadingRewardedAd = false
                    showRewardedAd(ad)
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoadingRewardedAd = false
                hideProgress()
                ViewUtils.showToast(this@JoltProPackages, getString(R.string.rewarded_ad_not_available))
            }
        })
    }

    fun showRewardedAd(ad: RewardedAd) {
        rewardedAd = null
        ad.show(this, ::onAdsFreeHourEarned)
    }

    // The ad was watched: no ads for an hour from now, or from the end of the running period (the branch of
    // app/listeners2/AdsFreeRewardHandler, which stays in pending/ with its other screens' branches; its dialog is
    // kind 0 of app/ui/listeners/DialogBuilderAction)
    fun onAdsFreeHourEarned(reward: RewardItem) {
        val trialInfo = TrialManager.getTrialInfo()
        val newTime = if (TrialManager.isTrialExpired()) DateTime() else DateTime(trialInfo.endsOn)
        val newExpirationTime = newTime.plusHours(1)
        logMessage("New Expiration Time : " + formatTimestampForLog(newExpirationTime.millis))
        trialInfo.type = "TYPE_ADS_FREE"
        trialInfo.endsOn = newExpirationTime.millis
        scheduleAlarm(newExpirationTime.millis, applicationContext, "ADS_FREE_EXPIRED")
        TrialManager.saveTrialInfo(trialInfo)
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
            .setCancelable(false)
            .setTitle("\uD83D\uDE80 \uD83D\uDD25 \uD83D\uDE0E")
            .setMessage(getString(R.string.congratulations) + "\n\n" +
                getString(R.string.you_can_enjoy_now_a_ads_free_jolt_for_an_hour_you_will_start_seeing_ads_after_1_hour_n_nyou_can_still_buy_subscription_or_lifetime_pack_for_removing_ads_and_other_features_limit))
            .setPositiveButton(getString(R.string.continue_arrow)) { dialog, _ -> DialogDismissAction(this).invoke(dialog) }
            .show()
    }
}
