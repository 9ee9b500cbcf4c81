/*
 * Forwards the ads SDK's full-screen events to a FullScreenAdCallback. Every event first empties
 * the shared interstitial cache, so the same ad is not shown again. The app callback is then
 * called only if the owner's lifecycle is not destroyed.
 */
package ads3

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallbackAdapter(
        private val owner: LifecycleOwner?,
        private val callback: FullScreenAdManager.FullScreenAdCallback
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // The cache is cleared even when the owner is destroyed, because the clearing happens
        // before the lifecycle check.
        FullScreenAdManager.interstitialAd = null

        if (!FullScreenAdManager.FullScreenAdHelper.isLifecycleActive(owner)) return

        callback.onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        FullScreenAdManager.interstitialAd = null

        if (!FullScreenAdManager.FullScreenAdHelper.isLifecycleActive(owner)) return

        // Sends an empty reason, the same as showInterstitialAd does when no ad is cached.
        callback.onFailed("")
    }

    override fun onAdShowedFullScreenContent() {
        // The cache is emptied as soon as the ad appears, so a later ensureInterstitialReady call
        // can begin a new load while this ad is still on screen.
        FullScreenAdManager.interstitialAd = null

        if (!FullScreenAdManager.FullScreenAdHelper.isLifecycleActive(owner)) return
        callback.onShown()
    }
}
