/*
 * A banner ad listener whose failure callback only calls the base AdListener, so load failures get
 * no extra handling.
 */
package app.calls.ui

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdLoadFailureListener :
    AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
    }
}
