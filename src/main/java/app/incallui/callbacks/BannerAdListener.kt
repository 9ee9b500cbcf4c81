/*
 * Ties the visibility of the call screen divider to banner ad loading: it is shown when an ad
 * loads and hidden when loading fails.
 */
package app.incallui.callbacks

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import utils.ViewUtils

class BannerAdListener(private val activity: MainCallActivity) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // Runs on each failure, so a failed reload hides a divider that was shown earlier.
        ViewUtils.hide(activity.binding.dividerOnCallscreen)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        ViewUtils.show(activity.binding.dividerOnCallscreen)
    }
}
