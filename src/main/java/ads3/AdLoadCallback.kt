/*
 * Receives the interstitial load result. On success it stores the ad in FullScreenAdManager's
 * shared cache. In both cases it clears the loading flag and passes the outcome to every queued
 * listener.
 */
package ads3

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdLoadCallback : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The flag is cleared before listeners run, so a listener that calls
        // ensureInterstitialReady again starts a new load instead of being queued.
        FullScreenAdManager.loading = false
        FullScreenAdManager.FullScreenAdHelper.notifyAdLoadListeners(false)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        FullScreenAdManager.interstitialAd = ad
        FullScreenAdManager.loading = false
        FullScreenAdManager.FullScreenAdHelper.notifyAdLoadListeners(true)
    }
}
