/*
 * Shows an interstitial ad after a call, then closes itself. onCreate shows a progress bar and
 * loads an ad through InterstitialAdManager only when it holds neither an AdMob nor a Facebook ad;
 * otherwise it calls showInterstitial at once. showInterstitial resets the stored call count,
 * prefers the AdMob ad over the Facebook one, and each branch ends in hideProgressAndFinish,
 * directly or through the listener.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import N2.enableEdgeToEdge
import android.os.Bundle
import androidx.core.content.edit
import fb.AdActivityBinding
import ui.base.BaseActivity
import qc.ViewVisibilityUtils
import rc.AdFullScreenListener
import rc.InterstitialAdManager

class AfterCallAdActivity : BaseActivity() {
    lateinit var binding: AdActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AdActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()
        ViewVisibilityUtils.show(binding.progressBar)
        // The lambda passed to load is what reaches showInterstitial on this path.
        if (InterstitialAdManager.admobInterstitial == null && InterstitialAdManager.facebookInterstitial == null) {
            InterstitialAdManager.InterstitialAdLoader.load(this, true) {
                showInterstitial()
            }
        } else
            showInterstitial()
    }

    fun showInterstitial() {
        ViewVisibilityUtils.hide(binding.progressBar)
        appPreferences.inner.edit {
            // The count is reset before any ad is shown, so it is cleared even when no ad can be
            // shown.
            putInt("call_count", 0)
            apply()
        }
        val listener = object : InterstitialAdManager.AdEventListener {
            override fun onAdDismissed() {
                hideProgressAndFinish()
            }

            override fun onAdFailedToShow(error: String?) {
                hideProgressAndFinish()
            }

            // Shown and clicked events keep the activity open; only dismissal or a failure
            // finishes it.
            override fun onAdShown() {}

            override fun onAdClicked() {}
        }

        when {
            InterstitialAdManager.admobInterstitial != null -> {
                InterstitialAdManager.admobInterstitial?.fullScreenContentCallback =
                    AdFullScreenListener(listener)
                InterstitialAdManager.admobInterstitial?.show(this)
            }

            InterstitialAdManager.facebookInterstitial != null -> {
                // An unloaded or invalidated Facebook ad is not shown, and the activity finishes
                // at once.
                if (!InterstitialAdManager.facebookInterstitial!!.isAdLoaded || InterstitialAdManager.facebookInterstitial!!.isAdInvalidated)
                    hideProgressAndFinish()
                else {
                    // The Facebook ad is shown and the activity finishes right after
                    InterstitialAdManager.facebookInterstitial?.show()
                    listener.onAdDismissed()
                }
            }

            else -> {
                hideProgressAndFinish()
            }
        }
    }

    fun hideProgressAndFinish() {
        ViewVisibilityUtils.hide(binding.progressBar)
        finish()
    }

}
