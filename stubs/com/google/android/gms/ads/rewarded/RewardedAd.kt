// Stands in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// no ad is ever requested or shown. A rewarded ad loads only when a test's own call (fillNextLoad) has
// asked for one, and it grants its reward only when a test's own call (watchToTheEnd) says it was watched.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var rewardListener: OnUserEarnedRewardListener? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        rewardListener = listener
        showing = this
        fullScreenContentCallback?.onAdShowedFullScreenContent()
    }

    companion object {
        private var filled = false
        private var showing: RewardedAd? = null

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            val ad = if (filled) RewardedAd() else null
            filled = false
            Handler(Looper.getMainLooper()).post {
                if (ad != null) callback.onAdLoaded(ad) else callback.onAdFailedToLoad(LoadAdError.noFill())
            }
        }

        // A test's own call: the next load gets an ad
        @JvmStatic
        fun fillNextLoad() {
            filled = true
        }

        // A test's own call: the shown ad was watched to its end, so it grants its reward and closes
        @JvmStatic
        fun watchToTheEnd() {
            val ad = showing ?: return
            showing = null
            ad.rewardListener?.onUserEarnedReward(RewardItem(1, "ads_free_hour"))
            ad.fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }
}
