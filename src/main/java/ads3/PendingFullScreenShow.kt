package ads3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

// Waits for the after-call interstitial that is still loading, then shows it (or reports that there is none).
class PendingFullScreenShow(
    private val activity: FragmentActivity,
    private val owner: LifecycleOwner?,
    private val callback: FullScreenAdManager.FullScreenAdCallback,
) : (Boolean) -> Unit {
    override fun invoke(isAdLoaded: Boolean) {
        if (!FullScreenAdManager.FullScreenAdHelper.isLifecycleActive(owner)) return
        if (isAdLoaded) {
            FullScreenAdManager.FullScreenAdHelper.showInterstitialAd(activity, owner, callback)
        } else {
            callback.onFailed("")
        }
    }
}
