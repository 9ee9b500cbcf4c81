package ads3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// Once the ads SDK is ready: loads the interstitial of adUnitId and shows it over the activity.
class DeferredInterstitialShow(
    private val activity: FragmentActivity,
    private val adUnitId: String,
    private val request: AdRequest,
    private val owner: LifecycleOwner?,
    private val callback: FullScreenAdManager.FullScreenAdCallback,
    private val manager: FullScreenAdManager,
) : () -> Unit {
    override fun invoke() {
        InterstitialAd.load(activity, adUnitId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                manager.currentAd = ad
                if (!FullScreenAdManager.FullScreenAdHelper.isLifecycleActive(owner)) return
                if (activity.isFinishing || activity.isDestroyed) {
                    callback.onFailed("Invalid context. Cannot show ad.")
                    return
                }
                ad.fullScreenContentCallback = FullScreenCallbackAdapter(owner, callback)
                ad.show(activity)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                manager.currentAd = null
                if (!FullScreenAdManager.FullScreenAdHelper.isLifecycleActive(owner)) return
                callback.onFailed(adError.message)
            }
        })
    }
}
