package ads3

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

// Preloads the after-call interstitial once the ads SDK is ready; AdLoadCallback keeps it and tells the waiters.
class InterstitialRequestAction(
    private val context: Context,
    private val request: AdRequest,
) : () -> Unit {
    override fun invoke() {
        val adUnitId = JoltHelpers.JoltConfigValues.getString("auid_ad_fullscreen_after_call_interstitial")
        InterstitialAd.load(context, adUnitId, request, AdLoadCallback())
    }
}
